/*
 * Holds the views of one work-order row, exposed as public fields for an adapter to fill. The
 * constructor binds them through ButterKnife and then wraps the bound date layout in a DateHolder.
 */
package com.synolio.ism.workforceapp.presentation.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.synolio.ism.workforceapp.R;

public class WorkOrderViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.workorder_item_layout)
    public RelativeLayout itemLayout;

    @BindView(R.id.workorder_header_date_layout)
    public RelativeLayout date;

    @BindView(R.id.workorder_header_state)
    public TextView state;

    @BindView(R.id.workorder_item)
    public TextView item;

    @BindView(R.id.workorder_type)
    public TextView type;

    @BindView(R.id.workorder_advertiser)
    public TextView advertiser;

    @BindView(R.id.workorder_product)
    public TextView product;

    @BindView(R.id.workorder_icon)
    public ImageView icon;

    @BindView(R.id.workorder_detail_executed)
    public TextView detail;

    @BindView(R.id.workorder_detail_icon)
    public ImageView detailIcon;

    public DateHolder dateHolder;

    public WorkOrderViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Placed after ButterKnife.bind because date is assigned only by the binding.
        dateHolder = new DateHolder(date);
    }
}
