/*
 * Mutable bean for one work order. It groups identifiers (numeric id, codeExt, country, campaign,
 * operator and creativity), descriptive strings, a scheduled Date with three int quantities,
 * free-text observations and comments, arrays of revision dates and creativity image strings, and
 * type, photo-rule and activity fields. Every field has a plain getter and setter with no
 * validation and no copying. Callers therefore share the very Date and array instances this object
 * holds.
 */
package com.synolio.ism.workforceapp.domain.model;

import java.util.Date;

/**
 * A work order with its type, creativity images and revision dates.
 */
public class WorkOrder {

    /**
     * Numeric id, kept separate from the string codeExt.
     */
    private long id;
    private String codeExt;
    private String countryId;
    private String campaignId;
    private String operatorId;
    private String operatorDescription;
    private String creativityId;
    private String creativityDescription;
    private String item;
    private String itemFamily;
    private String advertiser;
    private String product;
    /**
     * java.util.Date is mutable and is stored and returned by reference, so a caller that changes
     * the returned Date also changes this work order.
     */
    private Date scheduledDate;
    /**
     * scheduledQuantity, executedQuantity and executionQuantity are three independent ints; this
     * class keeps no relation between them, such as executed not exceeding scheduled.
     */
    private int scheduledQuantity;
    private int executedQuantity;
    private int executionQuantity;
    private String observations;
    private String comments;
    /**
     * Stored by reference and may be null after setRevisionDates(null), so callers check for null
     * before iterating.
     */
    private Date[] revisionDates;
    /**
     * Plain strings here, while CreativityMediaURL elsewhere pairs a path with a workOrderId.
     */
    private String[] creativityMediaURL;
    /**
     * A boxed Long, so an order without a type holds null; the type string beside it is set
     * separately and is not derived from it.
     */
    private Long typeId;
    private String type;
    /**
     * A boxed Boolean with three states (null, true or false); using a null value directly in a
     * condition throws NullPointerException on unboxing.
     */
    private Boolean mandatoryPhoto;
    private String activityCode;
    /**
     * Primitive int, so it reads 0 until set.
     */
    private int issueCount;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCodeExt() {
        return codeExt;
    }

    public void setCodeExt(String codeExt) {
        this.codeExt = codeExt;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public String getOperatorDescription() {
        return operatorDescription;
    }

    public void setOperatorDescription(String operatorDescription) {
        this.operatorDescription = operatorDescription;
    }

    public String getCreativityId() {
        return creativityId;
    }

    public void setCreativityId(String creativityId) {
        this.creativityId = creativityId;
    }

    public String getCreativityDescription() {
        return creativityDescription;
    }

    public void setCreativityDescription(String creativityDescription) {
        this.creativityDescription = creativityDescription;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public String getItemFamily() {
        return itemFamily;
    }

    public void setItemFamily(String itemFamily) {
        this.itemFamily = itemFamily;
    }

    public String getAdvertiser() {
        return advertiser;
    }

    public void setAdvertiser(String advertiser) {
        this.advertiser = advertiser;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public Date getScheduledDate() {
        return scheduledDate;
    }

    public void setScheduledDate(Date scheduledDate) {
        this.scheduledDate = scheduledDate;
    }

    public int getScheduledQuantity() {
        return scheduledQuantity;
    }

    public void setScheduledQuantity(int scheduledQuantity) {
        this.scheduledQuantity = scheduledQuantity;
    }

    public int getExecutedQuantity() {
        return executedQuantity;
    }

    public void setExecutedQuantity(int executedQuantity) {
        this.executedQuantity = executedQuantity;
    }

    public int getExecutionQuantity() {
        return executionQuantity;
    }

    public void setExecutionQuantity(int executionQuantity) {
        this.executionQuantity = executionQuantity;
    }

    public String getObservations() {
        return observations;
    }

    public void setObservations(String observations) {
        this.observations = observations;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    /**
     * Returns the stored array itself, so writing to its elements changes this work order.
     */
    public Date[] getRevisionDates() {
        return revisionDates;
    }

    public void setRevisionDates(Date[] revisionDates) {
        this.revisionDates = revisionDates;
    }

    public String[] getCreativityMediaURL() {
        return creativityMediaURL;
    }

    public void setCreativityMediaURL(String[] creativityMediaURL) {
        this.creativityMediaURL = creativityMediaURL;
    }

    public Long getTypeId() {
        return typeId;
    }

    public void setTypeId(Long typeId) {
        this.typeId = typeId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * May return null, so callers that need a boolean must handle null first.
     */
    public Boolean getMandatoryPhoto() {
        return mandatoryPhoto;
    }

    public void setMandatoryPhoto(Boolean mandatoryPhoto) {
        this.mandatoryPhoto = mandatoryPhoto;
    }

    public String getActivityCode() {
        return activityCode;
    }

    public void setActivityCode(String activityCode) {
        this.activityCode = activityCode;
    }

    public int getIssueCount() {
        return issueCount;
    }

    public void setIssueCount(int issueCount) {
        this.issueCount = issueCount;
    }
}
