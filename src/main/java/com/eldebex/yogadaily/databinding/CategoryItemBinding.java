/*
 * Declares the typed binding for row_category_item. It holds the card, icon, title and subtitle
 * views as final fields, set once from the views that the Impl class maps. It also holds two
 * variables, item and clickListener, whose setters the Impl overrides to mark them dirty and
 * schedule a rebind.
 */
package com.eldebex.yogadaily.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.eldebex.yogadaily.Category;

public abstract class CategoryItemBinding extends ViewDataBinding
{
    // variables
    protected Category item;
    protected View.OnClickListener clickListener;

    public final TextView titleText;
    public final CardView card;
    public final ImageView iconImage;
    public final TextView subtitleText;

    protected CategoryItemBinding(Object bindingComponent, View root, int localFieldCount
            , TextView textTitleText, CardView cardCard, ImageView imageIconImage
            , TextView textSubtitleText)
    {
        super(bindingComponent, root, localFieldCount);
        this.titleText = textTitleText;
        this.card = cardCard;
        this.iconImage = imageIconImage;
        this.subtitleText = textSubtitleText;
    }

    public abstract void setItem(Category item);

    public abstract void setClickListener(View.OnClickListener clickListener);
}
