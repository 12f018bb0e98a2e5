/*
 * Declares the typed binding for row_home_item. It has final fields for the card, title and
 * subtitle views, which HomeItemBindingImpl passes in. It also has the item and clickListener
 * variables, whose abstract setters the Impl implements.
 */
package com.eldebex.yogadaily.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.eldebex.yogadaily.HomeItem;

public abstract class HomeItemBinding extends ViewDataBinding
{
    // variables
    protected HomeItem item;
    protected View.OnClickListener clickListener;

    public final CardView card;
    public final TextView titleText;
    public final TextView subtitleText;

    protected HomeItemBinding(Object bindingComponent, View root, int localFieldCount
            , CardView cardCard, TextView textTitleText, TextView textSubtitleText)
    {
        super(bindingComponent, root, localFieldCount);
        this.card = cardCard;
        this.titleText = textTitleText;
        this.subtitleText = textSubtitleText;
    }

    public abstract void setItem(HomeItem item);

    public abstract void setClickListener(View.OnClickListener clickListener);
}
