/*
 * Contract for the issue history of one work order for a user, delivered as a List of IssueHistory
 * or an int error code.
 */
package com.synolio.ism.workforceapp.domain.interactor;

import com.synolio.ism.workforceapp.domain.interactor.base.Interactor;
import com.synolio.ism.workforceapp.domain.model.IssueHistory;

import java.util.List;

public interface GetHistoryIssuesInteractor extends Interactor {
    interface Callback {
        void onHistoryIssuesRetrieved(List<IssueHistory> issues);

        void onError(int errorCode);
    }

    void execute(long userId, long workOrderId);
}
