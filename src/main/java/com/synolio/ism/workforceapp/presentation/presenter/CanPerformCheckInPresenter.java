package com.synolio.ism.workforceapp.presentation.presenter;

import com.synolio.ism.workforceapp.presentation.presenter.base.BasePresenter;
import com.synolio.ism.workforceapp.presentation.ui.BaseView;

/**
 * The answer arrives through View.onCanCheckInResult along with the id of the shop the user is
 * still checked in to (-1 when there is none).
 */
public interface CanPerformCheckInPresenter extends BasePresenter {

    /**
     * Check if the given user can perform a check in
     * @param userId The User ID
     */
    void canPerformCheckIn(long userId);

    /**
     * Receives either the check-in result or an int error message, never both for one call.
     */
    interface View extends BaseView {

        /**
         * Triggered when check in result retrieved
         * @param canCheckIn True if can perform check in. False otherwise.
         * @param shopId The Shop ID
         */
        void onCanCheckInResult(boolean canCheckIn, long shopId);

        /**
         * Triggered when an Error occurs
         * @param errorMessage Error message to be displayed to the user
         */
        void onError(int errorMessage);
    }
}
