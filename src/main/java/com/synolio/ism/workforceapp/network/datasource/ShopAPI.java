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
     * Shops are filtered by the given periods and retailers; the position is passed as boxed
     * Doubles.
     */
    void getAllShopByPeriod(GetAllShopCallback callback, long userId, List<Long> periodIds, Double latitude, Double longitude, List<Long> retailers);

    /**
     * Releases shop sapId for userLiberatedId; the result arrives through LiberateShopCallback.
     */
    void liberateShop(LiberateShopCallback callback, long userId, long sapId, long userLiberatedId);
}
