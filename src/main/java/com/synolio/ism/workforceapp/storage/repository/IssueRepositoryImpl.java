/*
 * Stores field-reported issues in the local DBFlow database and prepares them for upload.
 * insertIssue timestamps and saves a new issue. The query methods select unsynced issues joined
 * with either their work-order link or their shop link, plus an optional location, and leave out
 * any issue that still has unsynced media. Each result is mapped onto a query-model class through
 * column aliases. The send methods pass such a row and its media to the execution API;
 * updateSynced then flags the issue, and deleteAllSendIssues purges flagged rows. The remaining
 * methods report on stored issues: latest issue time, per-work-order history, unsynced counts and
 * a JSON dump of recent rows.
 */
package com.synolio.ism.workforceapp.storage.repository;

import com.raizlabs.android.dbflow.sql.language.Condition;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.synolio.ism.workforceapp.domain.model.Issue;
import com.synolio.ism.workforceapp.domain.model.IssueHistory;
import com.synolio.ism.workforceapp.domain.repository.IRawRepository;
import com.synolio.ism.workforceapp.domain.repository.IssueRepository;
import com.synolio.ism.workforceapp.network.datasource.ExecutionAPI;
import com.synolio.ism.workforceapp.network.datasource.impl.ExecutionAPIImpl;
import com.synolio.ism.workforceapp.storage.model.IssueDataStore;
import com.synolio.ism.workforceapp.storage.model.IssueDataStore_Table;
import com.synolio.ism.workforceapp.storage.model.IssueShopDataStore;
import com.synolio.ism.workforceapp.storage.model.IssueShopDataStore_Table;
import com.synolio.ism.workforceapp.storage.model.IssueTypeDataStore;
import com.synolio.ism.workforceapp.storage.model.IssueTypeDataStore_Table;
import com.synolio.ism.workforceapp.storage.model.IssueWorkOrderDataStore;
import com.synolio.ism.workforceapp.storage.model.IssueWorkOrderDataStore_Table;
import com.synolio.ism.workforceapp.storage.model.LocationLoggDataStore;
import com.synolio.ism.workforceapp.storage.model.LocationLoggDataStore_Table;
import com.synolio.ism.workforceapp.storage.model.MediaDataStore;
import com.synolio.ism.workforceapp.storage.model.MediaDataStore_Table;
import com.synolio.ism.workforceapp.storage.model.MediaIssueDataStore;
import com.synolio.ism.workforceapp.storage.model.MediaIssueDataStore_Table;
import com.synolio.ism.workforceapp.storage.model.WorkOrderDataStore;
import com.synolio.ism.workforceapp.storage.model.WorkOrderDataStore_Table;
import com.synolio.ism.workforceapp.storage.model.converter.IssueHistoryModelConverter;
import com.synolio.ism.workforceapp.storage.model.converter.IssueModelConverter;
import com.synolio.ism.workforceapp.storage.model.query.IssueJoinShopQueryModel;
import com.synolio.ism.workforceapp.storage.model.query.IssueJoinWorkOrderQueryModel;
import com.synolio.ism.workforceapp.storage.model.query.IssueTypeMediaJoinQueryModel;
import com.synolio.ism.workforceapp.storage.model.query.MediaJoinExecutionQueryModel;
import com.synolio.ism.workforceapp.storage.model.query.TimestampQuery;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IssueRepositoryImpl implements IssueRepository, IRawRepository {

    private static final String TAG = "IRepoImpl";

    /**
     * The aliases rename result columns to the names the query-model classes read. The issue time
     * appears as "date" in work-order rows and as "timestamp" in shop rows, so changing an alias
     * string breaks that mapping.
     */
    private static final LongProperty ALIAS_DATE =
            IssueDataStore_Table.time.withTable().as("date");
    private static final IntProperty ALIAS_EXEC_QUANTITY =
            IssueDataStore_Table.quantity.withTable().as("execQuantity");

    private static final Property<String> ALIAS_COMMENT =
            IssueDataStore_Table.comments.withTable().as("comment");

    private static final LongProperty ALIAS_ISSUE_TYPE_ID =
            IssueDataStore_Table.issueType.withTable().as("issueTypeId");

    private static final LongProperty ALIAS_TIMESTAMP =
            IssueDataStore_Table.time.withTable().as("timestamp");


    /**
     * Created once with the constructor's token, so every send from this instance uses that token.
     */
    private ExecutionAPI workOrderExecutionMediaAPI;

    public IssueRepositoryImpl(String token) {
        workOrderExecutionMediaAPI = new ExecutionAPIImpl(token);
    }

    @Override
    public long insertIssue(Issue issue) {
        IssueDataStore newIssue = IssueModelConverter.convertToStorageModel(issue);
        // The creation time is set here, replacing any time from the domain model. The date
        // columns of the send queries, getLatestWorkorderIssueTime and getJSONLog's window all
        // read it.
        newIssue.setTime(System.currentTimeMillis());
        newIssue.insert();
        // The id is read after insert, once the row has been written.
        return newIssue.getId();
    }

    @Override
    public Integer updateSynced(long issueId) {
        // Returns null on success and the fixed code 400200 if the update throws. An id with no
        // matching row is not treated as an error.
        try {
            SQLite.
                    update(IssueDataStore.class).
                    set(IssueDataStore_Table.synced.eq(true)).
                    where(IssueDataStore_Table.id.eq(issueId))
                    .execute();
        } catch (Exception e) {
            e.printStackTrace();
            return 400200;
        }
        return null;
    }

    @Override
    public long deleteIssueById(long issueId) {
        // Returns the requested id whether or not a row existed.
        SQLite.
                delete().
                from(IssueDataStore.class).
                where(IssueDataStore_Table.id.eq(issueId)).
                execute();
        return issueId;
    }

    @Override
    public long deleteAllSendIssues() {
        // Removes every issue already flagged as synced; the returned 0 is not a count of deleted
        // rows.
        SQLite.
                delete().
                from(IssueDataStore.class).
                where(IssueDataStore_Table.synced.eq(true)).
                execute();
        return 0;
    }

    @Override
    public IssueJoinWorkOrderQueryModel getWorkOrderIssues(long id) {

        // The subquery lists issue ids linked to at least one unsynced media row, and NOT IN drops
        // those issues. For example, issue 7 with media 3 synced and media 4 unsynced is held back
        // until media 4 is synced. groupBy keeps each id once.
        Condition.In condition = Condition
                .column(IssueDataStore_Table.id.withTable().getNameAlias())
                .notIn(SQLite.select(MediaIssueDataStore_Table.idIssue.withTable())
                        .from(MediaIssueDataStore.class)
                        .innerJoin(MediaDataStore.class)
                        .on(MediaDataStore_Table.id.withTable()
                                .eq(MediaIssueDataStore_Table.idMedia.withTable()))
                        .where(MediaDataStore_Table.synced.withTable().eq(false))
                        .groupBy(MediaIssueDataStore_Table.idIssue));

        // The inner join keeps only issues linked to a work order. The left join keeps issues
        // without a location row, whose latitude and longitude are then null. queryCustomSingle
        // gives null when the issue is synced, has unsynced media or has no work-order link.
        return SQLite.select(IssueDataStore_Table.id.withTable(),
                IssueDataStore_Table.userId.withTable(),
                IssueWorkOrderDataStore_Table.workOrderId.withTable(),
                ALIAS_DATE,
                LocationLoggDataStore_Table.latitude.withTable(),
                LocationLoggDataStore_Table.longitude.withTable(),
                ALIAS_EXEC_QUANTITY,
                ALIAS_COMMENT,
                ALIAS_ISSUE_TYPE_ID)
                .from(IssueDataStore.class)
                .innerJoin(IssueWorkOrderDataStore.class)
                .on(IssueWorkOrderDataStore_Table.issueId.withTable()
                        .eq(IssueDataStore_Table.id.withTable()))
                .leftOuterJoin(LocationLoggDataStore.class)
                .on(LocationLoggDataStore_Table.id.withTable()
                        .eq(IssueDataStore_Table.locationId.withTable())).where(condition)
                .and(IssueDataStore_Table.synced.eq(false))
                .and(IssueDataStore_Table.id.withTable().eq(id))
                .queryCustomSingle(IssueJoinWorkOrderQueryModel.class);
    }

    @Override
    public List<IssueJoinWorkOrderQueryModel> getWorkOrderIssuesToSend() {

        // Same media condition as in getWorkOrderIssues.
        Condition.In condition = Condition
                .column(IssueDataStore_Table.id.withTable().getNameAlias())
                .notIn(SQLite.select(MediaIssueDataStore_Table.idIssue.withTable())
                        .from(MediaIssueDataStore.class)
                        .innerJoin(MediaDataStore.class)
                        .on(MediaDataStore_Table.id.withTable()
                                .eq(MediaIssueDataStore_Table.idMedia.withTable()))
                        .where(MediaDataStore_Table.synced.withTable().eq(false))
                        .groupBy(MediaIssueDataStore_Table.idIssue));

        // Same query as getWorkOrderIssues without the id filter: every unsynced work-order issue
        // whose linked media, if any, are all synced.
        return SQLite.select(IssueDataStore_Table.id.withTable(),
                IssueDataStore_Table.userId.withTable(),
                IssueWorkOrderDataStore_Table.workOrderId.withTable(),
                ALIAS_DATE,
                LocationLoggDataStore_Table.latitude.withTable(),
                LocationLoggDataStore_Table.longitude.withTable(),
                ALIAS_EXEC_QUANTITY,
                ALIAS_COMMENT,
                ALIAS_ISSUE_TYPE_ID)
                .from(IssueDataStore.class)
                .innerJoin(IssueWorkOrderDataStore.class)
                .on(IssueWorkOrderDataStore_Table.issueId.withTable()
                        .eq(IssueDataStore_Table.id.withTable()))
                .leftOuterJoin(LocationLoggDataStore.class)
                .on(LocationLoggDataStore_Table.id.withTable()
                        .eq(IssueDataStore_Table.locationId.withTable())).where(condition)
                .and(IssueDataStore_Table.synced.eq(false))
                .queryCustomList(IssueJoinWorkOrderQueryModel.class);
    }

    @Override
    public IssueJoinShopQueryModel getShopIssues(long id) {
        // Same media condition as in getWorkOrderIssues.
        Condition.In condition = Condition
                .column(IssueDataStore_Table.id.withTable().getNameAlias())
                .notIn(SQLite.select(MediaIssueDataStore_Table.idIssue.withTable())
                        .from(MediaIssueDataStore.class)
                        .innerJoin(MediaDataStore.class)
                        .on(MediaDataStore_Table.id.withTable()
                                .eq(MediaIssueDataStore_Table.idMedia.withTable()))
                        .where(MediaDataStore_Table.synced.withTable().eq(false))
                        .groupBy(MediaIssueDataStore_Table.idIssue));

        // Shop variant: it joins the shop link instead of the work-order link, adds periodId and
        // exposes the time as "timestamp" rather than "date". It returns null under the same
        // conditions as getWorkOrderIssues.
        return SQLite.select(IssueDataStore_Table.id.withTable(),
                IssueDataStore_Table.userId.withTable(),
                IssueShopDataStore_Table.shopId.withTable(),
                IssueDataStore_Table.periodId.withTable(),
                ALIAS_TIMESTAMP,
                LocationLoggDataStore_Table.latitude.withTable(),
                LocationLoggDataStore_Table.longitude.withTable(),
                ALIAS_EXEC_QUANTITY,
                ALIAS_COMMENT,
                ALIAS_ISSUE_TYPE_ID)
                .from(IssueDataStore.class)
                .innerJoin(IssueShopDataStore.class)
                .on(IssueShopDataStore_Table.issueId.withTable()
                        .eq(IssueDataStore_Table.id.withTable()))
                .leftOuterJoin(LocationLoggDataStore.class)
                .on(LocationLoggDataStore_Table.id.withTable()
                        .eq(IssueDataStore_Table.locationId.withTable())).where(condition)
                .and(IssueDataStore_Table.synced.eq(false))
                .and(IssueDataStore_Table.id.withTable().eq(id))
                .queryCustomSingle(IssueJoinShopQueryModel.class);
    }

    @Override
    public List<IssueJoinShopQueryModel> getShopIssuesToSend() {
        // Same media condition as in getWorkOrderIssues.
        Condition.In condition = Condition
                .column(IssueDataStore_Table.id.withTable().getNameAlias())
                .notIn(SQLite.select(MediaIssueDataStore_Table.idIssue.withTable())
                        .from(MediaIssueDataStore.class)
                        .innerJoin(MediaDataStore.class)
                        .on(MediaDataStore_Table.id.withTable()
                                .eq(MediaIssueDataStore_Table.idMedia.withTable()))
                        .where(MediaDataStore_Table.synced.withTable().eq(false))
                        .groupBy(MediaIssueDataStore_Table.idIssue));

        // Every unsynced shop issue whose linked media, if any, are all synced.
        return SQLite.select(IssueDataStore_Table.id.withTable(),
                IssueDataStore_Table.userId.withTable(),
                IssueShopDataStore_Table.shopId.withTable(),
                IssueDataStore_Table.periodId.withTable(),
                ALIAS_TIMESTAMP,
                LocationLoggDataStore_Table.latitude.withTable(),
                LocationLoggDataStore_Table.longitude.withTable(),
                ALIAS_EXEC_QUANTITY,
                ALIAS_COMMENT,
                ALIAS_ISSUE_TYPE_ID)
                .from(IssueDataStore.class)
                .innerJoin(IssueShopDataStore.class)
                .on(IssueShopDataStore_Table.issueId.withTable()
                        .eq(IssueDataStore_Table.id.withTable()))
                .leftOuterJoin(LocationLoggDataStore.class)
                .on(LocationLoggDataStore_Table.id.withTable()
                        .eq(IssueDataStore_Table.locationId.withTable())).where(condition)
                .and(IssueDataStore_Table.synced.eq(false))
                .queryCustomList(IssueJoinShopQueryModel.class);
    }


    @Override
    public Integer sendWorkOrderIssueToWS(IssueJoinWorkOrderQueryModel issue,
                                          List<MediaJoinExecutionQueryModel> mediaWODetailsList,
                                          String deviceId) {
        // Returns the API's result unchanged; this method does not touch the synced flag.
        return workOrderExecutionMediaAPI.updateWorkOrderIssue(issue, mediaWODetailsList, deviceId);
    }

    @Override
    public Integer sendShopIssueToWS(IssueJoinShopQueryModel issue,
                                     List<MediaJoinExecutionQueryModel> mediaIssueDetailsList,
                                     String deviceId) {
        return workOrderExecutionMediaAPI.updateShopIssue(issue, mediaIssueDetailsList, deviceId);
    }

    @Override
    public long getLatestWorkorderIssueTime(long userId, long shopId, long periodId) {
        // shopId and periodId are matched on the work order, not the issue, so only issues linked
        // to a work order count. Ordering by time with ascending set to false puts the newest
        // first, so the single row holds the latest time.
        TimestampQuery result = SQLite.select(IssueDataStore_Table.time.withTable().as("timestamp"))
                .from(IssueWorkOrderDataStore.class)
                .innerJoin(IssueDataStore.class)
                .on(IssueWorkOrderDataStore_Table.issueId.withTable().
                        eq(IssueDataStore_Table.id.withTable()))
                .innerJoin(WorkOrderDataStore.class)
                .on(IssueWorkOrderDataStore_Table.workOrderId.withTable().
                        eq(WorkOrderDataStore_Table.id.withTable()))
                .where(IssueDataStore_Table.userId.withTable().eq(userId))
                .and(WorkOrderDataStore_Table.shopId.withTable().eq(shopId))
                .and(WorkOrderDataStore_Table.periodId.withTable().eq(periodId))
                .orderBy(IssueDataStore_Table.time.withTable(), false)
                .queryCustomSingle(TimestampQuery.class);

        // 0 when the user has no matching issue for that shop and period.
        return result != null ? result.getTimestamp() : 0;
    }

    @Override
    public boolean hasIssuesToSend(long userId) {
        // Counts all of this user's unsynced issues, including those held back for unsynced media.
        // It can therefore be true while getWorkOrderIssuesToSend and getShopIssuesToSend return
        // nothing for that user.
        long count = SQLite.selectCountOf()
                .from(IssueDataStore.class)
                .where(IssueDataStore_Table.synced.eq(false))
                .and(IssueDataStore_Table.userId.eq(userId)).count();
        return count > 0;
    }

    @Override
    public List<IssueHistory> getWorkOrderHistoryIssues(long userId, long workOrderId) {
        // Lists one user's issues for one work order, synced or not, together with their type
        // description. The inner join on IssueTypeDataStore drops issues whose type row is
        // missing. Rows are read as IssueTypeMediaJoinQueryModel and then converted to history
        // entries.
        return IssueHistoryModelConverter.convertListToDomainModel(SQLite.select(
                IssueDataStore_Table.id.withTable(),
                IssueTypeDataStore_Table.typeDescription.withTable(),
                IssueDataStore_Table.comments.withTable(),
                IssueDataStore_Table.quantity.withTable())
                .from(IssueWorkOrderDataStore.class)
                .innerJoin(IssueDataStore.class)
                .on(IssueDataStore_Table.id.withTable().
                        eq(IssueWorkOrderDataStore_Table.issueId.withTable()))
                .innerJoin(WorkOrderDataStore.class)
                .on(WorkOrderDataStore_Table.id.withTable().
                        eq(IssueWorkOrderDataStore_Table.workOrderId.withTable()))
                .innerJoin(IssueTypeDataStore.class)
                .on(IssueTypeDataStore_Table.id.withTable().
                        eq(IssueDataStore_Table.issueType.withTable()))
                .where(WorkOrderDataStore_Table.id.withTable().eq(workOrderId))
                .and(IssueDataStore_Table.userId.withTable().eq(userId))
                .queryCustomList(IssueTypeMediaJoinQueryModel.class));
    }

    @Override
    public boolean isAnyDataUnsynced() {
        // Unlike hasIssuesToSend, this counts unsynced issues of every user.
        long count = SQLite.selectCountOf()
                .from(IssueDataStore.class)
                .where(IssueDataStore_Table.synced.is(false)).count();
        return count > 0;
    }

    @Override
    public long countRegistersUnsynced() {
        // Same count as isAnyDataUnsynced, returned as a number.
        return SQLite.selectCountOf()
                .from(IssueDataStore.class)
                .where(IssueDataStore_Table.synced.is(false)).count();
    }

    @Override
    public JSONArray getJSONLog() {
        // FOR_LOG_MILLIS is an inherited constant. Rows stamped at or after now minus that window
        // are included, so a one-day window keeps the issues inserted in the last 24 hours.
        long fromTime = System.currentTimeMillis() - FOR_LOG_MILLIS;
        List<IssueDataStore> results =
                SQLite.select()
                        .from(IssueDataStore.class)
                        .where(IssueDataStore_Table.time.withTable()
                                .greaterThanOrEq(fromTime))
                        .queryList();
        JSONArray jsonArray = new JSONArray();
        for (IssueDataStore log : results) {
            jsonArray.put(toJSON(log));
        }
        return jsonArray;
    }

    /**
     * Copies each stored column under its own field name. If building the object throws
     * JSONException, null is returned, and getJSONLog puts that null into the array for this row.
     */
    private JSONObject toJSON(IssueDataStore log) {
        try {
            return new JSONObject()
                    .put("id", log.getId())
                    .put("issueType", log.getIssueType())
                    .put("userId", log.getUserId())
                    .put("periodId", log.getPeriodId())
                    .put("comments", log.getComments())
                    .put("quantity", log.getQuantity())
                    .put("locationId", log.getLocationId())
                    .put("time", log.getTime())
                    .put("synced", log.isSynced());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
