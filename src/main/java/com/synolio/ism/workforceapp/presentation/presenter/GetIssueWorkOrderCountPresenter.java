package com.synolio.ism.workforceapp.presentation.presenter;

import com.synolio.ism.workforceapp.presentation.ui.BaseView;

/**
 * Does not extend BasePresenter. The count covers one work order assigned to the user.
 */
public interface GetIssueWorkOrderCountPresenter {

    /**
     * Requests the issue work order task count generated issues for
     * a selected work order
     * @param userId The User ID
     * @param workOrderId The WorkOrder ID
     */
    void getIssueWorkOrderCount(long userId, long workOrderId);

    /**
     * Only the count is reported; this View has no error callback.
     */
    interface View extends BaseView {

        /**
         * Show the issue count in a work order task
         * @param count Work order task issue count
         */
        void showWorkOrderIssueCount(int count);
    }
}
