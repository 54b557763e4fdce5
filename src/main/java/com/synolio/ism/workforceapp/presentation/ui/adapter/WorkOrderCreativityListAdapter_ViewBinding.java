/*
 * Supplies the adapter's executedQuantity string from the context's resources; ButterKnife.bind
 * with an activity goes through the View constructor, which passes on that view's context. unbind
 * has nothing to release, since only a string is assigned.
 */
package com.synolio.ism.workforceapp.presentation.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;

import com.synolio.ism.workforceapp.R;

public class WorkOrderCreativityListAdapter_ViewBinding implements Unbinder {

    @Deprecated
    public WorkOrderCreativityListAdapter_ViewBinding(WorkOrderCreativityListAdapter target, View view) {
        this(target, view.getContext());
    }

    public WorkOrderCreativityListAdapter_ViewBinding(WorkOrderCreativityListAdapter target, Context context) {
        Resources res = context.getResources();
        target.executedQuantity = res.getString(R.string.workorder_executed_quantity);
    }

    @Override
    public void unbind() {

    }
}
