/*
 * Connects the incidents fragment's four annotated fields to views in its inflated layout, and
 * sets them back to null on unbind.
 */
package com.synolio.ism.workforceapp.presentation.ui.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synolio.ism.workforceapp.R;

public class WorkOrderHistoryIncidentsFragment_ViewBinding implements Unbinder {
  private WorkOrderHistoryIncidentsFragment target;

  public WorkOrderHistoryIncidentsFragment_ViewBinding(WorkOrderHistoryIncidentsFragment target, View source) {
    this.target = target;

    // Each lookup is required: if the id is missing or the view has another type, ButterKnife
    // throws, and the quoted field name appears in the message.
    target.name = Utils.findRequiredViewAsType(source, R.id.workorder_history_report_name, "field 'name'", TextView.class);
    target.advertiser = Utils.findRequiredViewAsType(source, R.id.workorder_history_report_advertiser, "field 'advertiser'", TextView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.workorder_history_empty_issues_text, "field 'emptyText'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.issue_item_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Copying target and then setting it to null makes a second unbind call fail with
    // IllegalStateException.
    WorkOrderHistoryIncidentsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the views of the discarded layout.
    target.name = null;
    target.advertiser = null;
    target.emptyText = null;
    target.recyclerView = null;
  }
}
