/*
 * Fills the history pager's two tab titles from the context's resources; the View constructor,
 * reached by ButterKnife.bind with an activity, passes on that view's context. unbind is empty
 * because only strings are assigned.
 */
package com.synolio.ism.workforceapp.presentation.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;

import com.synolio.ism.workforceapp.R;

public class WorkOrderHistoryPagerAdapter_ViewBinding implements Unbinder {

    @Deprecated
    public WorkOrderHistoryPagerAdapter_ViewBinding(WorkOrderHistoryPagerAdapter target, View view) {
        this(target, view.getContext());
    }

    public WorkOrderHistoryPagerAdapter_ViewBinding(WorkOrderHistoryPagerAdapter target, Context context) {
        Resources res = context.getResources();
        target.photosTabTitle = res.getString(R.string.history_photos_tab_title);
        target.incidentsTabTitle = res.getString(R.string.history_incident_tab_title);
    }

    @Override
    public void unbind() {

    }
}
