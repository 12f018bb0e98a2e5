/*
 * Declares the typed binding for row_detail_item, holding its card and title views as final fields
 * plus a detail variable. Unlike the other row bindings, it declares no setters.
 */
package com.eldebex.yogadaily.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.eldebex.yogadaily.DetailItem;

public abstract class DetailItemBinding extends ViewDataBinding
{
    // variables
    protected DetailItem detail;

    public final TextView titleText;
    public final CardView card;

    protected DetailItemBinding(Object bindingComponent, View root, int localFieldCount
            , TextView textTitleText, CardView cardCard)
    {
        super(bindingComponent, root, localFieldCount);
        this.titleText = textTitleText;
        this.card = cardCard;
    }
}
