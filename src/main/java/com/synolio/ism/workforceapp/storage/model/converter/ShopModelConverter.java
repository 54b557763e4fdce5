/*
 * Builds domain Shop objects from two stored shapes: plain shop records, and shop rows joined with
 * issue data. Every list method loops over its matching single-record method and then clears the
 * caller's list. The plain form has no issue count, retailer or flag. The two join forms differ
 * only in the last constructor argument: one derives it from the row's level, and the other always
 * passes false.
 */
package com.synolio.ism.workforceapp.storage.model.converter;

import com.synolio.ism.workforceapp.domain.model.Shop;
import com.synolio.ism.workforceapp.storage.model.ShopDataStore;
import com.synolio.ism.workforceapp.storage.model.query.ShopJoinIssueQueryModel;

import java.util.ArrayList;
import java.util.List;

public class ShopModelConverter {

    public static List<Shop> convertListToDomainModel(List<ShopDataStore> shopDataStores) {
        List<Shop> shops = new ArrayList<>();
        for (ShopDataStore shopDataStore : shopDataStores) {
            shops.add(convertToDomainModel(shopDataStore));
        }
        shopDataStores.clear();
        return shops;
    }

    /**
     * The three trailing arguments, which the join converters fill with issue count, retailer and
     * the level test, get null, null and false here.
     */
    public static Shop convertToDomainModel(ShopDataStore shopDataStore) {
        return new Shop(
            shopDataStore.getId(),
            shopDataStore.getDescription(),
            shopDataStore.getAddress(),
            shopDataStore.getLatitude(),
            shopDataStore.getLongitude(),
            shopDataStore.getBrand(),
            null,
            null,
            false
        );
    }

    /**
     * One Shop per joined row, in row order; the argument is empty afterwards.
     */
    public static List<Shop> convertCustomListToDomainModel(List<ShopJoinIssueQueryModel> shopDataStores) {
        List<Shop> shops = new ArrayList<>();
        for (ShopJoinIssueQueryModel shopDataStore : shopDataStores) {
            shops.add(convertCustomToDomainModel(shopDataStore));
        }
        shopDataStores.clear();
        return shops;
    }

    /**
     * The last argument is true only when level equals 0: level 0 gives true, and level 1 or 2
     * gives false.
     */
    public static Shop convertCustomToDomainModel(ShopJoinIssueQueryModel shopDataStore) {
        Shop shop = new Shop(
            shopDataStore.getId(),
            shopDataStore.getDescription(),
            shopDataStore.getAddress(),
            shopDataStore.getLatitude(),
            shopDataStore.getLongitude(),
            shopDataStore.getBrand(),
            shopDataStore.getIssueCount(),
            shopDataStore.getRetailer(),
            shopDataStore.getLevel() == 0
        );
        shopDataStore.setIssueCount(shopDataStore.getIssueCount());
        return shop;
    }

    public static List<Shop> convertCustomGetAllListToDomainModel(List<ShopJoinIssueQueryModel> shopDataStores) {
        List<Shop> shops = new ArrayList<>();
        for (ShopJoinIssueQueryModel shopDataStore : shopDataStores) {
            shops.add(convertGetAllCustomToDomainModel(shopDataStore));
        }
        shopDataStores.clear();
        return shops;
    }

    /**
     * Same mapping as convertCustomToDomainModel, except the last argument is false whatever the
     * row's level.
     */
    public static Shop convertGetAllCustomToDomainModel(ShopJoinIssueQueryModel shopDataStore) {
        Shop shop = new Shop(
            shopDataStore.getId(),
            shopDataStore.getDescription(),
            shopDataStore.getAddress(),
            shopDataStore.getLatitude(),
            shopDataStore.getLongitude(),
            shopDataStore.getBrand(),
            shopDataStore.getIssueCount(),
            shopDataStore.getRetailer(),
            false
        );
        shopDataStore.setIssueCount(shopDataStore.getIssueCount());
        return shop;
    }
}
