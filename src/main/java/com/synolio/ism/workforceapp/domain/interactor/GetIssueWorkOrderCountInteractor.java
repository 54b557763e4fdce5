package com.synolio.ism.workforceapp.domain.interactor;

import com.synolio.ism.workforceapp.domain.interactor.base.Interactor;

public interface GetIssueWorkOrderCountInteractor extends Interactor {
    public interface Callback {
        void onIssueWorkOrderCountRetrieved(int count);

        void onCountError(int errorCode);
    }

    /**
     * User id comes before work order id, the same order as in GetHistoryIssuesInteractor.
     */
    void execute(long userId, long workOrderId);
}
