package com.synolio.ism.workforceapp.domain.interactor;

import java.util.List;

public interface GetMoreShopsFromWSInteractor {
    public interface Callback {
        void onMoreShopsRetrieved();

        void onErrorRetrievingMoreShops(Integer errorCode);
    }

    /**
     * Longitude comes before latitude here, the reverse of GetAllDataInteractor; both may be null.
     */
    void execute(String token, long userId, List<Long> queryShops, Double longitude, Double latitude);
}
