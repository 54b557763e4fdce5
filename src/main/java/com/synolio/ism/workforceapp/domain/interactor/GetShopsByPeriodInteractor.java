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
     * Takes a list of period ids; offset and nItems page the shops, and latitude comes before
     * longitude, as in GetMoreShopsFromWSInteractor.
     */
    void execute(long userId,
                 List<Long> periodIds,
                 String nameShopOrProvinceFilter,
                 int offset,
                 int nItems,
                 Double latitude,
                 Double longitude);
}
