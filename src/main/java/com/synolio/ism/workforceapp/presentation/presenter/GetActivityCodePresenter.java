package com.synolio.ism.workforceapp.presentation.presenter;

import com.synolio.ism.workforceapp.presentation.presenter.base.BasePresenter;
import com.synolio.ism.workforceapp.presentation.ui.BaseView;

/**
 * Takes the activity's name as a String, not the numeric long ID used by other
 * presenters.
 */
public interface GetActivityCodePresenter extends BasePresenter {

    /**
     * Gets activity code from activity name
     *
     * @param activityName Activity name
     */
    void getActivityCode(String activityName);

    /**
     * Receives either the retrieved code or an int error code.
     */
    interface View extends BaseView {

        /**
         * Triggered when Activity Code successfully retrieved
         * @param activityCode String to be displayed to the user.
         */
        void onCodeRetrieved(String activityCode);

        /**
         * Triggered when an error happen while trying to retrieve activity code
         * @param errorCode Code of the error message
         */
        void onErrorRetrieving(int errorCode);
    }
}
