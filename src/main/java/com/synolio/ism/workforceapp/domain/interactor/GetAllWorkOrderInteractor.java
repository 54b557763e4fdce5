/*
 * Contract for one page of WorkOrders for a user, period and shop, narrowed by item and filter
 * Strings that, like the ints offset and nItems, can be swapped unnoticed.
 */
package com.synolio.ism.workforceapp.domain.interactor;

import com.synolio.ism.workforceapp.domain.interactor.base.Interactor;
import com.synolio.ism.workforceapp.domain.model.WorkOrder;

import java.util.List;

public interface GetAllWorkOrderInteractor extends Interactor {

    public interface Callback {
        void onWorkOrdersRetrieved(List<WorkOrder> workOrders);

        /**
         * Failure comes as a String message here, not a numeric code as in most other interactors.
         */
        void onRetrievalFailed(String error);
    }

    /**
     * The longs userId, periodId and shopId can be swapped without a compile error.
     */
    void execute(long userId,
                 long periodId,
                 long shopId,
                 String item,
                 String filter,
                 int offset,
                 int nItems);
}
