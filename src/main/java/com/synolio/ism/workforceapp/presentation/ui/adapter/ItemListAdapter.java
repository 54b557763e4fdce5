/*
 * Shows a list of item names in a RecyclerView, one row per string, each row inflated from
 * item_list_item. Binding hands the holder the name, its row index and the shared click listener.
 * Because the adapter holds the caller's list itself, changes to that list appear once the caller
 * notifies the adapter.
 */
package com.synolio.ism.workforceapp.presentation.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.synolio.ism.workforceapp.R;
import com.synolio.ism.workforceapp.presentation.ui.holder.ItemViewHolder;
import com.synolio.ism.workforceapp.presentation.ui.listener.OnItemClickListener;

import java.util.List;

/**
 * Lists the work order items of a shop by name. The list is the caller's own, which it fills and
 * then notifies.
 */
public class ItemListAdapter extends RecyclerView.Adapter<ItemViewHolder> {

    private List<String> items;
    private OnItemClickListener onItemClickListener;

    public ItemListAdapter(List<String> items, OnItemClickListener onItemClickListener) {
        this.items = items;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // The row index travels with the name, so the holder knows which entry of the caller's
        // list it is showing.
        holder.bind(items.get(position), position, onItemClickListener);
    }

    @Override
    public int getItemCount() {
        // A null list counts as 0 rows, so binding never reads from a null list.
        return items == null ? 0 : items.size();
    }
}
