/*
 * Contract that stores an Issue against a work order, mirroring InsertIssueShopInteractor, and
 * reports the issue id as a long or an int error code.
 */
package com.synolio.ism.workforceapp.domain.interactor;

import com.synolio.ism.workforceapp.domain.interactor.base.Interactor;
import com.synolio.ism.workforceapp.domain.model.Issue;

public interface InsertIssueWorkOrderInteractor extends Interactor {
    public interface Callback {
        void onIssueWorkOrderInserted(long idIssue);

        void onInsertIssueWorkOrderError(int errorCode);
    }

    void execute(Issue issue, long workOrderId);
}
