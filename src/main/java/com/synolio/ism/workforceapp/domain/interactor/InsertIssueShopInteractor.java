/*
 * Contract that stores an Issue against a shop and reports the issue id as a long, or an int error
 * code on failure.
 */
package com.synolio.ism.workforceapp.domain.interactor;

import com.synolio.ism.workforceapp.domain.interactor.base.Interactor;
import com.synolio.ism.workforceapp.domain.model.Issue;

public interface InsertIssueShopInteractor extends Interactor {
    public interface Callback {
        void onIssueShopInserted(long idIssue);

        void onInsertIssueShopError(int errorCode);
    }

    void execute(Issue issue, long shopId);
}
