/*
 * Shows shops in a RecyclerView, binding each row's holder to its item and the click listener.
 * setList replaces the list silently, so a separate notify is needed. updateList instead computes
 * a DiffUtil diff between the old and new lists and dispatches only the changed ranges.
 */
package com.synolio.ism.workforceapp.presentation.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.synolio.ism.workforceapp.R;
import com.synolio.ism.workforceapp.presentation.model.ShopView;
import com.synolio.ism.workforceapp.presentation.ui.diffcallback.ShopDiffCallback;
import com.synolio.ism.workforceapp.presentation.ui.holder.ShopViewHolder;
import com.synolio.ism.workforceapp.presentation.ui.listener.OnShopClickedListener;

import java.util.List;

public class ShopListAdapter extends RecyclerView.Adapter<ShopViewHolder> {

    private List<ShopView> items;
    private OnShopClickedListener onShopClickedListener;

    public ShopListAdapter(List<ShopView> items, OnShopClickedListener onShopClickedListener) {
        this.items = items;
        this.onShopClickedListener = onShopClickedListener;
    }

    @Override
    public ShopViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.shop_list_item, parent, false);
        return new ShopViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ShopViewHolder holder, int position) {
        // Reads the item by the holder's adapter position rather than by the position argument.
        holder.bind(items.get(holder.getAdapterPosition()), onShopClickedListener);
    }

    @Override
    public int getItemCount() {
        if(items != null) {
            return items.size();
        } else {
            return 0;
        }
    }

    public void setList(List<ShopView> shopViews) {
        items = shopViews;
    }

    public void updateList(List<ShopView> newData) {

        // Move detection is off, so reordered items are reported as removals and inserts. The list
        // is swapped before dispatch so that counts read during the update match the new data.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ShopDiffCallback(items,newData),false);
        items = newData;
        diffResult.dispatchUpdatesTo(this);

    }

}
