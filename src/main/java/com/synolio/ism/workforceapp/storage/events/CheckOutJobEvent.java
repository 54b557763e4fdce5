package com.synolio.ism.workforceapp.storage.events;

/**
 * Posted when the automatic check-out job has checked the user out of a shop.
 */
public class CheckOutJobEvent {

    private final long userId;
    private final long shopId;

    public CheckOutJobEvent(long userId, long shopId) {
        this.userId = userId;
        this.shopId = shopId;
    }

    public long getShopId() {
        return shopId;
    }

    public long getUserId() {
        return userId;
    }
}
