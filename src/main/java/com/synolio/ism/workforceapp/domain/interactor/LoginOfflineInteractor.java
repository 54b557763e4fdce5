/*
 * Offline login contract taking a user name and password; it does not extend Interactor but
 * repeats LoginInteractor's Callback shape.
 */
package com.synolio.ism.workforceapp.domain.interactor;

import com.synolio.ism.workforceapp.domain.model.User;

public interface LoginOfflineInteractor {
    public interface Callback {
        void onLoginCorrect(User user, String password);

        void onLoginIncorrect();

        void onError(Integer errorCode);
    }

    void execute(String userName, String password);
}
