/*
 * Declares inserting an IssueView for a shop execution; the View receives a long issue id on
 * success or an int error code on failure.
 */
package com.synolio.ism.workforceapp.presentation.presenter;

import com.synolio.ism.workforceapp.presentation.model.IssueView;
import com.synolio.ism.workforceapp.presentation.ui.BaseView;

public interface InsertIssueShopPresenter {
    void insertIssueShopExecution(IssueView issue, long shopId);
    interface View extends BaseView{
        void onIssueShopInsertSuccessful(long issueId);
        void onErrorIssueShopInsert(int errorCode);
    }
}
