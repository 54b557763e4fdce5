/*
 * Copies shop-execution data both ways between the domain ShopExecution and the stored
 * ShopExecutionDataStore. Each direction has a per-record method that copies the same six fields,
 * and a list method that loops over it. Neither list method clears its input, so the caller's list
 * keeps its contents.
 */
package com.synolio.ism.workforceapp.storage.model.converter;

import com.synolio.ism.workforceapp.domain.model.ShopExecution;
import com.synolio.ism.workforceapp.storage.model.ShopExecutionDataStore;

import java.util.ArrayList;
import java.util.List;

public class ShopExecutionModelConverter {

    public static List<ShopExecutionDataStore> convertListToStorageModel(List<ShopExecution> shops) {
        List<ShopExecutionDataStore> shopDataStores = new ArrayList<>();
        for (ShopExecution shop : shops) {
            shopDataStores.add(convertToStorageModel(shop));
        }
        return shopDataStores;
    }

    /**
     * The domain check value goes into the stored check location id, and the reverse method maps
     * it back, so a round trip keeps all six fields.
     */
    public static ShopExecutionDataStore convertToStorageModel(ShopExecution shop){

        ShopExecutionDataStore shopExecutionDataStore = new ShopExecutionDataStore();
        shopExecutionDataStore.setId(shop.getId());
        shopExecutionDataStore.setShopId(shop.getShopId());
        shopExecutionDataStore.setExecutionCode(shop.getExecutionCode());
        shopExecutionDataStore.setUserId(shop.getUserId());
        shopExecutionDataStore.setCheckLocationId(shop.getCheck());
        shopExecutionDataStore.setSourceType(shop.getSourceType());


        return shopExecutionDataStore;
    }

    /**
     * Returns a new list in the same order; for example, three stored rows give three domain
     * executions and leave the argument with its three rows.
     */
    public static List<ShopExecution> convertListToDomainModel(List<ShopExecutionDataStore> shops) {
        List<ShopExecution> shopDataStores = new ArrayList<>();
        for (ShopExecutionDataStore shop : shops) {
            shopDataStores.add(convertToDomainModel(shop));
        }
        return shopDataStores;
    }

    /**
     * Mirror of convertToStorageModel: checkLocationId returns to check.
     */
    public static ShopExecution convertToDomainModel(ShopExecutionDataStore shop){
        ShopExecution convert = new ShopExecution();


        convert.setId(shop.getId());
        convert.setShopId(shop.getShopId());
        convert.setExecutionCode(shop.getExecutionCode());
        convert.setUserId(shop.getUserId());
        convert.setCheck(shop.getCheckLocationId());
        convert.setSourceType(shop.getSourceType());
        return convert;
    }

}
