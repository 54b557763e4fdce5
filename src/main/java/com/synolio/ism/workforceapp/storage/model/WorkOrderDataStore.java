/*
 * Maps one work order to a row of WorkForceDatabase through DBFlow. Scalar fields are stored as
 * columns, and three child collections are declared as one-to-many relations with every relation
 * method enabled: revision dates, creativity media URLs and users. The getters for those
 * collections fill empty lists lazily from the child tables, matching workOrderId against this
 * row's id. A caller must therefore set the id before reading the children of an object built in
 * memory. Saving and loading go through the operations inherited from BaseModel.
 */
package com.synolio.ism.workforceapp.storage.model;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.OneToMany;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.synolio.ism.workforceapp.storage.database.WorkForceDatabase;

import java.util.List;

@Table(database = WorkForceDatabase.class)
public class WorkOrderDataStore extends BaseModel{

    public static final String NAME = "WORK_ORDER";
    /**
     * The product 24 * 60 * 60 * 1000 is computed in int arithmetic before widening to long. It
     * equals 86,400,000 ms, which fits in an int, so the result is exact.
     */
    public static final long MAX_DATA_LIVE_TIME_IN_MILLIS = 24 * 60 * 60 * 1000; //24 horas
    /**
     * This is a primitive long, so a row built with the no-arg constructor has timestamp 0 until
     * setTimestamp is called.
     */
    @Column
    private long timestamp;

    /**
     * The key is a boxed Long. A null id means the row has no key yet, and the three child getters
     * then skip their database lookup.
     */
    @Column
    @PrimaryKey
    private Long id;

    @Column
    private String countryId;

    @Column
    private String codeExt;

    @Column
    private String campaignId;

    @Column
    private String operatorId;

    @Column
    private String operatorDescription;

    @Column
    private String creativityId;

    @Column
    private String creativityDescription;

    @Column
    private String item;

    @Column
    private String itemFamily;

    @Column
    private String advertiser;

    @Column
    private String product;

    /**
     * Unlike the primitive quantity and count columns, the scheduled date is a boxed Long and may
     * be stored as null.
     */
    @Column
    private Long scheduledDate;

    @Column
    private int scheduledQuantity;

    @Column
    private int executedQuantity;

    @Column
    private String observations;

    @Column
    private String comments;

    /**
     * This list is not a column and is package-private. It holds children in memory until
     * getRevisionDateDataStores replaces a null or empty list with a query result.
     */
    @OneToMany(methods = {OneToMany.Method.ALL})
    List<RevisionDateDataStore> revisionDates;

    @OneToMany(methods = {OneToMany.Method.ALL})
    List<CreativityMediaURLDataStore> creativityMediaURLs;

    @Column
    private Long shopId;

    @Column
    private Long workOrderTypeId;

    @Column
    private Long periodId;

    /**
     * Nothing outside the all-fields constructor assigns this list. It is otherwise filled only by
     * the lazy query in getUsers.
     */
    @OneToMany(methods = {OneToMany.Method.ALL})
    List<WorkOrderUserDataStore> users;

    /**
     * This is a single primitive user id, separate from the users relation. It defaults to 0 when
     * never set.
     */
    @Column
    private long userId;

    @Column
    private int issueCount;

    @Column
    private String activityCode;

    /**
     * DBFlow needs a no-argument constructor to create instances when it turns query rows into
     * models. All fields start at their Java defaults.
     */
    public WorkOrderDataStore(){

    }

    /**
     * Each argument is assigned directly, including the three lists, so the caller's list objects
     * become this model's children. The three getters return a non-empty list passed here without
     * querying the database.
     */
    public WorkOrderDataStore(long timestamp, Long id, String countryId, String codeExt, String campaignId,
                              String operatorId, String operatorDescription, String creativityId,
                              String creativityDescription, String item, String itemFamily,
                              String advertiser, String product, Long scheduledDate,
                              int scheduledQuantity, int executedQuantity, String observations,
                              String comments, List<RevisionDateDataStore> revisionDates,
                              List<CreativityMediaURLDataStore> creativityMediaURLs, Long shopId,
                              Long workOrderTypeId, Long periodId, List<WorkOrderUserDataStore> users,
                              long userId, int issueCount, String activityCode) {
        this.timestamp = timestamp;
        this.id = id;
        this.countryId = countryId;
        this.codeExt = codeExt;
        this.campaignId = campaignId;
        this.operatorId = operatorId;
        this.operatorDescription = operatorDescription;
        this.creativityId = creativityId;
        this.creativityDescription = creativityDescription;
        this.item = item;
        this.itemFamily = itemFamily;
        this.advertiser = advertiser;
        this.product = product;
        this.scheduledDate = scheduledDate;
        this.scheduledQuantity = scheduledQuantity;
        this.executedQuantity = executedQuantity;
        this.observations = observations;
        this.comments = comments;
        this.revisionDates = revisionDates;
        this.creativityMediaURLs = creativityMediaURLs;
        this.shopId = shopId;
        this.workOrderTypeId = workOrderTypeId;
        this.periodId = periodId;
        this.users = users;
        this.userId = userId;
        this.issueCount = issueCount;
        this.activityCode = activityCode;
    }

    /**
     * The timestamp is returned exactly as stored. No age is computed against
     * MAX_DATA_LIVE_TIME_IN_MILLIS here.
     */
    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getCodeExt() {
        return codeExt;
    }

    public void setCodeExt(String codeExt) {
        this.codeExt = codeExt;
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

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public List<RevisionDateDataStore> getRevisionDateDataStores() {
        // The query runs only when the cached list is null or empty and an id exists. If a work
        // order has no stored revision dates, the query returns an empty list, so the query runs
        // again on every call.
        if((revisionDates == null || revisionDates.isEmpty()) && id != null){
            // The id.longValue() call cannot hit a null here because the condition above checked
            // id. The query result replaces the field, so later calls reuse it without querying.
            revisionDates = SQLite.select()
                    .from(RevisionDateDataStore.class)
                    .where(RevisionDateDataStore_Table.workOrderId.eq(id.longValue()))
                    .queryList();
        }
        return revisionDates;
    }

    /**
     * Assigning a non-empty list here stops the getter from reading the table. Assigning null or
     * an empty list lets the next getter call reload from the database.
     */
    public void setRevisionDates(List<RevisionDateDataStore> revisionDates) {
        this.revisionDates = revisionDates;
    }

    public List<CreativityMediaURLDataStore> getCreativityMediaURLDataStores() {
        // This uses the same load-when-null-or-empty rule as revision dates, matching rows of
        // CreativityMediaURLDataStore by workOrderId. If none are found, the query repeats on the
        // next call.
        if((creativityMediaURLs == null || creativityMediaURLs.isEmpty()) && id != null){
            creativityMediaURLs = SQLite.select()
                    .from(CreativityMediaURLDataStore.class)
                    .where(CreativityMediaURLDataStore_Table.workOrderId.eq(id.longValue()))
                    .queryList();
        }
        return creativityMediaURLs;
    }

    /**
     * A non-empty list set here takes precedence over stored rows until it is replaced by null or
     * an empty list.
     */
    public void setCreativityMediaURLs(List<CreativityMediaURLDataStore> creativityMediaURLs) {
        this.creativityMediaURLs = creativityMediaURLs;
    }

    public Long getShopId() {
        return shopId;
    }

    public void setShopId(Long shopId) {
        this.shopId = shopId;
    }

    public Long getWorkOrderTypeId() {
        return workOrderTypeId;
    }

    public void setWorkOrderTypeId(Long workOrderTypeId) {
        this.workOrderTypeId = workOrderTypeId;
    }

    public Long getPeriodId() {
        return periodId;
    }

    public void setPeriodId(Long periodId) {
        this.periodId = periodId;
    }

    /**
     * No setter exists for users. The list comes only from the constructor or from this lazy
     * query.
     */
    public List<WorkOrderUserDataStore> getUsers() {
        if((users == null || users.isEmpty()) && id != null){
            // Unlike the other two child getters, this one passes the boxed id to eq without
            // unboxing it. The id has already been checked for null above.
            users = SQLite.select()
                    .from(WorkOrderUserDataStore.class)
                    .where(WorkOrderUserDataStore_Table.workOrderId.eq(id))
                    .queryList();
        }
        return users;
    }

    /**
     * The value is returned unchanged and reads 0 when never assigned.
     */
    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    /**
     * This is a primitive int, so a work order with no recorded issues reads 0 rather than null.
     */
    public int getIssueCount() {
        return issueCount;
    }

    public void setIssueCount(int issueCount) {
        this.issueCount = issueCount;
    }

    public String getActivityCode() {
        return activityCode;
    }

    /**
     * The value is stored as given, including null, and is written to its column on the next save.
     */
    public void setActivityCode(String activityCode) {
        this.activityCode = activityCode;
    }
}
