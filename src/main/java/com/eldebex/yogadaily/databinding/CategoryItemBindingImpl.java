/*
 * Implements the category row binding with a set of dirty bits: 0x1 for item, 0x2 for
 * clickListener and 0x4 for a full pass. Each setter stores its variable, sets its bit under the
 * object's lock and requests a rebind. executeBindings later takes and clears the bits and updates
 * only the views that depend on them.
 */
package com.eldebex.yogadaily.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldebex.yogadaily.BindingAdapters;
import com.eldebex.yogadaily.Category;

public class CategoryItemBindingImpl extends CategoryItemBinding
{
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public CategoryItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Collects the layout's four bound views into an array. The private constructor takes
        // index 0 as the card, 1 as the icon, 2 as the subtitle and 3 as the title.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CategoryItemBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (CardView) bindings[0]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        // The bound views' tags are cleared before setRootTag marks the root, and invalidateAll
        // then schedules the first full pass.
        this.titleText.setTag(null);
        this.card.setTag(null);
        this.iconImage.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing them, but 0x4 is in every mask that
                // executeBindings tests, so this pass sets text, image, font and listener.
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
            setItem((Category) variable);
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
    public void setItem(Category Item) {
        this.item = Item;
        synchronized(this) {
            // Only bit 0x1 is set, so the next pass refreshes the texts and the image. Because 0x1
            // & 0x6 is 0, it leaves the card listener and the font alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            // Bit 0x2 matches only the 0x6 mask, so a new listener rebinds just the card's click
            // handler.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are read and cleared in one locked step, so a setter running during this pass
        // leaves its bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // localize variables for thread safety
        Category item = this.item;
        View.OnClickListener clickListener = this.clickListener;
        // item.caption
        java.lang.String itemName = null;
        // item.image
        java.lang.String itemIconRes = null;
        // item.benefit
        java.lang.String itemDescription = null;

        // For example, after setItem the flags are 0x1, and 0x1 & 0x5 is nonzero, so the fields
        // are read. With a null item all three stay null, and those nulls are passed on to the
        // views.
        if ((dirtyFlags & 0x5L) != 0) {

                if (item != null) {
                    // read item.caption
                    itemName = item.caption;
                    // read item.image
                    itemIconRes = item.image;
                    // read item.benefit
                    itemDescription = item.benefit;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // titleText receives the benefit and subtitleText the caption.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemDescription);
            BindingAdapters.loadImageByName(this.iconImage, itemIconRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, itemName);
        }
        // Only a full pass sets the bold font, so it runs once per invalidateAll, not on every
        // item change.
        if ((dirtyFlags & 0x4L) != 0) {

            BindingAdapters.setBoldFont(this.titleText, "bold");
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.card.setOnClickListener(clickListener);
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
