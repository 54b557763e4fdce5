package com.synolio.ism.workforceapp.presentation.presenter;

import com.synolio.ism.workforceapp.presentation.model.UserView;
import com.synolio.ism.workforceapp.presentation.ui.BaseView;

public interface LoginOfflinePresenter {
    /**
     * Offline login takes no device id; loginCorrect hands the password back to the view.
     */
    void loginOffline(String username, String password);
    interface View extends BaseView{
        void loginCorrect(final UserView loggedUser, final String password);
        void loginIncorrect();
    }
}
