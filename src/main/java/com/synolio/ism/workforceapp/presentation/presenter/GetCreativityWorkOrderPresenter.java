package com.synolio.ism.workforceapp.presentation.presenter;

import com.synolio.ism.workforceapp.presentation.model.WorkOrderView;
import com.synolio.ism.workforceapp.presentation.ui.BaseView;

import java.util.List;

/**
 * Only shopId is required. The optional filters are primitives or Strings and always carry some
 * value. For example, lastOutcomeDaysAgo 5 asks for work orders with no outcome in the last 5
 * days.
 */
public interface GetCreativityWorkOrderPresenter {

    /**
     * Fetch Creativity List Workorder based on group criteria and filtered by parameters (optional)
     * @param campaignId selected campaign ID (optional)
     * @param operatorId selected operator ID (optional)
     * @param periodId selected period identifier (optional)
     * @param category selected category (optional)
     * @param shopId selected shop ID
     * @param itemFamily selected customer (optional)
     * @param groupBy criteria to group workorder (OPERATOR or CAMPAIGN or PRODUCT)
     * @param lastOutcomeDaysAgo days ago of last outcome of creativity (ex. 5 means workorders with no outcome in last 5 days)
     * @param registersPerPage distinct workorders per page
     */
    void loadWorkOrdersGroupedBy(long campaignId, long operatorId, long periodId, String category,
                                 long shopId, String itemFamily, String groupBy,
                                 int lastOutcomeDaysAgo, int registersPerPage);

    /**
     * Only a success callback is declared; this View has no error callback.
     */
    interface View extends BaseView {

        /**
         * Triggered when Creativity list is fetched
         * @param creativityList list of fetched workorders
         */
        void displayCreativityWorkOrderList(List<WorkOrderView> creativityList);
    }
}
