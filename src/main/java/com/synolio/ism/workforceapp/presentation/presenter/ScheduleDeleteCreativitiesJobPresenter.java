package com.synolio.ism.workforceapp.presentation.presenter;

import com.synolio.ism.workforceapp.presentation.ui.BaseView;

public interface ScheduleDeleteCreativitiesJobPresenter {
    interface View extends BaseView{
        void onStarted();

        void onError(Integer errorCode);
    }

    /**
     * Scheduled per work order id; the View reports a start or an Integer code.
     */
    void startDeleteCreativitiesJob(long workOrderId);
}
