package com.synolio.ism.workforceapp.presentation.presenter;

import com.synolio.ism.workforceapp.presentation.model.PeriodView;
import com.synolio.ism.workforceapp.presentation.presenter.base.BasePresenter;
import com.synolio.ism.workforceapp.presentation.ui.BaseView;

/**
 * The date is passed as a long. The matching period comes back through
 * View.onCurrentPeriodRetrieved.
 */
public interface GetCurrentPeriodPresenter extends BasePresenter {

    /**
     * Query the current period
     * @param date Date to be used to check for current period
     */
    void retrieveCurrentPeriod(long date);

    interface View extends BaseView{

        /**
         * Triggered when current period is retrieved
         * @param periodView The current PeriodView
         */
        void onCurrentPeriodRetrieved(PeriodView periodView);
    }
}
