/*
 * Declares a callback contract for fetching every issue type available to a user, delivering
 * either the list or an integer error code.
 */
package com.synolio.ism.workforceapp.network.datasource;

import com.synolio.ism.workforceapp.storage.model.IssueTypeDataStore;

import java.util.List;

public interface IssueTypeAPI {
    interface GetAllIssueTypeCallback {
        void onIssueTypeRetrieved(List<IssueTypeDataStore> issueTypeDataStores);

        void onError(int errorCode);
    }

    void getAllIssueType(GetAllIssueTypeCallback callback, long userId);
}
