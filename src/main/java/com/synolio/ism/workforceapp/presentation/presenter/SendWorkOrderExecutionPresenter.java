/*
 * Declares sending one work order execution by id with a token; both success and error callbacks
 * take no arguments.
 */
package com.synolio.ism.workforceapp.presentation.presenter;

import com.synolio.ism.workforceapp.presentation.ui.BaseView;

public interface SendWorkOrderExecutionPresenter {
    interface View extends BaseView{
        void onSuccessfullySendWorkOrderExecution();
        void onErrorSendingWorkOrderExecution();
    }

    void sendWorkOrderExecution(String token, long workOrderExecutionId);
}
