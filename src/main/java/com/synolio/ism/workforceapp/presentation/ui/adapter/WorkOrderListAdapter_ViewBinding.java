/*
 * Reads the executedQuantity string for the work-order list adapter from the context's resources;
 * the View constructor forwards the view's context. unbind is empty because only a string is set.
 */
package com.synolio.ism.workforceapp.presentation.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;

import com.synolio.ism.workforceapp.R;

public class WorkOrderListAdapter_ViewBinding implements Unbinder {

    @Deprecated
    public WorkOrderListAdapter_ViewBinding(WorkOrderListAdapter target, View view) {
        this(target, view.getContext());
    }

    public WorkOrderListAdapter_ViewBinding(WorkOrderListAdapter target, Context context) {
        Resources res = context.getResources();
        target.executedQuantity = res.getString(R.string.workorder_executed_quantity);

    }

    @Override
    public void unbind() {

    }
}
