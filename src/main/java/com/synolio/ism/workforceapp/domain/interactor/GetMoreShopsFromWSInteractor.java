package com.synolio.ism.workforceapp.domain.interactor;

import java.util.List;

public interface GetMoreShopsFromWSInteractor {
    public interface Callback {
        void onMoreShopsRetrieved();

        void onErrorRetrievingMoreShops(Integer errorCode);
    }

    /**
     * Latitude comes before longitude here, as in GetAllDataInteractor; both may be null.
     */
    void execute(String token, long userId, List<Long> periodIds, Double latitude, Double longitude);
}
