package com.synolio.ism.workforceapp.presentation.presenter;

import com.synolio.ism.workforceapp.presentation.model.WorkOrderView;
import com.synolio.ism.workforceapp.presentation.ui.BaseView;

import java.util.List;

/**
 * Every filter is applied: only work orders matching the user, period, shop, item, type, campaign
 * and operator are returned. offset and count select one page.
 */
public interface GetCreativityWorkOrderPresenter {

    /**
     * Fetch Creativity List Workorder filtered by parameters
     * @param userId logged user ID
     * @param periodId selected period identifier
     * @param shopId selected shop ID
     * @param item selected workorder item
     * @param woTypeId selected workorder type ID
     * @param woCampaign selected campaign ID
     * @param woOperator selected operator ID
     * @param offset number of workorders to skip
     * @param count distinct workorders per page
     */
    void loadWorkOrdersGroupedBy(long userId, long periodId, long shopId, String item,
                                 long woTypeId, String woCampaign, String woOperator,
                                 int offset, int count);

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
