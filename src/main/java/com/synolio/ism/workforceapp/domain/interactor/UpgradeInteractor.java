/*
 * Declares an upgrade from oldVersion whose boolean result or int error code returns through the
 * Callback passed with each call.
 */
package com.synolio.ism.workforceapp.domain.interactor;

public interface UpgradeInteractor {

    interface Callback {

        void onSuccess(boolean value);
        void onError(int errorCode);
    }

    void execute(int oldVersion, Callback callback);
}
