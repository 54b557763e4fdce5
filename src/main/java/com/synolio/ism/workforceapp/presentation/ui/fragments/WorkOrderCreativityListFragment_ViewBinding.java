/*
 * ButterKnife view binding for the list fragment: the constructor looks up its two views in the
 * inflated layout by id and assigns them to its fields, and unbind clears those fields and drops
 * the fragment reference.
 */
package com.synolio.ism.workforceapp.presentation.ui.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synolio.ism.workforceapp.R;

public class WorkOrderCreativityListFragment_ViewBinding implements Unbinder {
  private WorkOrderCreativityListFragment target;

  public WorkOrderCreativityListFragment_ViewBinding(WorkOrderCreativityListFragment target,
      View source) {
    this.target = target;

    // Throws if the layout lacks the id or the view has another type; the quoted field name
    // appears in that message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.workorder_item_list, "field 'recyclerView'", RecyclerView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.workorder_empty_text, "field 'emptyText'", TextView.class);
  }

  @Override
  public void unbind() {
    WorkOrderCreativityListFragment target = this.target;
    // Since target is cleared just below, a second unbind fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyText = null;
  }
}
