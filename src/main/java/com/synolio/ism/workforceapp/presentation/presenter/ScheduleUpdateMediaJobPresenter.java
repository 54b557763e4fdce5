package com.synolio.ism.workforceapp.presentation.presenter;

import com.synolio.ism.workforceapp.presentation.ui.BaseView;

public interface ScheduleUpdateMediaJobPresenter {
    /**
     * Keyed by execution id; the View reports a start or an Integer code.
     */
    void startUpdateExecutionMediaJob(long workOrderExecId);
    interface View extends BaseView{
        void onError(Integer errorCode);
        void onStarted();
    }
}
