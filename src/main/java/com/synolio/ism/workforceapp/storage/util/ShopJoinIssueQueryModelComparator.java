/*
 * Sorts ShopJoinIssueQueryModel rows by the value Haversine.distance returns between each shop and
 * a point fixed when the comparator is built.
 */
package com.synolio.ism.workforceapp.storage.util;

import com.synolio.ism.workforceapp.storage.model.query.ShopJoinIssueQueryModel;

import java.util.Comparator;

/**
 * Orders shops by their distance to a point, nearest first. Shops without coordinates go last.
 */
public class ShopJoinIssueQueryModelComparator implements Comparator<ShopJoinIssueQueryModel> {

    private final Double latitude;
    private final Double longitude;

    public ShopJoinIssueQueryModelComparator(Double latitude, Double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public int compare(ShopJoinIssueQueryModel first, ShopJoinIssueQueryModel second) {
        // Distances are recomputed on every comparison, so each shop's distance is worked out many
        // times during one sort.
        return Double.compare(distance(first), distance(second));
    }

    /**
     * A shop missing either coordinate gets Double.MAX_VALUE, which Double.compare places after
     * any finite distance; two such shops compare as equal.
     */
    private double distance(ShopJoinIssueQueryModel shop) {
        if (shop.getLatitude() == null || shop.getLongitude() == null) {
            return Double.MAX_VALUE;
        }
        return Haversine.distance(latitude, longitude, shop.getLatitude(), shop.getLongitude());
    }
}
