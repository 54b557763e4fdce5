/*
 * Binds WorkOrderExecutionActivity's toolbar, tab layout, pager and title string from a root view,
 * and clears the views on unbind. Each view is found with Utils.findRequiredViewAsType, which
 * fails with the quoted field description when the id is missing or has another type. The
 * one-argument constructor roots the lookup at the window's decor view, so it must run after
 * setContentView.
 */
package com.synolio.ism.workforceapp.presentation.ui.activities;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.synolio.ism.workforceapp.R;

public class WorkOrderExecutionActivity_ViewBinding implements Unbinder {
  private WorkOrderExecutionActivity target;

  @UiThread
  public WorkOrderExecutionActivity_ViewBinding(WorkOrderExecutionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkOrderExecutionActivity_ViewBinding(WorkOrderExecutionActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.workorder_exec_toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.workorder_exec_tablayout, "field 'tabLayout'", TabLayout.class);
    target.workOrderExecutionViewPager = Utils.findRequiredViewAsType(source, R.id.work_order_execution_viewpager, "field 'workOrderExecutionViewPager'", ViewPager.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // The title is resolved through the root view's context resources.
    target.activityTitle = res.getString(R.string.workorder_execution_toolbar_title);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkOrderExecutionActivity target = this.target;
    // Unbinding twice throws; only the three view fields are cleared, and activityTitle keeps its
    // value.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tabLayout = null;
    target.workOrderExecutionViewPager = null;
  }
}
