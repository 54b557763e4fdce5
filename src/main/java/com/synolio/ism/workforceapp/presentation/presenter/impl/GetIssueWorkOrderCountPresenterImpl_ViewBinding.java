/*
 * Fills GetIssueWorkOrderCountPresenterImpl's error field from the issue_retrieval_error string
 * resource of the context it is given. The deprecated View constructor takes that view's context
 * and delegates. unbind is empty because assigning a string leaves no listener or view reference
 * to release.
 */
package com.synolio.ism.workforceapp.presentation.presenter.impl;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;

import com.synolio.ism.workforceapp.R;

public class GetIssueWorkOrderCountPresenterImpl_ViewBinding implements Unbinder {

  @Deprecated
  public GetIssueWorkOrderCountPresenterImpl_ViewBinding(GetIssueWorkOrderCountPresenterImpl target, View source) {
    this(target, source.getContext());
  }

  public GetIssueWorkOrderCountPresenterImpl_ViewBinding(GetIssueWorkOrderCountPresenterImpl target, Context context) {
    Resources res = context.getResources();

    target.error = res.getString(R.string.issue_retrieval_error);
  }

  @Override
  public void unbind() {}
}
