/*
 * Plain DBFlow model for one shop-period row, holding nullable Long fields for the
 * auto-incremented id, period id, shop id and level.
 */
package com.synolio.ism.workforceapp.storage.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class ShopPeriodDataStore extends BaseModel {

    public static final String NAME = "SHOP_PERIOD";
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms, one day. The L suffix on 24 makes the product long
     * arithmetic.
     */
    public static final long MAX_DATA_LIVE_TIME_IN_MILLIS = 24L * 60 * 60 * 1000;

    private Long id;

    private Long idPeriod;

    private Long idShop;

    private Long level;

    public ShopPeriodDataStore() {
    }

    /**
     * id stays null here, so the database assigns it on insert.
     */
    public ShopPeriodDataStore(Long idPeriod, Long idShop, Long level) {
        this.idPeriod = idPeriod;
        this.idShop = idShop;
        this.level = level;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getIdPeriod() {
        return idPeriod;
    }

    public void setIdPeriod(Long idPeriod) {
        this.idPeriod = idPeriod;
    }

    public Long getIdShop() {
        return idShop;
    }

    public void setIdShop(Long idShop) {
        this.idShop = idShop;
    }

    public Long getLevel() {
        return level;
    }

    public void setLevel(Long level) {
        this.level = level;
    }
}
