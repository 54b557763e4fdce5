package com.synolio.ism.workforceapp.network.datasource;

import com.synolio.ism.workforceapp.storage.model.UserDataStore;

public interface LoginAPI {

    /**
     * The outcome arrives through LoginCallback, not as a return value.
     */
    void attemptLogin(String email, String password, String yId, LoginCallback callback);

    void profile(long userId, ProfileCallback callback);

    Integer logoutToken();

    interface LoginCallback {

        void onLoginSuccess(UserDataStore user);

        void onLoginError();

        void onError(Integer errorCode);
    }

    interface ProfileCallback {
        /**
         * mustUpgrade tells the caller whether the app must be updated before use.
         */
        void onProfileResult(boolean mustUpgrade);
    }

}
