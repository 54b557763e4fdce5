package com.synolio.ism.workforceapp.presentation.presenter;

import com.synolio.ism.workforceapp.presentation.ui.BaseView;

public interface ScheduleUpdateMediaJobPresenter {
    /**
     * Scheduled with the given trigger delay; the View reports a start or an Integer code.
     */
    void startUpdateExecutionMediaJob(long triggerDelay);
    interface View extends BaseView{
        void onError(Integer errorCode);
        void onStarted();
    }
}
