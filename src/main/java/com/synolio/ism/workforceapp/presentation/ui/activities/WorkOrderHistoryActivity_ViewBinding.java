/*
 * Binds the history activity's toolbar, pager and tab layout from a view tree and loads its white
 * colour and title string. unbind clears the three view fields and throws if it is called twice.
 */
package com.synolio.ism.workforceapp.presentation.ui.activities;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.synolio.ism.workforceapp.R;

public class WorkOrderHistoryActivity_ViewBinding implements Unbinder {
  private WorkOrderHistoryActivity target;

  public WorkOrderHistoryActivity_ViewBinding(WorkOrderHistoryActivity target) {
    // Searches the whole window, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public WorkOrderHistoryActivity_ViewBinding(WorkOrderHistoryActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.history_toolbar, "field 'toolbar'", Toolbar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.wo_history_viewpager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.history_tablayout, "field 'tabLayout'", TabLayout.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // ContextCompat.getColor resolves the colour to an int through the given context and works
    // across API levels.
    target.colorWhite = ContextCompat.getColor(context, R.color.white);
    target.activityTitle = res.getString(R.string.history_activity_name);
  }

  @Override
  public void unbind() {
    WorkOrderHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are cleared; colorWhite and activityTitle stay set because they hold no
    // view references.
    target.toolbar = null;
    target.viewPager = null;
    target.tabLayout = null;
  }
}
