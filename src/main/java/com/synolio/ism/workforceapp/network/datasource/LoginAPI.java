/*
 * Declares login with username, password and device id, a supervisor-profile check for a user, and
 * token logout. Login reports through one of three callback methods: success with the user, a
 * login failure, or an error code.
 */
package com.synolio.ism.workforceapp.network.datasource;

import com.synolio.ism.workforceapp.storage.model.UserDataStore;

public interface LoginAPI {

    void attemptLogin(String username, String password, String deviceId, LoginCallback callback);

    void profile(long userId, ProfileCallback callback);

    Integer logoutToken();

    interface LoginCallback {

        void onLoginSuccess(UserDataStore user);

        void onLoginError();

        void onError(Integer errorCode);
    }

    interface ProfileCallback {
        /**
         * isSupervisor tells the caller whether the user has the supervisor profile.
         */
        void onProfileResult(boolean isSupervisor);
    }

}
