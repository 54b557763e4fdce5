/*
 * Builds domain Retailer objects from stored retailer records; the list form maps each record
 * through the single-record method and then clears the caller's list.
 */
package com.synolio.ism.workforceapp.storage.model.converter;

import com.synolio.ism.workforceapp.domain.model.Retailer;
import com.synolio.ism.workforceapp.storage.model.RetailerDataStore;

import java.util.ArrayList;
import java.util.List;

public class RetailerModelConverter {

    public static List<Retailer> convertListToDomainModel(List<RetailerDataStore> retailerDataStores) {
        List<Retailer> retailers = new ArrayList<>();
        for (RetailerDataStore retailerDataStore : retailerDataStores) {
            retailers.add(convertToDomainModel(retailerDataStore));
        }
        retailerDataStores.clear();
        return retailers;
    }

    /**
     * Copies id, country id and description. There is no null check here, unlike the period
     * converter, so a null record throws on its first getter call.
     */
    public static Retailer convertToDomainModel(RetailerDataStore retailerDataStore) {
        return new Retailer(
            retailerDataStore.getId(),
            retailerDataStore.getCountryId(),
            retailerDataStore.getDescription()
        );
    }
}
