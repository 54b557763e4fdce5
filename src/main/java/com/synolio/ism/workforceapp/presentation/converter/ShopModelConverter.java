package com.synolio.ism.workforceapp.presentation.converter;

import com.synolio.ism.workforceapp.domain.model.Shop;
import com.synolio.ism.workforceapp.presentation.model.ShopView;

import java.util.ArrayList;
import java.util.List;

public class ShopModelConverter {

    /**
     * Converts a list of Shops (domain) to a list of ShopView (presentation)
     * @param shops
     * @return List of ShopView objects (For presentation)
     */
    public static List<ShopView> convertShopListToPresentationModel(List<Shop> shops) {

        List<ShopView> returnList = new ArrayList<>();

        for(Shop shop : shops) {
            returnList.add(convertShopToPresentationModel(shop));
        }

        // Empties the caller's list after conversion. convertShopListTodomainModel leaves its
        // input untouched.
        shops.clear();
        return returnList;
    }

    /**
     * Converts one shop (domain) to a ShopView
     * @param shop
     * @return Shop view object
     */
    public static ShopView convertShopToPresentationModel(Shop shop) {
        // Arguments are positional and must match the ShopView constructor order. The domain
        // direction passes the same nine values in the same order.
        return new ShopView(shop.getId(), shop.getDescription(), shop.getAddress(), shop.getLatitude(),
                shop.getLongitude(), shop.getBrand(), shop.getIssueCount(), shop.getRetailer(), shop.isDirectAssigned());
    }

    /**
     * Converts a list of Shop view to list of Shop model
     * @param shops
     * @return List of shop domain objects
     */
    public static List<Shop> convertShopListTodomainModel(List<ShopView> shops) {

        List<Shop> returnList = new ArrayList<>();

        // A null list throws NullPointerException, and a null element fails in
        // convertShopToDomainModel.
        for(ShopView shop : shops) {
            returnList.add(convertShopToDomainModel(shop));
        }

        return returnList;
    }

    /**
     * Converts a shop view to shop model
     * @param shop
     * @return Shop Model
     */
    public static Shop convertShopToDomainModel(ShopView shop) {
        return new Shop(shop.getId(), shop.getDescription(), shop.getAddress(), shop.getLatitude(),
                shop.getLongitude(), shop.getBrand(), shop.getIssueCount(), shop.getRetailer(), shop.isDirectAssigned());
    }

}
