package com.synolio.ism.workforceapp.domain.interactor;

import com.synolio.ism.workforceapp.domain.interactor.base.Interactor;

public interface GetAllDataInteractor extends Interactor {
    /**
     * Coordinates are boxed Doubles and may be null; the order is latitude then longitude, the
     * reverse of GetMoreShopsFromWSInteractor.
     */
    void execute(String token, long userId, long periodId, Double userLatitude, Double userLongitude, boolean hasFinishedMarkedAllShops);

    interface Callback {
        void loadAllDataStoreFinished(boolean isPreLogin);

        void onError(Integer errorCode);
    }
}
