/*
 * Declares sending one work order execution, chosen by executionId with a token, with success and
 * failure reported through the two argument-free Callback methods.
 */
package com.synolio.ism.workforceapp.domain.interactor;

import com.synolio.ism.workforceapp.domain.interactor.base.Interactor;

public interface SendWorkOrderExecutionInteractor extends Interactor {

    interface Callback{

        void onSuccessfullySendWorkOrderExecution();

        void onErrorSendingWorkOrderExecution();

    }

    void execute(String token, long executionId);
}
