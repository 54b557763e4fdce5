package com.synolio.ism.workforceapp.presentation.presenter;

import com.synolio.ism.workforceapp.presentation.model.IssueHistoryView;
import com.synolio.ism.workforceapp.presentation.presenter.base.BasePresenter;
import com.synolio.ism.workforceapp.presentation.ui.BaseView;

import java.util.List;

/**
 * Needs both userId and workOrderId. The result list arrives through View.showIssues.
 */
public interface GetHistoryIssuesPresenter extends BasePresenter {

    /**
     * Gets the history issues based on the user ID and the workorder ID
     * @param userId User ID
     * @param workOrderId work order ID
     */
    void getHistoryIssues(long userId, long workOrderId);

    /**
     * Receives either the issue list or an int error message.
     */
    interface View extends BaseView {

        /**
         * Shows all the information about the selected shop
         * @param issues List of items that include IssueHistory information
         */
        void showIssues(List<IssueHistoryView> issues);

        /**
         * Triggered when an Error occurs
         * @param errorMessage Error to be displayed to the user
         */
        void showError(int errorMessage);
    }
}
