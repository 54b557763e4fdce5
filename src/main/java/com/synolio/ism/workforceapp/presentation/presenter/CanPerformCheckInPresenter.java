package com.synolio.ism.workforceapp.presentation.presenter;

import com.synolio.ism.workforceapp.presentation.presenter.base.BasePresenter;
import com.synolio.ism.workforceapp.presentation.ui.BaseView;

/**
 * The answer arrives through View.onCanCheckInResult along with the same shopId, so a view can
 * tell which shop the answer belongs to.
 */
public interface CanPerformCheckInPresenter extends BasePresenter {

    /**
     * Check if user can perform a check in in the given shop
     * @param shopId The Shop ID
     */
    void canPerformCheckIn(long shopId);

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
