package com.synolio.ism.workforceapp.domain.interactor;

import com.synolio.ism.workforceapp.domain.interactor.base.Interactor;
import com.synolio.ism.workforceapp.domain.model.Shop;

import java.util.List;

public interface GetShopsByPeriodInteractor extends Interactor {
    public interface Callback {
        void onShopsRetrieved(List<Shop> shops);

        void onRetrievalFailed(String error);
    }

    /**
     * Takes no period id; offset and range page the shops, and longitude comes before latitude, as
     * in GetMoreShopsFromWSInteractor.
     */
    void execute(long userId,
                 List<Long> queryShops,
                 String sort,
                 int offset,
                 int range,
                 Double longitude,
                 Double latitude);
}
