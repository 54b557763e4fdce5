/*
 * Declares sending one shop issue, chosen by issueId with a token, whose outcome comes back
 * through a success or an error callback.
 */
package com.synolio.ism.workforceapp.domain.interactor;

import com.synolio.ism.workforceapp.domain.interactor.base.Interactor;

public interface SendShopIssueInteractor extends Interactor {

    interface Callback{

        void onSuccessfullySendShopIssue();

        void onErrorSendingShopIssue();

    }

    void execute( String token, long issueId);
}
