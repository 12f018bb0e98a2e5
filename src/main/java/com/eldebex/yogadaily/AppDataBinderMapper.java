/*
 * Turns an inflated row view into its typed data binding. getDataBinder looks up the layout
 * resource in a table of local ids, checks the root view's tag and builds the matching Impl class.
 * getLayoutId runs the same mapping backwards from tag to layout, and convertBrIdToString names
 * the variable ids that the Impl setters pass to notifyPropertyChanged. The library's base
 * adapters mapper is supplied through collectDependencies.
 */
package com.eldebex.yogadaily;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldebex.yogadaily.databinding.CategoryItemBindingImpl;
import com.eldebex.yogadaily.databinding.DetailItemBindingImpl;
import com.eldebex.yogadaily.databinding.HomeItemBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper
{
    /**
     * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
     * mean an unknown layout.
     */
    private final static int LAYOUT_CATEGORYITEM = 1;

    private final static int LAYOUT_DETAILITEM = 2;

    private final static int LAYOUT_HOMEITEM = 3;

    /**
     * Sized for the three row layouts that the static block registers.
     */
    private final static SparseIntArray layoutIds = new SparseIntArray(3);

    static
    {
        layoutIds.put(R.layout.row_category_item, LAYOUT_CATEGORYITEM);
        layoutIds.put(R.layout.row_detail_item, LAYOUT_DETAILITEM);
        layoutIds.put(R.layout.row_home_item, LAYOUT_HOMEITEM);
    }

    @Override
    public List<DataBinderMapper> collectDependencies()
    {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // Registers the data binding library's base adapters mapper as this mapper's one
        // dependency.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId)
    {
        // For example, R.layout.row_home_item maps to 3, while any layout not registered above
        // yields 0 and falls through to return null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0)
        {
            // Each case requires the root's tag to equal the string for its layout, such as
            // layout/row_home_item_0. A null tag throws before the switch, and a different tag
            // throws IllegalArgumentException.
            final Object tag = view.getTag();
            if (tag == null)
            {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId)
            {
                case LAYOUT_CATEGORYITEM:
                {
                    if ("layout/row_category_item_0".equals(tag))
                    {
                        return new CategoryItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for row_category_item is invalid. Received: " + tag);
                }
                case LAYOUT_DETAILITEM:
                {
                    if ("layout/row_detail_item_0".equals(tag))
                    {
                        return new DetailItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for row_detail_item is invalid. Received: " + tag);
                }
                case LAYOUT_HOMEITEM:
                {
                    if ("layout/row_home_item_0".equals(tag))
                    {
                        return new HomeItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for row_home_item is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId)
    {
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0)
        {
            // Only the first view's tag is checked. After a non-null tag, and also for any
            // unregistered layout, the method returns null, so this mapper builds no binding from
            // a view array.
            final Object tag = views[0].getTag();
            if (tag == null)
            {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Returns the layout whose root carries the given tag, or 0 for a null or unknown tag.
     */
    @Override
    public int getLayoutId(String tag)
    {
        if (tag == null)
        {
            return 0;
        }
        // A switch on a string compares with equals, so only an exact tag returns a layout; for
        // example, layout/row_detail_item_0 gives R.layout.row_detail_item.
        switch (tag)
        {
            case "layout/row_category_item_0":
                return R.layout.row_category_item;
            case "layout/row_detail_item_0":
                return R.layout.row_detail_item;
            case "layout/row_home_item_0":
                return R.layout.row_home_item;
        }
        return 0;
    }

    /**
     * Names the variable ids that the bindings notify: 0 all, 1 clickListener, 2 item.
     */
    @Override
    public String convertBrIdToString(int localId)
    {
        switch (localId)
        {
            case 0:
                return "_all";
            case 1:
                return "clickListener";
            case 2:
                return "item";
        }
        return null;
    }
}
