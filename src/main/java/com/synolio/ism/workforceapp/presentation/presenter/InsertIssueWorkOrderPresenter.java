/*
 * Declares inserting an IssueView for a work order given its id; the View receives a long issue id
 * on success or an int error code.
 */
package com.synolio.ism.workforceapp.presentation.presenter;

import com.synolio.ism.workforceapp.presentation.model.IssueView;
import com.synolio.ism.workforceapp.presentation.ui.BaseView;

public interface InsertIssueWorkOrderPresenter {
    void insertIssueWorkOrder(IssueView issue, long workOrderId);
    interface View extends BaseView{
        void onIssueWorkOrderInsertSuccessful(long issueId);
        void onErrorIssueWorkOrderInsert(int errorCode);
    }
}
