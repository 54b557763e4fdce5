/*
 * Declares a callback contract for fetching every retailer for a user, delivering either the list
 * or an integer error code.
 */
package com.synolio.ism.workforceapp.network.datasource;

import com.synolio.ism.workforceapp.storage.model.RetailerDataStore;

import java.util.List;

public interface RetailerAPI {

    interface GetAllRetailerCallback {
        void onRetailerRetrieved(List<RetailerDataStore> retailerDataStores);

        void onError(int errorCode);
    }

    void getAllRetailer(GetAllRetailerCallback callback, long userId);
}
