package com.synolio.ism.workforceapp.presentation.presenter;

import com.synolio.ism.workforceapp.presentation.model.UserView;
import com.synolio.ism.workforceapp.presentation.ui.BaseView;

public interface LoginOfflinePresenter {
    /**
     * Offline login takes no device id, yet loginCorrect still hands one back.
     */
    void loginOffline(String username, String password);
    interface View extends BaseView{
        void loginCorrect(final UserView loggedUser, final String deviceId);
        void loginIncorrect();
    }
}
