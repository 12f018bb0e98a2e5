/*
 * Shows Category values in a RecyclerView, one row_category_item binding per row.
 * onCreateViewHolder inflates the binding and the holder keeps it. onBindViewHolder then gives the
 * binding its item and a click listener that reports the position and the item to the
 * OnCategoryClickListener set at click time.
 */
package com.eldebex.yogadaily;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.eldebex.yogadaily.databinding.CategoryItemBinding;

import java.util.List;

public class CategoryAdapter
        extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>
{
    /**
     * The list is kept by reference, not copied, so changes to it need the usual adapter
     * notifications.
     */
    private final List<Category> items;
    private LayoutInflater inflater;

    public CategoryAdapter(List<Category> items)
    {
        this.items = items;
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, final int position)
    {
        CategoryItemBinding b = holder.binding;
        b.setItem(items.get(position));
        // Each bind makes a new listener. It captures the position from bind time but reads the
        // item and the outer listener only when clicked, so a listener set after binding still
        // receives clicks.
        b.setClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position, items.get(position));
                }
            }
        });
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent,
                                                 int viewType)
    {
        if (inflater == null)
        {
            // Created once from the first parent's context and reused for later rows.
            inflater = LayoutInflater.from(parent.getContext());
        }
        // attachToRoot is false because RecyclerView adds the row view itself.
        CategoryItemBinding b = DataBindingUtil.inflate(inflater, R.layout.row_category_item, parent, false);
        return new CategoryViewHolder(b);
    }

    public static class CategoryViewHolder extends RecyclerView.ViewHolder
    {
        private final CategoryItemBinding binding;

        CategoryViewHolder(CategoryItemBinding b)
        {
            super(b.getRoot());
            this.binding = b;
        }
    }

    private OnCategoryClickListener itemClickListener;

    public void setOnItemClickListener(OnCategoryClickListener listener)
    {
        itemClickListener = listener;
    }

    public interface OnCategoryClickListener
    {
        void onItemClick(int position, Category item);
    }
}
