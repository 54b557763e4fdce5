/*
 * Extends the base issue-report binding so it also binds the add and subtract buttons of a
 * ShopIssueActivity, and clears them before the base unbind clears the rest.
 */
package com.synolio.ism.workforceapp.presentation.ui.activities;

import android.view.View;
import android.widget.Button;

import butterknife.internal.Utils;

import com.synolio.ism.workforceapp.R;

public class ShopIssueActivity_ViewBinding extends BaseIssueReportActivity_ViewBinding {
  private ShopIssueActivity target;

  public ShopIssueActivity_ViewBinding(ShopIssueActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopIssueActivity_ViewBinding(ShopIssueActivity target, View source) {
    // The base binding runs first, so its fields are set before these two buttons are looked up.
    super(target, source);

    this.target = target;

    target.minusBtn = Utils.findRequiredViewAsType(source, R.id.issue_report_add_substract, "field 'minusBtn'", Button.class);
    target.addBtn = Utils.findRequiredViewAsType(source, R.id.issue_report_add_add, "field 'addBtn'", Button.class);
  }

  @Override
  public void unbind() {
    ShopIssueActivity target = this.target;
    // This class keeps its own target, so a repeated unbind throws here before reaching the base
    // class.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.minusBtn = null;
    target.addBtn = null;

    super.unbind();
  }
}
