/*
 * Assigns the check_in_error string resource to the presenter's error field; the View constructor
 * just delegates to the Context one with the view's context. Nothing is held, so unbind has
 * nothing to release.
 */
package com.synolio.ism.workforceapp.presentation.presenter.impl;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;

import com.synolio.ism.workforceapp.R;

public class CanPerformCheckInPresenterImpl_ViewBinding implements Unbinder {
  @Deprecated
  public CanPerformCheckInPresenterImpl_ViewBinding(CanPerformCheckInPresenterImpl target, View source) {
    this(target, source.getContext());
  }

  public CanPerformCheckInPresenterImpl_ViewBinding(CanPerformCheckInPresenterImpl target,
      Context context) {
    Resources res = context.getResources();
    target.error = res.getString(R.string.check_in_error);
  }

  @Override
  public void unbind() {
  }
}
