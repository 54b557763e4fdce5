package com.synolio.ism.workforceapp.domain.interactor;

import com.synolio.ism.workforceapp.domain.interactor.base.Interactor;

public interface GetAllDataInteractor extends Interactor {
    /**
     * Coordinates are boxed Doubles and may be null; the order is latitude then longitude, as in
     * GetMoreShopsFromWSInteractor.
     */
    void execute(String token, long userId, long timeInMillis, Double latitude, Double longitude, boolean forceDownloadingFromService);

    interface Callback {
        void loadAllDataStoreFinished(boolean isPreLogin);

        void onError(Integer errorCode);
    }
}
