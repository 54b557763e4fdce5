/*
 * Holds the views of one creativity work-order row, exposed as public fields for an adapter to
 * fill directly. The constructor binds them with ButterKnife and then wraps the bound date layout
 * in a DateHolder.
 */
package com.synolio.ism.workforceapp.presentation.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.synolio.ism.workforceapp.R;

public class WorkOrderCreativityViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.workorder_creativity_item_layout)
    public LinearLayout itemLayout;

    @BindView(R.id.workorder_creativity_date_layout)
    public RelativeLayout date;

    @BindView(R.id.workorder_creativity_state)
    public TextView state;

    @BindView(R.id.workorder_creativity_name)
    public TextView name;

    @BindView(R.id.workorder_creativity_item)
    public TextView item;

    @BindView(R.id.workorder_creativity_type)
    public TextView type;

    @BindView(R.id.workorder_creativity_icon)
    public ImageView icon;

    @BindView(R.id.workorder_creativity_detail)
    public TextView detail;

    @BindView(R.id.workorder_creativity_detail_icon)
    public ImageView detailIcon;

    public DateHolder dateHolder;

    public WorkOrderCreativityViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Must come after ButterKnife.bind, since date is null until the binding assigns it.
        dateHolder = new DateHolder(date);
    }

    /**
     * Returns the same view as the public icon field.
     */
    public ImageView getIcon() {
        return icon;
    }
}
