/*
 * Stores and queries the links between issues and work orders in IssueWorkOrderDataStore. Besides
 * adding links, counting them per user and work order, pruning links whose issue is gone and
 * building a JSON log of the newest links, it uses a raw SQL aggregate to answer whether a user's
 * work orders in given shops and periods are unfinished. That check compares scheduled quantity
 * with executed quantity plus issue quantity.
 */
package com.synolio.ism.workforceapp.storage.repository;

import com.raizlabs.android.dbflow.sql.language.Condition;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.queriable.StringQuery;
import com.synolio.ism.workforceapp.domain.repository.IRawRepository;
import com.synolio.ism.workforceapp.domain.repository.IssueWorkOrderRepository;
import com.synolio.ism.workforceapp.storage.model.IssueDataStore;
import com.synolio.ism.workforceapp.storage.model.IssueDataStore_Table;
import com.synolio.ism.workforceapp.storage.model.IssueWorkOrderDataStore;
import com.synolio.ism.workforceapp.storage.model.IssueWorkOrderDataStore_Table;
import com.synolio.ism.workforceapp.storage.model.WorkOrderDataStore;
import com.synolio.ism.workforceapp.storage.model.WorkOrderDataStore_Table;
import com.synolio.ism.workforceapp.storage.model.WorkOrderUserDataStore;
import com.synolio.ism.workforceapp.storage.model.WorkOrderUserDataStore_Table;
import com.synolio.ism.workforceapp.storage.model.query.WorkOrderIssueCountQueryModel;
import com.synolio.ism.workforceapp.storage.util.RawQueryUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IssueWorkOrderRepositoryImpl implements IssueWorkOrderRepository, IRawRepository {

    private static final String TAG = "ISRepoImpl";

    @Override
    public long insertIssueWorkOrder(long issueId, long workOrderId) {
        IssueWorkOrderDataStore issueWorkOrderDataStore = new IssueWorkOrderDataStore(issueId, workOrderId);
        issueWorkOrderDataStore.insert();
        // Returns the id read from the model after insert.
        return issueWorkOrderDataStore.getId();
    }

    @Override
    public int getIssueWorkOrderCount(long userId, long workOrderId) {
        // Rows match only when the user is assigned the work order through WorkOrderUserDataStore
        // and the work order exists; otherwise the subquery is empty and the count is 0. Example:
        // user 3 assigned work order 12, which has two issue links, gives 2.
        List<IssueWorkOrderDataStore> result = SQLite.select().
                from(IssueWorkOrderDataStore.class)
                .where(Condition.column(IssueWorkOrderDataStore_Table.workOrderId.getNameAlias())
                        .in(SQLite.select(WorkOrderUserDataStore_Table.workOrderId.withTable())
                                .from(WorkOrderUserDataStore.class)
                                .innerJoin(WorkOrderDataStore.class)
                                .on(WorkOrderDataStore_Table.id.withTable().eq(WorkOrderUserDataStore_Table.workOrderId.withTable()))
                                .where(WorkOrderUserDataStore_Table.userId.eq(userId),
                                        WorkOrderUserDataStore_Table.workOrderId.eq(workOrderId))
                                .groupBy(WorkOrderUserDataStore_Table.workOrderId))).queryList();
        return result.size();
    }

    @Override
    public Boolean hasUnfinishedWorkOrders(long userId, List<Long> periodIds, List<Long> shopIds) {

        // Sums over the user's work orders in the given shops and periods. scheduledQuantity comes
        // from the work order, executedQuantity is its stored executed quantity plus all
        // WorkOrderExecutionDataStore quantities, and issueCount is the summed quantity of linked
        // issues. Each inner sum falls back to 0 when a work order has no executions or issues.
        // The id lists are copied and joined by RawQueryUtils.parseListToCsvString into the IN
        // clauses.
        String query = "" +
                "SELECT SUM(wo.scheduledQuantity) AS scheduledQuantity, SUM(woeg.executedQuantity) AS executedQuantity, SUM(iwo.issueCount) AS issueCount\n" +
                " FROM WorkOrderDataStore AS wo\n" +
                " JOIN WorkOrderUserDataStore AS wou ON wou.workOrderId = wo.id\n " +
                " LEFT OUTER JOIN (\n" +
                " SELECT IssueWorkOrderDataStore.workOrderId AS id, IFNULL(sum(quantity),0) AS issueCount\n" +
                " FROM IssueWorkOrderDataStore\n" +
                " LEFT OUTER JOIN IssueDataStore ON IssueDataStore.id = IssueWorkOrderDataStore.issueId\n" +
                " GROUP BY IssueWorkOrderDataStore.workOrderId\n" +
                " ) AS iwo ON iwo.id = wo.id\n" +
                " JOIN (\n SELECT WorkOrderDataStore.id, WorkOrderDataStore.executedQuantity+ \n" +
                "  IFNULL(sum(quantity),0) AS executedQuantity\n " +
                " FROM WorkOrderDataStore \n" +
                " LEFT OUTER JOIN WorkOrderExecutionDataStore ON WorkOrderExecutionDataStore.workOrderId=WorkOrderDataStore.id\n " +
                " GROUP BY WorkOrderDataStore.id\n " +
                " ) AS woeg ON woeg.id = wo.id\n " +
                " WHERE wou.userId=" + userId + " " +
                " AND wo.shopId IN (" + RawQueryUtils.parseListToCsvString(new ArrayList<>(shopIds)) + ")" +
                " AND wo.periodId IN (" + RawQueryUtils.parseListToCsvString(new ArrayList<>(periodIds)) + ")\n ";

        try {
            WorkOrderIssueCountQueryModel model = new StringQuery<>(WorkOrderIssueCountQueryModel.class, query).querySingle();
            // Unfinished means the scheduled total exceeds executed plus issues. Example:
            // scheduled 10, executed 6 and issues 3 gives 10 > 9, so true; with issues at 4 the
            // sum of 10 is not exceeded, so false.
            return model.getScheduledQuantity() > (model.getExecutedQuantity() + model.getIssueCount());
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure is printed and reported as null, including a query that returns no row
            // and so yields a null model; null means the answer could not be computed.
            return null;
        }
    }

    @Override
    public long deleteAllIssueWorkOrderDereferenced() {
        // Removes links whose issueId no longer joins to an IssueDataStore row; callers receive 0
        // whatever was deleted.
        SQLite.delete().
                from(IssueWorkOrderDataStore.class)
                .where(Condition.column(IssueWorkOrderDataStore_Table.id.getNameAlias())
                        .notIn(SQLite.select(IssueWorkOrderDataStore_Table.id.withTable()).
                                from(IssueWorkOrderDataStore.class).
                                innerJoin(IssueDataStore.class).
                                on(IssueDataStore_Table.id.withTable().eq(IssueWorkOrderDataStore_Table.issueId.withTable())))).execute();
        return 0;
    }

    /**
     * Returns at most ENTRY_LIMIT links, newest first by descending id.
     */
    @Override
    public JSONArray getJSONLog() {
        //Get list of latest entries
        List<IssueWorkOrderDataStore> logList = SQLite.select()
                .from(IssueWorkOrderDataStore.class)
                .orderBy(IssueWorkOrderDataStore_Table.id.withTable(), false)
                .limit(ENTRY_LIMIT)
                .queryList();
        JSONArray jsonArray = new JSONArray();
        //Transform to JSONObjects
        for (IssueWorkOrderDataStore log : logList) {
            JSONObject jsonObject = toJSON(log);
            jsonArray.put(jsonObject);
        }
        return jsonArray;
    }

    /**
     * Maps a link to its id, issueId and workOrderId. On a JSONException it prints the trace and
     * returns null, which getJSONLog adds to the array as it is.
     */
    private JSONObject toJSON(IssueWorkOrderDataStore log) {
        try {
            return new JSONObject()
                    .put("id", log.getId())
                    .put("issueId", log.getIssueId())
                    .put("workOrderId", log.getWorkOrderId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
