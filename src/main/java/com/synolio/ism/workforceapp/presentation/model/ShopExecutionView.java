/*
 * A plain mutable holder tying an execution code to a shop id and a user id, along with its own id
 * and a check value. No validation is done on any field.
 */
package com.synolio.ism.workforceapp.presentation.model;

public class ShopExecutionView {

    private long id;
    private long shopId;
    private String executionCode;
    private long userId;
    private long check;

    /**
     * Leaves all numeric fields at 0 and executionCode null until setters are called.
     */
    public ShopExecutionView() {
    }

    public ShopExecutionView(long id, long shopId, String executionCode, long userId, long check) {
        this.id = id;
        this.shopId = shopId;
        this.executionCode = executionCode;
        this.userId = userId;
        this.check = check;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public String getExecutionCode() {
        return executionCode;
    }

    public void setExecutionCode(String executionCode) {
        this.executionCode = executionCode;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getCheck() {
        return check;
    }

    public void setCheck(long check) {
        this.check = check;
    }

}
