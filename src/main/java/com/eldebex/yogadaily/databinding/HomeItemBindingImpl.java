/*
 * Implements the home row binding with the same dirty-bit pattern as the category row: 0x1 marks
 * item, 0x2 marks clickListener and 0x4 marks a full pass from invalidateAll. Each setter sets its
 * bit under the lock, notifies its variable id and requests a rebind. executeBindings then sets
 * the card listener, the two texts and, on a full pass, the bold font on both texts.
 */
package com.eldebex.yogadaily.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldebex.yogadaily.BindingAdapters;
import com.eldebex.yogadaily.HomeItem;

public class HomeItemBindingImpl extends HomeItemBinding
{
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public HomeItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Maps the three bound views, 0 the card, 1 the title and 2 the subtitle, in the order
        // that the private constructor casts them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HomeItemBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.card.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches both the 0x5 and the 0x6 masks, so the first pass binds the texts,
                // the listener and the fonts.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable ids are the ones the setters notify: 2 item, 1 clickListener.
        if (2 == variableId) {
            setItem((HomeItem) variable);
        } else if (1 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change needs a rebind.
        return false;
    }

    @Override
    public void setItem(HomeItem Item) {
        this.item = Item;
        // Bit 0x1 matches only the 0x5 mask, so only the texts update; 0x1 & 0x6 = 0 leaves the
        // listener alone.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 2 is the one that convertBrIdToString names item, and setVariable routes the same id
        // back to setItem.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step keeps a concurrent setter's bit for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // localize variables for thread safety
        HomeItem item = this.item;
        View.OnClickListener clickListener = this.clickListener;
        // item.caption
        java.lang.String itemName = null;
        // item.detail
        java.lang.String itemDescription = null;

        if ((dirtyFlags & 0x5L) != 0) {

                // With a null item, both strings stay null and both text views are given null
                // text.
                if (item != null) {
                    // read item.caption
                    itemName = item.caption;
                    // read item.detail
                    itemDescription = item.detail;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.card.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Here the title receives the caption and the subtitle the detail, the opposite of
            // the category row.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, itemDescription);
        }
        // Both the title and the subtitle take the bold font, and only on a full pass.
        if ((dirtyFlags & 0x4L) != 0) {

            BindingAdapters.setBoldFont(this.titleText, "bold");
            BindingAdapters.setBoldFont(this.subtitleText, "bold");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
