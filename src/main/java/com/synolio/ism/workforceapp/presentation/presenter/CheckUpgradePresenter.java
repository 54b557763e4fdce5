package com.synolio.ism.workforceapp.presentation.presenter;

/**
 * Does not extend BasePresenter, and its View does not extend BaseView. The result comes back only
 * through onSuccess or onError.
 */
public interface CheckUpgradePresenter {

    /**
     * Checks if App needs new version
     * @param currentVersion The app's current version code to check
     */
    void upgrade(int currentVersion);

    interface View {

        /**
         * Triggered when check has been successful
         * @param upgradeNeeded True if upgrade is needed, False otherwise
         */
        void onSuccess(boolean upgradeNeeded);

        /**
         * Triggered when an Error occurs
         * @param errorCode Error code to be displayed to the user
         */
        void onError(int errorCode);

    }
}
