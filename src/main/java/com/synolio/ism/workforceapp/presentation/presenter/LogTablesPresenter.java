package com.synolio.ism.workforceapp.presentation.presenter;

import com.synolio.ism.workforceapp.presentation.ui.BaseView;

public interface LogTablesPresenter {
    /**
     * Needs both the user id and an app version string.
     */
    void sendLogTables(long userId, String appVersion);

    interface View extends BaseView{
        void onLoggedSuccessfully();

        void onLoggedError(int errorCode);
    }
}
