package com.synolio.ism.workforceapp.presentation.presenter;

import com.synolio.ism.workforceapp.presentation.ui.BaseView;

/**
 * Does not extend BasePresenter. The count covers one shop assigned to the user.
 */
public interface GetIssueShopCountPresenter {

    /**
     * Requests the issue shop task count generated issues for
     * a selected shop
     * @param userId The User ID
     * @param shopId The shop ID
     */
    void getIssueShopCount(long userId, long shopId);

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
