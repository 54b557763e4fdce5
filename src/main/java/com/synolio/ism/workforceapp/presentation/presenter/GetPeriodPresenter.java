package com.synolio.ism.workforceapp.presentation.presenter;

import com.synolio.ism.workforceapp.presentation.model.PeriodView;
import com.synolio.ism.workforceapp.presentation.presenter.base.BasePresenter;
import com.synolio.ism.workforceapp.presentation.ui.BaseView;

import java.util.List;

/**
 * userId is the logged user's id; timeInMillis is a time in milliseconds, e.g. the current
 * time.
 */
public interface GetPeriodPresenter extends BasePresenter {

    /**
     * Loads periods in app range based on current campaign
     *
     * @param userId  Logged user ID
     * @param timeInMillis Time in milliseconds
     */
    void loadPeriods(long userId, long timeInMillis);

    /**
     * Only a success callback is declared; this View has no error callback.
     */
    interface View extends BaseView {

        /**
         * Triggered when a Periods has been retrieved
         *
         * @param periods The retrieved periods
         */
        void displayPeriodList(List<PeriodView> periods);
    }
}
