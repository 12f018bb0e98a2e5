/*
 * Binds HomeItem values to row_home_item rows in a RecyclerView, following the same flow as
 * CategoryAdapter. Each holder inflates its binding once, and each bind sets the item and a fresh
 * click listener. Clicks are forwarded to the OnHomeClickListener set on the adapter.
 */
package com.eldebex.yogadaily;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.eldebex.yogadaily.databinding.HomeItemBinding;

import java.util.List;

public class HomeAdapter
        extends RecyclerView.Adapter<HomeAdapter.HomeViewHolder>
{
    /**
     * Held by reference, so getItemCount and the click handler both read the list live.
     */
    private final List<HomeItem> items;
    private LayoutInflater inflater;

    public HomeAdapter(List<HomeItem> items)
    {
        this.items = items;
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }

    @Override
    public void onBindViewHolder(HomeViewHolder holder, final int position)
    {
        HomeItemBinding b = holder.binding;
        b.setItem(items.get(position));
        // position is fixed at bind time, so the listener receives whatever item the list holds at
        // that index when the click happens.
        b.setClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (clickListener != null)
                {
                    clickListener.onItemClick(position, items.get(position));
                }
            }
        });
    }

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent,
                                             int viewType)
    {
        if (inflater == null)
        {
            // Built lazily from the parent's context on the first call and kept for all later
            // rows.
            inflater = LayoutInflater.from(parent.getContext());
        }
        HomeItemBinding b = DataBindingUtil.inflate(inflater, R.layout.row_home_item, parent, false);
        return new HomeViewHolder(b);
    }

    public static class HomeViewHolder extends RecyclerView.ViewHolder
    {
        private final HomeItemBinding binding;

        HomeViewHolder(HomeItemBinding b)
        {
            super(b.getRoot());
            this.binding = b;
        }
    }

    private OnHomeClickListener clickListener;

    public void setOnItemClickListener(OnHomeClickListener listener)
    {
        clickListener = listener;
    }

    public interface OnHomeClickListener
    {
        void onItemClick(int position, HomeItem item);
    }
}
