/*
 * Declares inserting one WorkOrderExecutionView; the View gets a long execution id on success, or
 * an int code through errorInsertingExecution.
 */
package com.synolio.ism.workforceapp.presentation.presenter;

import com.synolio.ism.workforceapp.presentation.model.WorkOrderExecutionView;
import com.synolio.ism.workforceapp.presentation.ui.BaseView;

public interface InsertWorkOrderExecutionPresenter{
    interface View extends BaseView{
        void onWorkOrderExecutionInsertSuccessful(long workOrderExecutionId);
        void errorInsertingExecution(int errorCode);
    }
    void insertWorkOrderExecution(WorkOrderExecutionView workOrderExecutionView);
}
