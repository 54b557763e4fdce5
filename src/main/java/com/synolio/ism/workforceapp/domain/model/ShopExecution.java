/*
 * Holds one check-in or check-out record for a shop: record id, shop id, user id, a check value,
 * the source type and the execution code. The only logic is mapping the execution code to a
 * three-digit code.
 */
package com.synolio.ism.workforceapp.domain.model;

public class ShopExecution {

    private long id;
    private long shopId;
    private String executionCode;
    private long userId;
    private long check;
    private String sourceType;

    public ShopExecution() { }

    public ShopExecution(long id, long shopId, String executionCode, long userId, long check, String sourceType) {
        this.id = id;
        this.shopId = shopId;
        this.executionCode = executionCode;
        this.userId = userId;
        this.check = check;
        this.sourceType = sourceType;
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

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    /**
     * "in" maps to "001", and every other value maps to "002". If executionCode is null, for
     * example after the no-argument constructor with no setter call, equals is called on null and
     * throws NullPointerException.
     */
    public String getNumericExecutionCode() {
        if (executionCode.equals("in"))
        return "001";
        else
        return "002";
    }
}
