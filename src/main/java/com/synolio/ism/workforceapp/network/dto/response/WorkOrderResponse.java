/*
 * Maps one work order from a JSON reply whose keys are capitalized, as in ID and ScheduledDate.
 * Gson fills the fields by reflection. Apart from setActivityCode there are no setters, so once
 * parsed the object is read-only except for the activity code. Two nested arrays hold revision
 * entries and creativity media entries, each parsed into its own response type.
 */
package com.synolio.ism.workforceapp.network.dto.response;

import com.google.gson.annotations.SerializedName;

public class WorkOrderResponse {
    /**
     * Primitive fields such as id, periodId and the two quantities read as 0 when their key is
     * missing, so a 0 cannot be told apart from an absent value.
     */
    @SerializedName("ID")
    private long id;

    @SerializedName("Country")
    private String country;

    @SerializedName("CodeExt")
    private String codeExt;

    @SerializedName("Description")
    private String description;

    @SerializedName("Campaign")
    private String campaign;

    @SerializedName("Operator")
    private String operator;

    @SerializedName("Creativity")
    private String creativity;

    @SerializedName("CreativityDesc")
    private String creativityDesc;

    @SerializedName("Item")
    private String item;

    @SerializedName("ItemFamily")
    private String itemFamily;

    @SerializedName("Advertiser")
    private String advertiser;

    /**
     * The scheduled date stays a raw string; nothing here parses it, unlike the Date in each
     * revision item.
     */
    @SerializedName("ScheduledDate")
    private String scheduledDate;

    @SerializedName("ScheduledQuantity")
    private int scheduledQuantity;

    @SerializedName("ExecutedQuantity")
    private int executedQuantity;

    @SerializedName("Observations")
    private String observations;

    @SerializedName("PeriodID")
    private long periodId;

    /**
     * Both arrays are null rather than empty when their key is absent, so check them before
     * looping.
     */
    @SerializedName("Revisions")
    private WorkOrderResponseRevisionItem[] revisions;

    @SerializedName("CreativityMedias")
    private WorkOrderResponseCreativityMediaItem[] creativityMedias;

    @SerializedName("Product")
    private String product;

    /**
     * ShopID, TypeID and UserID are boxed Long and come back null when missing; unboxing one of
     * them into a long would then throw a NullPointerException.
     */
    @SerializedName("ShopID")
    private Long shopId;

    @SerializedName("TypeID")
    private Long typeId;

    @SerializedName("UserID")
    private Long userId;

    @SerializedName("Comments")
    private String comments;

    /**
     * The key ItemActivityCode lands in activityCode, the only field with a setter.
     */
    @SerializedName("ItemActivityCode")
    private String activityCode;


    public long getId() {
        return id;
    }

    public String getCodeExt() {
        return codeExt;
    }

    public String getDescription() {
        return description;
    }

    public String getCountry() {
        return country;
    }

    public String getCampaign() {
        return campaign;
    }

    public String getOperator() {
        return operator;
    }

    public String getCreativity() {
        return creativity;
    }

    public String getCreativityDesc() {
        return creativityDesc;
    }

    public String getItem() {
        return item;
    }

    public String getItemFamily() {
        return itemFamily;
    }

    public String getAdvertiser() {
        return advertiser;
    }

    public String getScheduledDate() {
        return scheduledDate;
    }

    public int getScheduledQuantity() {
        return scheduledQuantity;
    }

    public int getExecutedQuantity() {
        return executedQuantity;
    }

    public String getObservations() {
        return observations;
    }

    public long getPeriodId() {
        return periodId;
    }

    public WorkOrderResponseRevisionItem[] getRevisions() {
        return revisions;
    }

    public WorkOrderResponseCreativityMediaItem[] getCreativityMedias() {
        return creativityMedias;
    }

    public String getProduct() {
        return product;
    }

    public Long getShopId() {
        return shopId;
    }

    public Long getTypeId() {
        return typeId;
    }

    public Long getUserId() {
        return userId;
    }

    public String getComments() {
        return comments;
    }

    public String getActivityCode() {
        return activityCode;
    }

    public void setActivityCode(String activityCode) {
        this.activityCode = activityCode;
    }
}
