/*
 * Assigns the six header views of a WorkOrderCreativityHeaderFragment from the given layout by ID
 * and checked type, and nulls all six again on unbind. unbind can succeed once per instance: it
 * drops its target reference before clearing, so a repeated call throws.
 */
package com.synolio.ism.workforceapp.presentation.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synolio.ism.workforceapp.R;

/**
 * Performs binding of views for WorkOrderCreativityHeaderFragment layout
 */

public class WorkOrderCreativityHeaderFragment_ViewBinding implements Unbinder {
    private WorkOrderCreativityHeaderFragment target;

    public WorkOrderCreativityHeaderFragment_ViewBinding(WorkOrderCreativityHeaderFragment target, View source) {
        this.target = target;

        // Each lookup throws, with the quoted field name in its message, when the ID is missing
        // from source or the view has another type. The icons are ImageViews and the rest are
        // TextViews.
        target.name = Utils.findRequiredViewAsType(source, R.id.workorder_creativity_header_name, "field 'name'", TextView.class);
        target.type = Utils.findRequiredViewAsType(source, R.id.workorder_creativity_header_type, "field 'type'", TextView.class);
        target.productIcon = Utils.findRequiredViewAsType(source, R.id.workorder_creativity_header_product_icon, "field 'productIcon'", ImageView.class);
        target.shopIcon = Utils.findRequiredViewAsType(source, R.id.workorder_creativity_header_shop_icon, "field 'shopIcon'", ImageView.class);
        target.product = Utils.findRequiredViewAsType(source, R.id.workorder_creativity_header_product, "field 'product'", TextView.class);
        target.retailer = Utils.findRequiredViewAsType(source, R.id.workorder_creativity_header_retailer, "field 'retailer'", TextView.class);
    }

    @Override
    public void unbind() {
        WorkOrderCreativityHeaderFragment target = this.target;
        // This guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.name = null;
        target.type = null;
        target.productIcon = null;
        target.shopIcon = null;
        target.product = null;
        target.retailer = null;
    }
}
