package com.synolio.ism.workforceapp.presentation.presenter;

import com.synolio.ism.workforceapp.presentation.ui.BaseView;

/**
 * Does not extend BasePresenter. The count covers one shop within one period.
 */
public interface GetIssueShopCountPresenter {

    /**
     * Requests the issue shop task count generated issues for
     * a selected shop
     * @param shopId The shop ID
     * @param periodId The PeriodView ID
     */
    void getIssueShopCount(long shopId, long periodId);

    /**
     * Only the count is reported; this View has no error callback.
     */
    interface View extends BaseView {

        /**
         * Show the issue count in a Shop task
         * @param count Shop issue count
         */
        void showShopIssueCount(int count);
    }
}
