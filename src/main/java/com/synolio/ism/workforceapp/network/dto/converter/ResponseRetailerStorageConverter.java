/*
 * Copies retailer responses into storage objects holding id, description and country id.
 * convertListToStorageModel converts every element in order, then clears the input list, so only
 * the returned list stays usable.
 */
package com.synolio.ism.workforceapp.network.dto.converter;

import com.synolio.ism.workforceapp.network.dto.response.RetailerResponse;
import com.synolio.ism.workforceapp.storage.model.RetailerDataStore;

import java.util.ArrayList;
import java.util.List;

public class ResponseRetailerStorageConverter {
    public static List<RetailerDataStore> convertListToStorageModel(List<RetailerResponse> retailerResponseList) {
        List<RetailerDataStore> storeList = new ArrayList<>();

        for (RetailerResponse retailerResponse : retailerResponseList) {
            storeList.add(convertToStorageModel(retailerResponse));
        }

        retailerResponseList.clear();

        return storeList;
    }

    public static RetailerDataStore convertToStorageModel(RetailerResponse retailerResponse) {

        RetailerDataStore retailerDataStore = new RetailerDataStore();
        retailerDataStore.setId(retailerResponse.getId());
        retailerDataStore.setDescription(retailerResponse.getDescription());
        // The response's country value goes into the countryId field.
        retailerDataStore.setCountryId(retailerResponse.getCountry());

        return retailerDataStore;
    }
}
