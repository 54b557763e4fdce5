/*
 * Binds LogOutDialogFragment's explanation TextView from the inflated dialog layout and reads its
 * alternate text string. unbind clears only the view and throws if the bindings were already
 * cleared.
 */
package com.synolio.ism.workforceapp.presentation.ui.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synolio.ism.workforceapp.R;

@SuppressWarnings("unchecked")
public class LogOutDialogFragment_ViewBinding implements Unbinder {
  private LogOutDialogFragment target;

  public LogOutDialogFragment_ViewBinding(LogOutDialogFragment target, View source) {
    this.target = target;

    target.logOutExplanation = Utils.findRequiredViewAsType(source, R.id.logout_dialog_explanation, "field 'logOutExplanation'", TextView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    target.altText = res.getString(R.string.logout_dialog_data_text);
  }

  @Override
  public void unbind() {
    LogOutDialogFragment target = this.target;
    // The target is nulled before the view field, so a repeated unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logOutExplanation = null;
  }
}
