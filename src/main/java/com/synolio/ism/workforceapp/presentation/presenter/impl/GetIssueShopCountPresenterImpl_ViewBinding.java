/*
 * Sets the presenter's error field to the issue_retrieval_error string from the given context's
 * resources. The View constructor only takes that view's context and delegates. unbind has nothing
 * to release, because only a string was assigned.
 */
package com.synolio.ism.workforceapp.presentation.presenter.impl;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;

import com.synolio.ism.workforceapp.R;

public class GetIssueShopCountPresenterImpl_ViewBinding implements Unbinder {

  @Deprecated
  public GetIssueShopCountPresenterImpl_ViewBinding(GetIssueShopCountPresenterImpl target, View source) {
    this(target, source.getContext());
  }

  public GetIssueShopCountPresenterImpl_ViewBinding(GetIssueShopCountPresenterImpl target, Context context) {
    Resources res = context.getResources();
    target.error = res.getString(R.string.issue_retrieval_error);
  }

  @Override
  public void unbind() {}
}
