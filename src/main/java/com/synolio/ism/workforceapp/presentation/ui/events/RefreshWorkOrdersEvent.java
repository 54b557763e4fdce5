/*
 * Mutable event carrying a shop id and two flags, someDirectAssigned and deletedShop, each with a
 * getter and a setter. All three are primitives set together by the only constructor, so a
 * receiver never sees null and takes every value as the sender gave it.
 */
package com.synolio.ism.workforceapp.presentation.ui.events;

public class RefreshWorkOrdersEvent {

    private long shopId;
    private boolean someDirectAssigned;
    private boolean deletedShop;

    public RefreshWorkOrdersEvent(long shopId, boolean someDirectAssigned, boolean deletedShop) {
        this.shopId = shopId;
        this.someDirectAssigned = someDirectAssigned;
        this.deletedShop = deletedShop;
    }

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public boolean isSomeDirectAssigned() {
        return someDirectAssigned;
    }

    public void setSomeDirectAssigned(boolean someDirectAssigned) {
        this.someDirectAssigned = someDirectAssigned;
    }

    public boolean isDeletedShop() {
        return deletedShop;
    }

    public void setDeletedShop(boolean deletedShop) {
        this.deletedShop = deletedShop;
    }
}
