/*
 * Holds a user, shop and period id triple from a DBFlow query, one object per row. All three are
 * primitive longs, so an unset id reads as 0 and cannot be told apart from a real id of 0.
 */
package com.synolio.ism.workforceapp.storage.model.query;

import com.raizlabs.android.dbflow.structure.BaseQueryModel;

public class UserShopPeriodQueryModel extends BaseQueryModel {

    private long userId;

    private long shopId;

    private long periodId;

    public UserShopPeriodQueryModel() {
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public long getPeriodId() {
        return periodId;
    }

    public void setPeriodId(long periodId) {
        this.periodId = periodId;
    }
}
