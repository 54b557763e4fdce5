/*
 * Declares sending one work order issue by issueId and token; Callback carries one success notice
 * and one failure notice, neither with arguments.
 */
package com.synolio.ism.workforceapp.domain.interactor;

import com.synolio.ism.workforceapp.domain.interactor.base.Interactor;

public interface SendWorkOrderIssueInteractor extends Interactor {

    interface Callback{

        void onSuccessfullySendWorkOrderIssue();

        void onErrorSendingWorkOrderIssue();

    }

    void execute(String token, long issueId);
}
