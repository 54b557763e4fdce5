/*
 * Holds one work order row from a DBFlow query, with its operator, creativity, item, advertiser,
 * product, schedule, shop, period, type and issue count, plus a list of creativity media URLs
 * loaded on demand. The columns are filled through setters. getCreativityMediaURLDataStores
 * selects CreativityMediaURLDataStore rows matching this object's id whenever no non-empty list is
 * held, so id must be set before that call. A caller that already holds the list can pass it
 * through setCreativityMediaURLs to skip the query.
 */
package com.synolio.ism.workforceapp.storage.model.query;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseQueryModel;
import com.synolio.ism.workforceapp.storage.model.CreativityMediaURLDataStore;
import com.synolio.ism.workforceapp.storage.model.CreativityMediaURLDataStore_Table;

import java.util.List;

public class WorkOrderJoinQueryModel extends BaseQueryModel {

    /**
     * Also the key for the media lookup: getCreativityMediaURLDataStores compares it with
     * CreativityMediaURLDataStore.workOrderId.
     */
    private long id;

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
     * Boxed Long, so a work order without a scheduled date keeps null; unboxing it without a check
     * throws a NullPointerException.
     */
    private Long scheduledDate;

    /**
     * Primitive int, so an unset quantity reads as 0; it and executedQuantity are stored as given,
     * and nothing here computes how many remain.
     */
    private int scheduledQuantity;

    private int executedQuantity;

    private String observations;

    /**
     * shopId and periodId are boxed Longs, so null can stand for a missing shop or period, unlike
     * the primitive id, which reads as 0 when unset.
     */
    private Long shopId;

    private Long periodId;

    private String description;

    /**
     * Boxed Boolean read through a get prefix, unlike isMandatoryPhoto in WorkOrderTypeDataStore;
     * it can be null and must be checked before it is used as a condition.
     */
    private Boolean mandatoryPhoto;

    private Long workOrderTypeId;

    private String codeExt;

    /**
     * Primitive int; an unset count reads as 0.
     */
    private int issueCount;

    private String activityCode;

    /**
     * Not a column: read from the creativity table by getCreativityMediaURLDataStores.
     */
    private List<CreativityMediaURLDataStore> creativityMediaURLs;

    public WorkOrderJoinQueryModel() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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

    public Long getScheduledDate() {
        return scheduledDate;
    }

    public void setScheduledDate(Long scheduledDate) {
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

    public String getObservations() {
        return observations;
    }

    public void setObservations(String observations) {
        this.observations = observations;
    }

    public Long getShopId() {
        return shopId;
    }

    public void setShopId(Long shopId) {
        this.shopId = shopId;
    }

    public Long getPeriodId() {
        return periodId;
    }

    public void setPeriodId(Long periodId) {
        this.periodId = periodId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Boolean getMandatoryPhoto() {
        return mandatoryPhoto;
    }

    public void setMandatoryPhoto(Boolean mandatoryPhoto) {
        this.mandatoryPhoto = mandatoryPhoto;
    }

    public Long getWorkOrderTypeId() {
        return workOrderTypeId;
    }

    public void setWorkOrderTypeId(Long workOrderTypeId) {
        this.workOrderTypeId = workOrderTypeId;
    }

    public String getCodeExt() {
        return codeExt;
    }

    public void setCodeExt(String codeExt) {
        this.codeExt = codeExt;
    }

    public int getIssueCount() {
        return issueCount;
    }

    public void setIssueCount(int issueCount) {
        this.issueCount = issueCount;
    }

    public String getActivityCode() {
        return activityCode;
    }

    public void setActivityCode(String activityCode) {
        this.activityCode = activityCode;
    }

    /**
     * Runs the query on the calling thread, since queryList is synchronous. Example: with id 42
     * and no list held, the first call selects every row whose workOrderId is 42; if three rows
     * come back they are kept, and later calls return that same list without touching the
     * database. If no rows come back, the empty list is stored, and the next call queries again.
     */
    public List<CreativityMediaURLDataStore> getCreativityMediaURLDataStores() {
        // Same lazy rule as WorkOrderDataStore: a null or empty list is read again by workOrderId.
        if (creativityMediaURLs == null || creativityMediaURLs.isEmpty()) {
            // id is read when this query runs, so changing id after a non-empty list is cached
            // does not change what later calls return.
            creativityMediaURLs = SQLite.select()
                    .from(CreativityMediaURLDataStore.class)
                    .where(CreativityMediaURLDataStore_Table.workOrderId.eq(id))
                    .queryList();
        }
        // Returns the held list itself, so changes a caller makes to it are seen by later calls on
        // this object.
        return creativityMediaURLs;
    }

    /**
     * Replaces the held list; passing null or an empty list makes the next get call read from the
     * database again, while a non-empty list is returned as given and is never checked against id.
     */
    public void setCreativityMediaURLs(List<CreativityMediaURLDataStore> creativityMediaURLs) {
        this.creativityMediaURLs = creativityMediaURLs;
    }
}
