/*
 * Extends the base issue-report binding: the base constructor binds the shared views first, and
 * then this constructor loads the progress text into the activity's loading field. Unbinding is
 * left to the base class.
 */
package com.synolio.ism.workforceapp.presentation.ui.activities;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.synolio.ism.workforceapp.R;

public class WorkOrderIssueActivity_ViewBinding extends BaseIssueReportActivity_ViewBinding {
  public WorkOrderIssueActivity_ViewBinding(WorkOrderIssueActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WorkOrderIssueActivity_ViewBinding(WorkOrderIssueActivity target, View source) {
    super(target, source);

    Context context = source.getContext();
    Resources res = context.getResources();
    target.loading = res.getString(R.string.workorderexecution_media_progress_text);
  }
}
