/*
 * Declares sending one work order issue by id with a token; its error callback carries no code.
 */
package com.synolio.ism.workforceapp.presentation.presenter;

import com.synolio.ism.workforceapp.presentation.ui.BaseView;

public interface SendWorkOrderIssuePresenter {
    interface View extends BaseView{
        void onSuccessfullySendWorkOrderIssue();
        void onErrorSendingWorkOrderIssue();
    }

    void sendWorkOrderIssue(String token, long workOrderIssueId);
}
