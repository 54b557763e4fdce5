/*
 * Declares sending a stored shop issue by id with a token; the View's callbacks carry no details.
 */
package com.synolio.ism.workforceapp.presentation.presenter;

import com.synolio.ism.workforceapp.presentation.ui.BaseView;

public interface SendShopIssuePresenter {
    interface View extends BaseView{
        void onSuccessfullySendShopIssue();
        void onErrorSendingShopIssue();
    }

    void sendShopIssue(String token, long shopIssueId);
}
