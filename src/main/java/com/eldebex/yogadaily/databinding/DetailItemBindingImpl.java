/*
 * Implements the detail row binding with two dirty bits: 0x1 for the detail variable and 0x2 for a
 * full pass set by invalidateAll. executeBindings reads and clears the bits under the lock, then
 * copies detail.label into the title and applies the normal font.
 */
package com.eldebex.yogadaily.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldebex.yogadaily.BindingAdapters;
import com.eldebex.yogadaily.DetailItem;

public class DetailItemBindingImpl extends DetailItemBinding
{
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public DetailItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two bound views: index 0 is the card root and index 1 is the title text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DetailItemBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (CardView) bindings[0]
            );
        this.titleText.setTag(null);
        this.card.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is inside the 0x3 mask, so this full pass sets both the label and the
                // font.
                mDirtyFlags = 0x2L;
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
        // detail has no setter, so no variable id is taken.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a rebind requested during this pass keeps its bits for
            // the next one.
            mDirtyFlags = 0L;
        }
        // localize variables for thread safety
        DetailItem detail = this.detail;
        // detail.label
        java.lang.String detailLabel = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null detail leaves the label null, and the title is given null text.
                if (detail != null) {
                    // read detail.label
                    detailLabel = detail.label;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, detailLabel);
        }
        // The normal font is set only on a full pass, not when only bit 0x1 is dirty.
        if ((dirtyFlags & 0x2L) != 0) {

            BindingAdapters.setNormalFont(this.titleText, "normal");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detail
        flag 1 (0x2L): null
    flag mapping end*/
}
