/*
 * Declares a callback contract for fetching a user's periods, delivering either the list or an
 * integer error code.
 */
package com.synolio.ism.workforceapp.network.datasource;

import com.synolio.ism.workforceapp.storage.model.PeriodDataStore;

import java.util.List;

public interface PeriodAPI {
    interface GetAllPeriodCallback {
        void onPeriodRetrieved(List<PeriodDataStore> periodDataStores);

        void onError(int errorCode);
    }


    void getAllPeriod(GetAllPeriodCallback callback, long userId);
}
