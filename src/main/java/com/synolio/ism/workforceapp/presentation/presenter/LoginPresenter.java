/*
 * Declares an online login taking username, password and device id; on success the View receives
 * the UserView together with the password, otherwise loginIncorrect with no reason.
 */
package com.synolio.ism.workforceapp.presentation.presenter;

import com.synolio.ism.workforceapp.presentation.model.UserView;
import com.synolio.ism.workforceapp.presentation.presenter.base.BasePresenter;
import com.synolio.ism.workforceapp.presentation.ui.BaseView;

public interface LoginPresenter extends BasePresenter {
    public void login(String username, String password, String deviceId);
    interface View extends BaseView{
        void loginCorrect(final UserView loggedUser, final String password);
        void loginIncorrect();
    }
}
