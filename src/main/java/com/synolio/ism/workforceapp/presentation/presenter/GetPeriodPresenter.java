package com.synolio.ism.workforceapp.presentation.presenter;

import com.synolio.ism.workforceapp.presentation.model.PeriodView;
import com.synolio.ism.workforceapp.presentation.presenter.base.BasePresenter;
import com.synolio.ism.workforceapp.presentation.ui.BaseView;

import java.util.List;

/**
 * countryId is a long here, while other presenters take a String. A campaignId of 0 or less loads
 * all periods.
 */
public interface GetPeriodPresenter extends BasePresenter {

    /**
     * Loads periods in app range based on current campaign
     *
     * @param countryId  Logged user country ID
     * @param campaignId if <= 0 will retrieve all periods
     */
    void loadPeriods(long countryId, long campaignId);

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
