package com.synolio.ism.workforceapp.presentation.presenter;

import com.synolio.ism.workforceapp.presentation.ui.BaseView;

public interface ScheduleDeleteCreativitiesJobPresenter {
    interface View extends BaseView{
        void onStarted();

        void onError(Integer errorCode);
    }

    /**
     * Scheduled with the given trigger period; the View reports a start or an Integer code.
     */
    void startDeleteCreativitiesJob(long triggerPeriod);
}
