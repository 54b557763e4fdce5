package com.synolio.ism.workforceapp.network.datasource;

import com.synolio.ism.workforceapp.storage.model.ShopDataStore;

import java.util.List;

public interface ShopAPI {
    interface GetAllShopCallback {
        void onShopsRetrieved(List<ShopDataStore> shops);

        void onError(int errorCode);
    }

    interface LiberateShopCallback {
        void onLiberateSuccessfully();

        void onErrorLiberating(Integer errorCode);
    }

    /**
     * Shops are requested for the given user and periods; shopIds holds the ids of the shops
     * already stored in the app. The position is passed as boxed Doubles.
     */
    void getAllShopByPeriod(GetAllShopCallback callback, long userId, List<Long> periodIds, Double latitude, Double longitude, List<Long> shopIds);

    /**
     * Releases shop shopId in period periodId for userId; the result arrives through LiberateShopCallback.
     */
    void liberateShop(LiberateShopCallback callback, long shopId, long periodId, long userId);
}
