/*
 * Declares only the login Callback, which tells wrong credentials apart from other errors and
 * passes the User back with the password.
 */
package com.synolio.ism.workforceapp.domain.interactor;

import com.synolio.ism.workforceapp.domain.interactor.base.Interactor;
import com.synolio.ism.workforceapp.domain.model.User;

public interface LoginInteractor extends Interactor {
    public interface Callback {
        void onLoginCorrect(User user, String password);

        void onLoginIncorrect();

        void onError(Integer errorCode);
    }
}
