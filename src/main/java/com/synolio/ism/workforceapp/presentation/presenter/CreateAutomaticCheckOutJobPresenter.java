package com.synolio.ism.workforceapp.presentation.presenter;

import com.synolio.ism.workforceapp.presentation.ui.BaseView;

/**
 * Does not extend BasePresenter, although its View extends BaseView.
 */
public interface CreateAutomaticCheckOutJobPresenter {

    /**
     * Starts a job to wait an alert time before creating a checkout
     * in a specific timeout time
     * @param delay The job interval, in milliseconds, handed to the job scheduler
     */
    void startAutomaticCheckOutJob(long delay);

    /**
     * onError takes a boxed Integer, so an implementation must handle a null code.
     */
    interface View extends BaseView{

        /**
         * Triggered when the job has been started
         */
        void onStarted();

        /**
         * Triggered when an Error occurs
         * @param errorCode Error code to be displayed to the user
         */
        void onError(Integer errorCode);
    }
}
