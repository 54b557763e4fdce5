/*
 * Feeds a RecyclerView with issue history rows, one row per list element. Each row is inflated
 * from issue_history_list_item and filled by an IssueViewHolder, which receives the element and
 * the adapter's Context. The adapter keeps a reference to the caller's list rather than a copy.
 */
package com.synolio.ism.workforceapp.presentation.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.synolio.ism.workforceapp.R;
import com.synolio.ism.workforceapp.presentation.model.IssueHistoryView;
import com.synolio.ism.workforceapp.presentation.ui.holder.IssueViewHolder;

import java.util.List;

/**
 * Lists the issues reported for a work order. setList swaps the list without notifying; a null
 * list shows as empty.
 */
public class IssueHistoryListAdapter extends RecyclerView.Adapter<IssueViewHolder> {

    private List<IssueHistoryView> items;
    private Context context;

    public IssueHistoryListAdapter(List<IssueHistoryView> items, Context context) {
        this.items = items;
        this.context = context;
    }

    /**
     * Only replaces the reference. The RecyclerView keeps showing the old rows until the caller
     * calls a notify method such as notifyDataSetChanged.
     */
    public void setList(List<IssueHistoryView> items) {
        this.items = items;
    }

    @Override
    public IssueViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.issue_history_list_item, parent, false);
        return new IssueViewHolder(view);
    }

    @Override
    public void onBindViewHolder(IssueViewHolder holder, int position) {
        // The RecyclerView only asks for positions below getItemCount, so get stays in range as
        // long as the list is never changed without notifying.
        holder.bind(items.get(position), context);
    }

    @Override
    public int getItemCount() {
        // Returning 0 for a null list means onBindViewHolder is never reached while items is null.
        return items == null ? 0 : items.size();
    }
}
