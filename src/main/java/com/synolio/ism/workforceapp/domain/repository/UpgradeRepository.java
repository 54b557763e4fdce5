/*
 * Asks whether an app with the given version code must be upgraded, answering through a callback.
 */
package com.synolio.ism.workforceapp.domain.repository;

public interface UpgradeRepository {
    interface UpgradeCallback {
        void onSuccess(boolean mustUpgrade);
        void onError(int error);
    }

    void mustUpgrade(int versionCode, UpgradeCallback callback);
}
