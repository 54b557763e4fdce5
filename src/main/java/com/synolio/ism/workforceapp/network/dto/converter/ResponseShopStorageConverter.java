/*
 * Maps shop responses onto storage objects field by field, covering location, hierarchy, brand,
 * period ids, owning user and levels. The list method converts every item in order and then
 * empties the input list, so only the returned list remains.
 */
package com.synolio.ism.workforceapp.network.dto.converter;

import com.synolio.ism.workforceapp.network.dto.response.ShopResponse;
import com.synolio.ism.workforceapp.storage.model.ShopDataStore;

import java.util.ArrayList;
import java.util.List;

public class ResponseShopStorageConverter {

    public static List<ShopDataStore> convertListToStorageModel(List<ShopResponse> shopResponseList) {
        List<ShopDataStore> storeList = new ArrayList<>();

        for (ShopResponse shopResponse : shopResponseList) {
            storeList.add(convertToStorageModel(shopResponse));
        }

        shopResponseList.clear();

        return storeList;

    }

    public static ShopDataStore convertToStorageModel(ShopResponse shopResponse) {

        ShopDataStore shopDataStore = new ShopDataStore();
        shopDataStore.setId(shopResponse.getId());
        // Several fields change name on the way: countryShopDesc is stored as countryExtId, and
        // retailer is stored as retailerExtId on the next line.
        shopDataStore.setCountryExtId(shopResponse.getCountryShopDesc());
        shopDataStore.setRetailerExtId(shopResponse.getRetailer());
        shopDataStore.setDescription(shopResponse.getDescription());
        shopDataStore.setAddress(shopResponse.getAddress());
        shopDataStore.setCity(shopResponse.getCity());
        shopDataStore.setProvince(shopResponse.getProvince());
        shopDataStore.setRegion(shopResponse.getRegion());
        shopDataStore.setCountry(shopResponse.getCountry());
        shopDataStore.setZone(shopResponse.getZone());
        // Latitude and longitude are copied unchanged, with no conversion or range check.
        shopDataStore.setLatitude(shopResponse.getLatitude());
        shopDataStore.setLongitude(shopResponse.getLongitude());
        shopDataStore.setBrand(shopResponse.getBrand());
        // Periods are stored as periodIds, and level is stored as levels two lines below; both
        // values pass through as they are.
        shopDataStore.setPeriodIds(shopResponse.getPeriods());
        shopDataStore.setUserId(shopResponse.getUserId());
        shopDataStore.setLevels(shopResponse.getLevel());

        return shopDataStore;

    }

}
