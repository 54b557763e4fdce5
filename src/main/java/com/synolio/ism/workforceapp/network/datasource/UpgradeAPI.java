/*
 * Declares a check of whether the given app versionCode must upgrade, answered through a boolean
 * or an error code.
 */
package com.synolio.ism.workforceapp.network.datasource;

public interface UpgradeAPI {

    interface MustUpgradeCallback {

        void onMustUpgradeSuccess(boolean mustUpgrade);

        void onMustUpgradeError(int errorCode);
    }

    void mustUpgrade(int versionCode, MustUpgradeCallback callback);
}
