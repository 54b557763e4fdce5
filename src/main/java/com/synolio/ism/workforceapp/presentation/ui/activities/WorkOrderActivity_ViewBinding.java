/*
 * Wires WorkOrderActivity's three annotated views and its title string from a root view, and
 * clears the views on unbind. Lookups use Utils.findRequiredViewAsType, which fails with the
 * quoted field description if an id is absent or has another type; the one-argument constructor
 * uses the window's decor view as the root.
 */
package com.synolio.ism.workforceapp.presentation.ui.activities;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synolio.ism.workforceapp.R;

public class WorkOrderActivity_ViewBinding implements Unbinder {
  private WorkOrderActivity target;

  @UiThread
  public WorkOrderActivity_ViewBinding(WorkOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkOrderActivity_ViewBinding(WorkOrderActivity target, View source) {
    this.target = target;

    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.workorder_main_layout, "field 'mainLayout'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.workorder_toolbar, "field 'toolbar'", Toolbar.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.workorder_frame_layout, "field 'frameLayout'", FrameLayout.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // The title is read through the root view's context resources.
    target.title = res.getString(R.string.workorder_title);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkOrderActivity target = this.target;
    // A binding can be cleared only once, and a second unbind throws; only the view fields are
    // nulled, so the title string stays set.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainLayout = null;
    target.toolbar = null;
    target.frameLayout = null;
  }
}
