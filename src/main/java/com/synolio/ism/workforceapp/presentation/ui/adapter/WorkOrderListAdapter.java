/*
 * Shows work orders as RecyclerView rows with a state label, a coloured product logo, the
 * scheduled date and executed-versus-scheduled quantities. The state comes from the pending
 * quantity, which is scheduled minus executed and issues, unless the shop has any issues, which
 * marks every row finished. Clicks go to the OnWorkOrderClickedListener with the item and its
 * position. updateItemSet and resetItemSet change the list without notifying the RecyclerView,
 * which is left to the caller.
 */
package com.synolio.ism.workforceapp.presentation.ui.adapter;

import android.app.Activity;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.ButterKnife;

import com.synolio.ism.workforceapp.R;
import com.synolio.ism.workforceapp.presentation.model.WorkOrderView;
import com.synolio.ism.workforceapp.presentation.ui.holder.WorkOrderViewHolder;
import com.synolio.ism.workforceapp.presentation.ui.listener.OnWorkOrderClickedListener;

import java.util.ArrayList;
import java.util.List;

public class WorkOrderListAdapter extends RecyclerView.Adapter<WorkOrderViewHolder> {

    public static final String TAG = "WorkOrderListAdapter";
    /**
     * Kept by reference, so resetItemSet empties the list the caller passed in.
     */
    private List<WorkOrderView> items;
    private int darkgreen;
    private int darkgrey;
    private int colorPrimary;
    /**
     * Unboxed in every bind, so it must be non-null; any value above zero marks every row
     * finished.
     */
    private Integer shopIssueCount;
    private OnWorkOrderClickedListener onWorkOrderClickedListener;
    @BindString(R.string.workorder_executed_quantity) String executedQuantity;

    public WorkOrderListAdapter(Activity context, Integer shopIssueCount,
                                List<WorkOrderView> items, OnWorkOrderClickedListener onWorkOrderClickedListener) {
        this.darkgreen = ContextCompat.getColor(context, R.color.darkgreen);
        this.darkgrey = ContextCompat.getColor(context, R.color.darkgrey);
        this.colorPrimary = ContextCompat.getColor(context, R.color.colorPrimary);
        this.shopIssueCount = shopIssueCount;
        this.items = items;
        this.onWorkOrderClickedListener = onWorkOrderClickedListener;
        // Fills executedQuantity. This must happen before the first bind, or the detail text would
        // end with "null".
        ButterKnife.bind(this, context);
    }

    public void updateItemSet(List<WorkOrderView> dataItemSet) {
        // Null becomes a new empty list, so resetItemSet and getItemCount never meet null after
        // this call.
        this.items = dataItemSet == null ? new ArrayList<>() : dataItemSet;
    }

    public void resetItemSet() {
        // Clears in place; when the list came from the constructor or updateItemSet, the caller's
        // own list is emptied as well.
        this.items.clear();
    }


    @Override
    public WorkOrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.workorder_list_item, parent, false);
        return new WorkOrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(WorkOrderViewHolder holder, final int position) {
        final WorkOrderView workOrderView = items.get(position);
        // Worked example: scheduled 6, executed 2 and issues 1 give 3 pending, which is neither
        // zero nor 6, so the row is in progress with the blue logo; executed 6 gives 0 pending and
        // the green logo.
        Integer pendingQuantity = workOrderView.getScheduledQuantity() -
                (workOrderView.getExecutedQuantity() + workOrderView.getIssueCount());
        // Each branch sets the label, colour, detail background and logo together, so a recycled
        // holder never keeps part of another row's state.
        if (shopIssueCount > 0 || pendingQuantity <= 0) {
            holder.state.setText(R.string.workorder_state_finished);
            holder.state.setTextColor(darkgreen);
            holder.detail.setBackgroundResource(R.color.darkgreen);
            holder.icon.setImageResource(R.drawable.product_logo_green);
        } else if (pendingQuantity.equals(workOrderView.getScheduledQuantity())) {
            holder.state.setText(R.string.workorde_state_not_started);
            holder.state.setTextColor(darkgrey);
            holder.detail.setBackgroundResource(R.color.darkgrey);
            holder.icon.setImageResource(R.drawable.product_logo_gray);
        } else {
            holder.state.setText(R.string.workorder_state_progress);
            holder.state.setTextColor(colorPrimary);
            holder.detail.setBackgroundResource(R.color.colorPrimary);
            holder.icon.setImageResource(R.drawable.product_logo_blue);
        }
        // The else branch clears the fields, because a recycled holder would otherwise still show
        // the previous order's date.
        if (workOrderView.getScheduledDate() != null) {
            String day = (String) DateFormat.format("dd", workOrderView.getScheduledDate());
            holder.dateHolder.day.setText(day);
            String monthStr = (String) DateFormat.format("MMM", workOrderView.getScheduledDate());
            holder.dateHolder.month.setText(monthStr);
            String yearStr = (String) DateFormat.format("yyyy", workOrderView.getScheduledDate());
            holder.dateHolder.year.setText(yearStr);
        } else {
            holder.dateHolder.day.setText("");
            holder.dateHolder.month.setText("");
            holder.dateHolder.year.setText("");
        }


        holder.item.setText(workOrderView.getItem());
        holder.type.setText(workOrderView.getType());
        holder.advertiser.setText(workOrderView.getAdvertiser());
        holder.product.setText(workOrderView.getProduct());
        // Only the executed count is shown: 2 executed of 6 reads "2/6 " followed by the
        // executedQuantity label.
        String detailText = workOrderView.getExecutedQuantity() + "/" +
                workOrderView.getScheduledQuantity() + " " + executedQuantity;
        holder.detail.setText(detailText);

        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onWorkOrderClickedListener.onWorkOrderClicked(items.get(position), position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Zero rows when items is null, which can only come from the constructor, since
        // updateItemSet never stores null.
        return items == null ? 0 : items.size();
    }


}
