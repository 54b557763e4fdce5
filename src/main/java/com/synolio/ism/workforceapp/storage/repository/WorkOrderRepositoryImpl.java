/*
 * Keeps a local SQLite copy of work orders in step with the remote service and answers the app's
 * work-order queries from that copy. getAllWorkOrdersFromService registers this object as the API
 * listener. onWorkOrdersRetrieved then writes each received work order, with its revision dates,
 * media URLs and user link, through insertList before passing the list to the stored callback.
 * Read methods use DBFlow queries or raw SQL joined on the work order/user link table, filtered by
 * user, period and shop. Delete methods drop work orders with no executions or issues, or whose
 * attached executions and issues are all synced, and getJSONLog exports recently stamped rows as
 * JSON.
 */
package com.synolio.ism.workforceapp.storage.repository;

import android.util.Log;

import com.raizlabs.android.dbflow.sql.language.Condition;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Join;
import com.raizlabs.android.dbflow.sql.language.NameAlias;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.queriable.StringQuery;
import com.synolio.ism.workforceapp.domain.model.WorkOrder;
import com.synolio.ism.workforceapp.domain.repository.IRawRepository;
import com.synolio.ism.workforceapp.domain.repository.WorkOrderRepository;
import com.synolio.ism.workforceapp.network.datasource.WorkOrderAPI;
import com.synolio.ism.workforceapp.network.datasource.impl.WorkOrderAPIImpl;
import com.synolio.ism.workforceapp.storage.model.CreativityMediaURLDataStore;
import com.synolio.ism.workforceapp.storage.model.CreativityMediaURLDataStore_Table;
import com.synolio.ism.workforceapp.storage.model.IssueDataStore;
import com.synolio.ism.workforceapp.storage.model.IssueDataStore_Table;
import com.synolio.ism.workforceapp.storage.model.IssueWorkOrderDataStore;
import com.synolio.ism.workforceapp.storage.model.IssueWorkOrderDataStore_Table;
import com.synolio.ism.workforceapp.storage.model.RevisionDateDataStore;
import com.synolio.ism.workforceapp.storage.model.RevisionDateDataStore_Table;
import com.synolio.ism.workforceapp.storage.model.WorkOrderDataStore;
import com.synolio.ism.workforceapp.storage.model.WorkOrderDataStore_Table;
import com.synolio.ism.workforceapp.storage.model.WorkOrderExecutionDataStore;
import com.synolio.ism.workforceapp.storage.model.WorkOrderExecutionDataStore_Table;
import com.synolio.ism.workforceapp.storage.model.WorkOrderTypeDataStore;
import com.synolio.ism.workforceapp.storage.model.WorkOrderTypeDataStore_Table;
import com.synolio.ism.workforceapp.storage.model.WorkOrderUserDataStore;
import com.synolio.ism.workforceapp.storage.model.WorkOrderUserDataStore_Table;
import com.synolio.ism.workforceapp.storage.model.converter.WorkOrderItemModelConverter;
import com.synolio.ism.workforceapp.storage.model.converter.WorkOrderJoinModelConverter;
import com.synolio.ism.workforceapp.storage.model.converter.WorkOrderModelConverter;
import com.synolio.ism.workforceapp.storage.model.query.WorkOrderItemQuery;
import com.synolio.ism.workforceapp.storage.model.query.WorkOrderJoinQueryModel;
import com.synolio.ism.workforceapp.storage.util.RawQueryUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance acts as repository, API listener and raw log source, and callback and userId are
 * instance state, so a service reply is handled with whatever values the most recent calls stored
 * there.
 */
public class WorkOrderRepositoryImpl implements WorkOrderRepository,
        WorkOrderAPI.GetAllWorkOrdersByPeriodsAndShopsCallback , IRawRepository {


    private static final String TAG = "WorkOrderRepositoryImpl";
    private static final long NO_USER_ASSIGNED_ID = 0;
    /**
     * Overwritten by getAllWorkOrdersFromService and by both database getters; read by
     * onWorkOrdersRetrieved and onError, so it always holds the latest caller's callback.
     */
    private WorkOrderRepository.Callback callback;
    /**
     * Read by insertList when writing link rows but set only in getAllWorkOrdersFromService, so
     * that method must run before the API reports back.
     */
    private long userId;

    @Override
    public long getCount(long userId, List<Long> periodsIds, List<Long> shopsIds) {
        try {
            // Counts work orders that are linked through WorkOrderUserDataStore to this user and
            // fall in any of the given periods and shops; on failure it returns -1 instead of
            // throwing, so callers must treat a negative count as an error.
            return SQLite.selectCountOf()
                    .from(WorkOrderDataStore.class)
                    .innerJoin(WorkOrderUserDataStore.class)
                    .on(WorkOrderUserDataStore_Table.workOrderId.withTable().eq(WorkOrderDataStore_Table.id.withTable()))
                    .where(WorkOrderUserDataStore_Table.userId.is(userId))
                    .and(WorkOrderDataStore_Table.periodId.in(periodsIds))
                    .and(WorkOrderDataStore_Table.shopId.in(shopsIds))
                    .count();
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            return -1;
        }
    }

    @Override
    public boolean hasSomeDirectAssigned(long userId, List<Long> periodsIds, long shopId) {
        // Starts at 0 so that a failing query reads as false: the method answers whether the user
        // has at least one work order in this shop, within the periods, whose link row is flagged
        // directAssignment.
        long workOrderCount = 0;
        try {
            workOrderCount = SQLite.selectCountOf()
                    .from(WorkOrderDataStore.class)
                    .innerJoin(WorkOrderUserDataStore.class)
                    .on(WorkOrderUserDataStore_Table.workOrderId.withTable().eq(WorkOrderDataStore_Table.id.withTable()))
                    .where(WorkOrderDataStore_Table.periodId.withTable().in(periodsIds))
                    .and((WorkOrderUserDataStore_Table.userId).withTable().eq(userId))
                    .and((WorkOrderDataStore_Table.shopId).eq(shopId))
                    .and((WorkOrderUserDataStore_Table.directAssignment).withTable().eq(true))
                    .count();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return workOrderCount > 0;
    }

    // Quotes a value as an SQL string literal
    private static String quote(String value) {
        // Doubling each embedded apostrophe keeps the value a single literal, e.g. O'Neil becomes
        // 'O''Neil'; a null value becomes the literal 'null' through String.valueOf.
        return "'" + String.valueOf(value).replace("'", "''") + "'";
    }

    /**
     * Returns one page of work-order groups for the user, item, shops and periods, with one row
     * for each distinct workOrderTypeId, operatorId and campaignId; any query or conversion
     * failure returns null instead of a list.
     */
    private List<WorkOrder> getAllWorkOrderGroupedByCampaignOperatorShopAndWorkOrderTypeFromDatabase(
            long userId, List<Long> periodsId, List<Long> shopsId, String itemId, String query, int offset, int number){

        // The iwo subquery totals quantity over each work order's issue links, and a work order
        // with no links gets a null issueCount from the outer left join. Shop and period ids are
        // written into the IN lists as comma-separated text by RawQueryUtils.
        StringBuilder sql = new StringBuilder();
        // The woeg subquery adds to each work order's stored executedQuantity the quantities of
        // executions stamped no earlier than the work order itself; stored 5 with newer executions
        // of 2 and 3 and an older one of 4 gives 10. The outer query sums these values and the
        // scheduled quantities per group, while plain columns take values from one row of the
        // group, as SQLite allows.
        sql.append(" SELECT wo.id, wo.item, wo.advertiser, wo.product, wo.scheduledDate, sum(woeg.executedQuantity) AS executedQuantity, sum(wo.scheduledQuantity) AS scheduledQuantity, " +
                "wo.workOrderTypeId, wo.campaignId, wo.operatorId, wot.description, iwo.issueCount\n" +
                "  FROM WorkOrderDataStore AS wo\n" +
                "  JOIN WorkOrderUserDataStore AS wou ON wou.workOrderId = wo.id\n" +
                "  LEFT OUTER JOIN WorkOrderTypeDataStore AS wot ON wot.id = wo.workOrderTypeId\n" +
                "  LEFT OUTER JOIN (\n" +
                " SELECT IssueWorkOrderDataStore.workOrderId AS id, IFNULL(sum(quantity),0) AS issueCount\n" +
                " FROM IssueWorkOrderDataStore\n" +
                " LEFT OUTER JOIN IssueDataStore ON IssueDataStore.id = IssueWorkOrderDataStore.issueId\n" +
                " GROUP BY IssueWorkOrderDataStore.workOrderId\n" +
                " ) AS iwo ON iwo.id = wo.id\n" +
                " JOIN (\n" +
                " SELECT WorkOrderDataStore.id, WorkOrderDataStore.executedQuantity + \n" +
                "  IFNULL(sum( CASE WHEN WorkOrderDataStore.timestamp <= WorkOrderExecutionDataStore.timestamp \n" +
                " THEN quantity \n" +
                " ELSE 0  END), 0) AS executedQuantity\n" +
                "  FROM WorkOrderDataStore \n" +
                " LEFT OUTER JOIN WorkOrderExecutionDataStore ON WorkOrderExecutionDataStore.workOrderId=WorkOrderDataStore.id\n" +
                "  GROUP BY WorkOrderDataStore.id\n" +
                "  ) AS woeg ON woeg.id = wo.id\n" +
                "  WHERE wou.userId=" + userId + " AND wo.item=" + quote(itemId) + " AND wo.shopId IN (" + RawQueryUtils.parseListToCsvString(new ArrayList<>(shopsId)) + ") AND wo.periodId IN (" + RawQueryUtils.parseListToCsvString(new ArrayList<>(periodsId))  +  ")\n ");

        // The search text matches as a substring of advertiser or product. It passes through
        // quote, so apostrophes are escaped, but % and _ typed by the user still act as LIKE
        // wildcards.
        if (query != null && query.length() > 0){
            sql.append("AND (wo.advertiser LIKE " + quote("%" + query + "%") + " OR wo.product LIKE " + quote("%" + query + "%") + ")\n ");
        }

        // Paging counts groups, not work orders: with number 10 and offset 20, the 21st to 30th
        // group is returned.
        sql.append(" GROUP BY wo.workOrderTypeId, wo.operatorId, wo.campaignId\n " +
                " LIMIT " +  number + "\n " +
                " OFFSET " +  offset + "\n ");

        try {
            // StringQuery maps result columns by name onto WorkOrderJoinQueryModel, which is why
            // the summed columns are aliased back to executedQuantity and scheduledQuantity.
            List<WorkOrderJoinQueryModel> workOrderStoreModels = new StringQuery<>(WorkOrderJoinQueryModel.class, sql.toString()).queryList();
            return WorkOrderJoinModelConverter.convertJoinListToDomainModel(workOrderStoreModels);
        } catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Expands one group from the method above into its individual work orders for a single period
     * and shop, matching type, campaign and operator, paged by work order id; returns null on
     * failure.
     */
    private List<WorkOrder> getAllWorkOrderGroupedBy(
            long userId, long periodId, long shopId, String item,
            long workOrderTypeId, String campaignId, String operatorId, int offset, int number) {

        StringBuilder sql = new StringBuilder();
        // Executions are joined directly and summed per work order id. A work order without
        // executions yields one row whose NULL timestamp makes the CASE fall to 0, so its
        // executedQuantity stays at the stored value.
        sql.append(" SELECT WorkOrderDataStore.id,countryId,campaignId,WorkOrderDataStore.operatorId,operatorDescription,creativityId,creativityDescription," +
                "item, " +
                " itemFamily,advertiser,product,scheduledDate,scheduledQuantity," +
                "executedQuantity + SUM( CASE WHEN WorkOrderDataStore.timestamp <= WorkOrderExecutionDataStore.timestamp \n THEN quantity \n ELSE 0  END) AS executedQuantity," +
                "observations,shopId,periodId,description,issueCount\n " +
                " FROM WorkOrderDataStore \n " +
                " LEFT OUTER JOIN WorkOrderTypeDataStore \n " +
                " ON WorkOrderTypeDataStore.id=workOrderTypeId \n " +
                " INNER JOIN WorkOrderUserDataStore \n " +
                " ON WorkOrderUserDataStore.workOrderId=WorkOrderDataStore.id \n " +
                " LEFT OUTER JOIN WorkOrderExecutionDataStore \n " +
                " ON WorkOrderExecutionDataStore.workOrderId=WorkOrderDataStore.id \n " +
                " LEFT OUTER JOIN (\n" +
                " SELECT IssueWorkOrderDataStore.workOrderId AS id, IssueWorkOrderDataStore.issueId,\n" +
                " IFNULL(sum(quantity),0) AS issueCount\n" +
                " FROM IssueWorkOrderDataStore\n" +
                " LEFT OUTER JOIN IssueDataStore ON IssueDataStore.id = IssueWorkOrderDataStore.issueId\n" +
                " GROUP BY IssueWorkOrderDataStore.workOrderId\n" +
                " ) AS iwo ON iwo.id = WorkOrderDataStore.id\n" +
                " WHERE WorkOrderUserDataStore.userId=" + userId + " AND " + "WorkOrderDataStore.item=" + quote(item) + " AND periodId=" + periodId + " AND shopId=" + shopId +
                " AND workOrderTypeId=" + workOrderTypeId + " AND campaignId=" + quote(campaignId) + " AND " + "WorkOrderDataStore.operatorId=" + quote(operatorId) +
                " \n  GROUP BY WorkOrderDataStore.id \n  LIMIT " + number + " \n  OFFSET " + offset);

        try {
            List<WorkOrderJoinQueryModel> workOrderStoreModels = new StringQuery<>(WorkOrderJoinQueryModel.class, sql.toString()).queryList();
            // Each row's creativity media URLs are set from getCreativityMediaURLDataStores before
            // conversion, so the converter receives them with the row.
            for(WorkOrderJoinQueryModel workOrderJoinQueryModel : workOrderStoreModels){
                workOrderJoinQueryModel.setCreativityMediaURLs(workOrderJoinQueryModel.getCreativityMediaURLDataStores());
            }
            return WorkOrderJoinModelConverter.convertJoinListToDomainModel(workOrderStoreModels);
        } catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void getAllWorkOrdersFromService(String token, long userId, List<Long> periodsId,
                                            List<Long> shopsId, WorkOrderRepository.Callback callback) {
        // Both are stored for the asynchronous reply, because the API later calls
        // onWorkOrdersRetrieved or onError on this object rather than on the caller's callback.
        this.callback = callback;
        this.userId = userId;
        // A new API client is built on every call with the given token.
        WorkOrderAPI workOrderAPI = new WorkOrderAPIImpl(token);
        workOrderAPI.getAllWorkOrdersByPeriodsAndShops(this, userId, periodsId, shopsId);
    }

    @Override
    public void getWorkOrderFromId(Long id, WorkOrderRepository.Callback callback) {
        // The left join keeps work orders with no matching type, whose description is then empty.
        // The result goes only to the callback passed in, not to the stored field.
        WorkOrderJoinQueryModel queryModel =
                SQLite.select()
                        .from(WorkOrderDataStore.class)
                        .join(WorkOrderTypeDataStore.class, Join.JoinType.LEFT_OUTER)
                        .on(WorkOrderTypeDataStore_Table.id.withTable().eq(WorkOrderDataStore_Table.workOrderTypeId))
                        .where(WorkOrderDataStore_Table.id.withTable().eq(id))
                        .queryCustomSingle(WorkOrderJoinQueryModel.class);

        if(queryModel == null){
            // A missing work order sends this fixed error code instead of an empty list.
            callback.onError(200200);
        } else {
            // Both joined tables have an id column, so the requested id is set explicitly to make
            // the model carry the work order's id.
            queryModel.setId(id);
            callback.onWorkOrderRetrieval(WorkOrderJoinModelConverter.convertJoinListToDomainModel(Collections.singletonList(queryModel)));
        }
    }

    @Override
    public void getWorkOrdersFromDatabase(long userId, List<Long> periodsId, List<Long> shopsId, String itemId,
                                          String query, int offset, int number, WorkOrderRepository.Callback callback) {
        // Storing it also routes a later onError from a pending service call to this callback.
        this.callback = callback;
        // The query is the advertiser/product search text. The callback receives null if the
        // query threw.
        callback.onWorkOrderRetrieval(getAllWorkOrderGroupedByCampaignOperatorShopAndWorkOrderTypeFromDatabase(userId, periodsId, shopsId, itemId, query, offset, number));
    }

    @Override
    public void getWorkOrdersGroupedByFromDatabase(long userId, long periodId, long shopId, String item, long workOrderTypeId, String campaignId, String operatorId, int offset, int number, WorkOrderRepository.Callback callback) {
        // Stored as with the other getters; a null result means the query threw.
        this.callback = callback;
        callback.onWorkOrderRetrieval(getAllWorkOrderGroupedBy(userId, periodId, shopId, item, workOrderTypeId, campaignId, operatorId, offset, number));
    }

    // Callback from service
    @Override
    public void onWorkOrdersRetrieved(List<WorkOrderDataStore> workOrdersDataStoreASC) {
        // Rows are written before the callback fires, so any read it triggers sees the new data;
        // the callback receives the service list converted directly, not a fresh read from the
        // database.
        insertList(workOrdersDataStoreASC);
        callback.onWorkOrderRetrieval(WorkOrderModelConverter.convertListToDomainModel(workOrdersDataStoreASC));
    }

    /**
     * Replaces each received work order and its child rows by deleting any rows with the same id
     * and inserting the new ones, so repeated downloads do not duplicate work orders, revision
     * dates, media URLs or user links.
     */
    private void insertList(List<WorkOrderDataStore> workOrdersDataStore) {
        for (WorkOrderDataStore workOrder : workOrdersDataStore){

            WorkOrderDataStore workOrderDB = SQLite.select()
                    .from(WorkOrderDataStore.class)
                    .where(WorkOrderDataStore_Table.id.eq(workOrder.getId()))
                    .querySingle();

            // Deleting and then inserting, rather than updating, makes the service copy overwrite
            // every column of a row already stored locally.
            if(workOrderDB != null){
                workOrderDB.delete();
            }
            workOrder.insert();

            // RevisionDate
            SQLite.delete(RevisionDateDataStore.class)
                    .where(RevisionDateDataStore_Table.workOrderId.eq(workOrder.getId()))
                    .execute();

            // All revision dates for this work order were removed just above, so the service list
            // becomes the complete set, and an empty list leaves none.
            for(RevisionDateDataStore revisionDateDataStore : workOrder.getRevisionDateDataStores()){
                revisionDateDataStore.insert();
            }

            // CreativityMediaURL
            SQLite.delete(CreativityMediaURLDataStore.class)
                    .where(CreativityMediaURLDataStore_Table.workOrderId.eq(workOrder.getId()))
                    .execute();

            // Same replace-all rule as revision dates: stored URLs for this id are cleared before
            // the service's URLs are inserted.
            for(CreativityMediaURLDataStore creativityMediaURLDataStore : workOrder.getCreativityMediaURLDataStores()){
                creativityMediaURLDataStore.insert();
            }

            // WorkOrderUser
            WorkOrderUserDataStore workOrderUserDB = SQLite.select()
                    .from(WorkOrderUserDataStore.class)
                    .where(WorkOrderUserDataStore_Table.workOrderId.is(workOrder.getId()))
                    .and(WorkOrderUserDataStore_Table.userId.is(userId))
                    .querySingle();

            // At most one link per work order and user stays, because the existing pair is removed
            // before the new one is inserted.
            if(workOrderUserDB != null){
                workOrderUserDB.delete();
            }

            // directAssignment is true only when the service's userId for the order equals the
            // downloading user; e.g. user 7 and an order with userId 7 gives true, and any other
            // value gives false.
            new WorkOrderUserDataStore(workOrder.getId(), userId,
                    workOrder.getUserId() == userId).insert();
        }
    }


    @Override
    public String getObservationsByWorkOrder(long id) {
        WorkOrderDataStore workOrderDataStore = SQLite.select()
                .from(WorkOrderDataStore.class)
                .where(WorkOrderDataStore_Table.id.eq(id))
                .querySingle();
        // Null comes back both for a missing work order and for one whose observations are null.
        return workOrderDataStore != null? workOrderDataStore.getObservations(): null;
    }

    @Override
    public List<WorkOrder> deleteAllWorkOrderDereferenced() {
        NameAlias workOrderId = WorkOrderDataStore_Table.id.getNameAlias();

        // Work orders with at least one execution or at least one issue link are kept. A work
        // order with neither is deleted. This covers all users, periods and shops.
        Condition.In cluase = Condition.column(workOrderId).notIn(
                SQLite.select(WorkOrderDataStore_Table.id.withTable())
                        .from(WorkOrderDataStore.class)
                        .leftOuterJoin(WorkOrderExecutionDataStore.class).on(WorkOrderExecutionDataStore_Table.workOrderId.withTable()
                        .eq(WorkOrderDataStore_Table.id.withTable()))
                        .leftOuterJoin(IssueWorkOrderDataStore.class).on(IssueWorkOrderDataStore_Table.workOrderId.withTable()
                                .eq(WorkOrderDataStore_Table.id.withTable()))
                        .where(ConditionGroup.clause()
                                .or(WorkOrderExecutionDataStore_Table.workOrderId.withTable().isNotNull())
                                .or(IssueWorkOrderDataStore_Table.workOrderId.withTable().isNotNull()))
        );

        // All columns are selected so the rows can still be converted for the return value after
        // they are deleted.
        List<WorkOrderDataStore> workOrders = SQLite.select()
                .from(WorkOrderDataStore.class)
                .where(cluase)
                .queryList();
        // Each unreferenced work order is deleted through its own model, and the removed rows are
        // returned as domain objects so callers know what was dropped.
        for (WorkOrderDataStore workOrderDataStore : workOrders){
            workOrderDataStore.delete();
        }

        return WorkOrderModelConverter.convertListToDomainModel(workOrders);
    }


    @Override
    public boolean deleteSyncedWorkOrders(long userId, long shopId, long selectedPeriod){
        // Starts true, so an exception anywhere below reports that work orders remain and the
        // caller does not treat the shop and period as empty.
        boolean hasWorkOrders = true;
        try {
            // Work orders with a non-synced WorkOrderExecutionDataStore or IssueDataStore attached are kept
            NameAlias workOrderId = WorkOrderDataStore_Table.id.withTable().getNameAlias();

            // The subquery lists this user's work orders in the period and shop that have any
            // execution or issue with synced = false. An order with one unsynced execution is
            // listed and kept. An order whose executions are all synced and that has no issues is
            // not listed, because the null synced of an unmatched left join never equals false, so
            // it is deleted.
            Condition.In cluase = Condition.column(workOrderId).notIn(
                    SQLite.select(WorkOrderDataStore_Table.id.withTable())
                            .from(WorkOrderDataStore.class)
                            .leftOuterJoin(WorkOrderExecutionDataStore.class).on(WorkOrderExecutionDataStore_Table.workOrderId.withTable()
                            .eq(WorkOrderDataStore_Table.id.withTable()))
                            .leftOuterJoin(IssueWorkOrderDataStore.class).on(IssueWorkOrderDataStore_Table.workOrderId.withTable()
                                    .eq(WorkOrderDataStore_Table.id.withTable()))
                            .leftOuterJoin(IssueDataStore.class).on(IssueDataStore_Table.id.withTable()
                            .eq(IssueWorkOrderDataStore_Table.issueId.withTable()))
                            .innerJoin(WorkOrderUserDataStore.class)
                            .on(WorkOrderUserDataStore_Table.workOrderId.withTable()
                                    .eq(WorkOrderDataStore_Table.id.withTable()))
                            .where(WorkOrderDataStore_Table.periodId.withTable()
                                    .eq(selectedPeriod))
                            .and(WorkOrderDataStore_Table.shopId.withTable().eq(shopId))
                            .and(WorkOrderUserDataStore_Table.userId.withTable().eq(userId))
                            .and(ConditionGroup.clause()
                                    .or(WorkOrderExecutionDataStore_Table.synced.withTable().eq(false))
                                    .or(IssueDataStore_Table.synced.withTable().eq(false)))
            );

            // Only the id column is selected, so the models carry just ids, which is all the
            // delete loop reads.
            List<WorkOrderDataStore> workOrders = SQLite.select(WorkOrderDataStore_Table.id.withTable())
                    .from(WorkOrderDataStore.class)
                    .innerJoin(WorkOrderUserDataStore.class)
                    .on(WorkOrderUserDataStore_Table.workOrderId.withTable()
                            .eq(WorkOrderDataStore_Table.id.withTable()))
                    .where(WorkOrderDataStore_Table.periodId.withTable()
                            .eq(selectedPeriod))
                    .and(WorkOrderDataStore_Table.shopId.withTable().eq(shopId))
                    .and(WorkOrderUserDataStore_Table.userId.withTable().eq(userId))
                    .and(cluase)
                    .queryList();
            for(WorkOrderDataStore workOrderDataStore : workOrders){
                // This statement removes only WorkOrderDataStore rows, matched by id.
                SQLite.delete()
                        .from(WorkOrderDataStore.class)
                        .where(WorkOrderDataStore_Table.id.eq(workOrderDataStore.getId()))
                        .execute();
            }

            // The count is taken after the deletes, so true means work orders with unsynced
            // executions or issues remain for this user, period and shop.
            long count = SQLite.selectCountOf()
                    .from(WorkOrderDataStore.class)
                    .innerJoin(WorkOrderUserDataStore.class)
                    .on(WorkOrderUserDataStore_Table.workOrderId.withTable()
                            .eq(WorkOrderDataStore_Table.id.withTable()))
                    .where(WorkOrderDataStore_Table.periodId.withTable()
                            .eq(selectedPeriod))
                    .and(WorkOrderDataStore_Table.shopId.withTable().eq(shopId))
                    .and(WorkOrderUserDataStore_Table.userId.withTable().eq(userId))
                    .count();

            hasWorkOrders = count > 0;
        } catch (Exception e){
            e.printStackTrace();
        }
        return hasWorkOrders;
    }

    @Override
    public List<String> getWorkOrderItems(long userId, long periodId, long shopId, int offset, int number) {
        List<String> list = null;
        try {
            // Returns the distinct item values for the user, period and shop in ascending order,
            // skipping offset values and returning at most number; the list stays null if the
            // query fails.
            list = WorkOrderItemModelConverter.convertListToDomainModel(SQLite.select(WorkOrderDataStore_Table.item.distinct().as("item"))
                    .from(WorkOrderDataStore.class)
                    .innerJoin(WorkOrderUserDataStore.class)
                    .on(WorkOrderUserDataStore_Table.workOrderId.withTable()
                            .eq(WorkOrderDataStore_Table.id.withTable()))
                    .where(WorkOrderDataStore_Table.periodId.withTable()
                            .eq(periodId))
                    .and(WorkOrderDataStore_Table.shopId.withTable().eq(shopId))
                    .and(WorkOrderUserDataStore_Table.userId.withTable().eq(userId))
                    .offset(offset)
                    .limit(number)
                    .orderBy(WorkOrderDataStore_Table.item, true)
                    .queryCustomList(WorkOrderItemQuery.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    @Override
    public long getWorkOrderUpdatedDate(long id) {
        try {
            WorkOrderDataStore workOrderDataStore = SQLite.select()
                    .from(WorkOrderDataStore.class)
                    .where(WorkOrderDataStore_Table.id.eq(id))
                    .querySingle();
            if (workOrderDataStore != null) {
                return workOrderDataStore.getTimestamp();
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        // -1 covers both a missing work order and a failed query; otherwise the stored timestamp
        // is returned.
        return -1;
    }


    @Override
    public void onError(int errorCode) {
        // Service errors go to the most recently stored callback, which may belong to a later
        // database request if one ran in between.
        callback.onError(errorCode);
    }


    @Override
    public JSONArray getJSONLog() {

        // The window runs from FOR_LOG_MILLIS before now up to now, inclusive at both ends, and is
        // capped at ENTRY_LIMIT rows with no ordering applied.
        long endTime = System.currentTimeMillis();
        long startTime = endTime - FOR_LOG_MILLIS;
        List<WorkOrderDataStore> workOrderDataStoreList = SQLite.select()
                .from(WorkOrderDataStore.class)
                .where(WorkOrderDataStore_Table.timestamp.greaterThanOrEq(startTime))
                .and(WorkOrderDataStore_Table.timestamp.lessThanOrEq(endTime))
                .limit(ENTRY_LIMIT)
                .queryList();

        JSONArray jsonArray = new JSONArray();
        for (WorkOrderDataStore log : workOrderDataStoreList) {
            jsonArray.put(toJSON(log));
        }
        return jsonArray;
    }


    /**
     * Copies the stored work order's fields into a flat JSON object under their column names; if a
     * put throws JSONException, the assignment never completes and null is returned, which
     * getJSONLog passes to the array as is.
     */
    private JSONObject toJSON(WorkOrderDataStore workOrder){
        JSONObject jsonObject = null;

        try {
            jsonObject = new JSONObject()
                    .put("id", workOrder.getId())
                    .put("timestamp", workOrder.getTimestamp())
                    .put("countryId", workOrder.getCountryId())
                    .put("codeExt", workOrder.getCodeExt())
                    .put("campaignId", workOrder.getCampaignId())
                    .put("operatorId", workOrder.getOperatorId())
                    .put("operatorDescription", workOrder.getOperatorDescription())
                    .put("creativityId", workOrder.getCreativityId())
                    .put("creativityDescription", workOrder.getCreativityDescription())
                    .put("item", workOrder.getItem())
                    .put("itemFamily", workOrder.getItemFamily())
                    .put("advertiser", workOrder.getAdvertiser())
                    .put("product", workOrder.getProduct())
                    .put("scheduledDate", workOrder.getScheduledDate())
                    .put("scheduledQuantity", workOrder.getScheduledQuantity())
                    .put("executedQuantity", workOrder.getExecutedQuantity())
                    .put("observations", workOrder.getObservations())
                    .put("comments", workOrder.getComments())
                    .put("shopId", workOrder.getShopId())
                    .put("workOrderTypeId", workOrder.getWorkOrderTypeId())
                    .put("periodId", workOrder.getPeriodId())
                    .put("userId", workOrder.getUserId())
                    .put("issueCount", workOrder.getIssueCount())
                    .put("activityCode", workOrder.getActivityCode());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }
}
