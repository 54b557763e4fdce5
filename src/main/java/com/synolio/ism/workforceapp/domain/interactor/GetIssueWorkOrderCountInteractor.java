package com.synolio.ism.workforceapp.domain.interactor;

import com.synolio.ism.workforceapp.domain.interactor.base.Interactor;

public interface GetIssueWorkOrderCountInteractor extends Interactor {
    public interface Callback {
        void onIssueWorkOrderCountRetrieved(int count);

        void onCountError(int errorCode);
    }

    /**
     * Work order id comes before user id, the reverse of the order in GetHistoryIssuesInteractor.
     */
    void execute(long workOrderId, long userId);
}
