/*
 * Stores work order executions locally through DBFlow and hands them to the execution web API.
 * Executions are inserted unsynced. getWorkOrderExecutionToSend and getWorkOrderExecution pick
 * unsynced rows whose linked media are all synced, joined with their logged location.
 * sendWorkOrderExecutionToWS posts one execution with its media, QR codes and device id,
 * updateSynced marks it sent, and deleteAllSendWorkOrderExecution removes synced rows along with
 * their QR records. The synced flags on the execution and media tables are the shared state that
 * orders this cycle, while other methods count unsynced rows, sum quantities, find the latest
 * execution time and export recent rows as JSON.
 */
package com.synolio.ism.workforceapp.storage.repository;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.Condition;
import com.raizlabs.android.dbflow.sql.language.Join;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.synolio.ism.workforceapp.domain.model.Media;
import com.synolio.ism.workforceapp.domain.model.MediaJoinWorkOrderExecution;
import com.synolio.ism.workforceapp.domain.model.WorkOrderExecJoin;
import com.synolio.ism.workforceapp.domain.model.WorkOrderExecution;
import com.synolio.ism.workforceapp.domain.repository.IRawRepository;
import com.synolio.ism.workforceapp.domain.repository.WorkOrderExecutionRepository;
import com.synolio.ism.workforceapp.network.datasource.ExecutionAPI;
import com.synolio.ism.workforceapp.network.datasource.impl.ExecutionAPIImpl;
import com.synolio.ism.workforceapp.storage.model.LocationLoggDataStore;
import com.synolio.ism.workforceapp.storage.model.LocationLoggDataStore_Table;
import com.synolio.ism.workforceapp.storage.model.MediaDataStore;
import com.synolio.ism.workforceapp.storage.model.MediaDataStore_Table;
import com.synolio.ism.workforceapp.storage.model.MediaWorkOrderDataStore;
import com.synolio.ism.workforceapp.storage.model.MediaWorkOrderDataStore_Table;
import com.synolio.ism.workforceapp.storage.model.QRDataStore;
import com.synolio.ism.workforceapp.storage.model.QRDataStore_Table;
import com.synolio.ism.workforceapp.storage.model.WorkOrderDataStore;
import com.synolio.ism.workforceapp.storage.model.WorkOrderDataStore_Table;
import com.synolio.ism.workforceapp.storage.model.WorkOrderExecutionDataStore;
import com.synolio.ism.workforceapp.storage.model.WorkOrderExecutionDataStore_Table;
import com.synolio.ism.workforceapp.storage.model.converter.MediaJoinWorkOrderExecModelConverter;
import com.synolio.ism.workforceapp.storage.model.converter.MediaModelConverter;
import com.synolio.ism.workforceapp.storage.model.converter.WorkOrderExecJoinModelConverter;
import com.synolio.ism.workforceapp.storage.model.converter.WorkOrderExecutionModelConverter;
import com.synolio.ism.workforceapp.storage.model.query.TimestampQuery;
import com.synolio.ism.workforceapp.storage.model.query.WorkOrderExecutionJoinQueryModel;
import com.synolio.ism.workforceapp.storage.model.query.WorkOrderExecutionMediaJoinQueryModel;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves both the domain repository and IRawRepository; the raw JSON export reads the same
 * execution table.
 */
public class WorkOrderExecutionRepositoryImpl implements WorkOrderExecutionRepository, IRawRepository {

    /**
     * Built once in the constructor and used only by sendWorkOrderExecutionToWS.
     */
    private ExecutionAPI workOrderExecutionMediaAPI;

    /**
     * Each instance binds one token to its API client, so a different token needs a new
     * repository.
     */
    public WorkOrderExecutionRepositoryImpl(String token) {
        this.workOrderExecutionMediaAPI = new ExecutionAPIImpl(token);
    }

    /**
     * Converts the domain model to a storage row, inserts it and returns the row's id as it stands
     * after insert().
     */
    @Override
    public long insertWorkOrderExecutionMedia(WorkOrderExecution workOrderExecution) {
        WorkOrderExecutionDataStore workOrderExecutionDataStore = WorkOrderExecutionModelConverter.convertToStorageModel(workOrderExecution);
        workOrderExecutionDataStore.insert();
        return workOrderExecutionDataStore.getId();
    }

    @Override
    public List<WorkOrderExecJoin> getWorkOrderExecutionToSend() {
        // Collects the ids of executions that have at least one linked media row with synced
        // false; groupBy lists each id once. Example: execution 5 linked to media 8 (synced) and 9
        // (unsynced) is listed, so it is excluded below.
        Where<MediaWorkOrderDataStore> subQueryMediaJoinWorkOrder =
            SQLite.select(MediaWorkOrderDataStore_Table.idWorkOrderExecution.withTable())
                .from(MediaWorkOrderDataStore.class)
                .innerJoin(MediaDataStore.class)
                .on(MediaDataStore_Table.id.withTable().eq(MediaWorkOrderDataStore_Table.idMedia.withTable()))
                .where(MediaDataStore_Table.synced.withTable().eq(false))
                .groupBy(MediaWorkOrderDataStore_Table.idWorkOrderExecution);
        // Executions with an unsynced media wait until their media are sent.
        Condition.In condition =
                Condition.column(WorkOrderExecutionDataStore_Table.id.withTable().getNameAlias()).notIn(subQueryMediaJoinWorkOrder);

        // The left outer join keeps executions that have no location row, leaving latitude and
        // longitude null. The aliases date and execQuantity name the columns that
        // WorkOrderExecutionJoinQueryModel reads.
        Where<WorkOrderExecutionDataStore> queryModelStage = SQLite.select(WorkOrderExecutionDataStore_Table.id.withTable()
                , WorkOrderExecutionDataStore_Table.userId.withTable()
                , WorkOrderExecutionDataStore_Table.workOrderId.withTable()
                , WorkOrderExecutionDataStore_Table.timestamp.as("date")
                , WorkOrderExecutionDataStore_Table.executionCode
                , LocationLoggDataStore_Table.latitude
                , LocationLoggDataStore_Table.longitude
                , WorkOrderExecutionDataStore_Table.quantity.as("execQuantity"))
                .from(WorkOrderExecutionDataStore.class)
                .join(LocationLoggDataStore.class, Join.JoinType.LEFT_OUTER)
                .on(LocationLoggDataStore_Table.id.withTable()
                        .eq(WorkOrderExecutionDataStore_Table.locationId.withTable()))
                .where(WorkOrderExecutionDataStore_Table.synced.withTable().eq(false))
                .and(condition);

        // The queried list holds every unsynced execution outside the subquery and is empty when
        // none qualify.
        return WorkOrderExecJoinModelConverter.convertListToDomainModel(queryModelStage
                .queryCustomList(WorkOrderExecutionJoinQueryModel.class));
    }

    @Override
    public WorkOrderExecJoin getWorkOrderExecution(long workOrderExecutionId) {
        // Repeats the unsynced-media subquery from getWorkOrderExecutionToSend, so a single
        // execution is returned only under the same rule as the batch.
        Where<MediaWorkOrderDataStore> subQueryMediaJoinWorkOrder =
                SQLite.select(MediaWorkOrderDataStore_Table.idWorkOrderExecution.withTable())
                        .from(MediaWorkOrderDataStore.class)
                        .innerJoin(MediaDataStore.class)
                        .on(MediaDataStore_Table.id.withTable().eq(MediaWorkOrderDataStore_Table.idMedia.withTable()))
                        .where(MediaDataStore_Table.synced.withTable().eq(false))
                        .groupBy(MediaWorkOrderDataStore_Table.idWorkOrderExecution);
        // Executions with an unsynced media wait until their media are sent.
        Condition.In condition =
                Condition.column(WorkOrderExecutionDataStore_Table.id.withTable().getNameAlias()).notIn(subQueryMediaJoinWorkOrder);

        // Same projection as getWorkOrderExecutionToSend, narrowed to one id. If that execution is
        // already synced, waits for a photo or does not exist, queryCustomSingle yields null and that null goes to
        // the converter.
        Where<WorkOrderExecutionDataStore> queryModel = SQLite
                .select(WorkOrderExecutionDataStore_Table.id.withTable()
                        , WorkOrderExecutionDataStore_Table.userId.withTable()
                        , WorkOrderExecutionDataStore_Table.workOrderId.withTable()
                        , WorkOrderExecutionDataStore_Table.timestamp.as("date")
                        , WorkOrderExecutionDataStore_Table.executionCode.withTable()
                        , LocationLoggDataStore_Table.latitude
                        , LocationLoggDataStore_Table.longitude
                        , WorkOrderExecutionDataStore_Table.quantity.as("execQuantity"))
                .from(WorkOrderExecutionDataStore.class)
                .join(LocationLoggDataStore.class, Join.JoinType.LEFT_OUTER)
                .on(LocationLoggDataStore_Table.id.withTable()
                        .eq(WorkOrderExecutionDataStore_Table.locationId.withTable()))
                .where(WorkOrderExecutionDataStore_Table.synced.withTable().eq(false))
                .and(WorkOrderExecutionDataStore_Table.id.withTable().eq(workOrderExecutionId))
                .and(condition);

        return WorkOrderExecJoinModelConverter.convertToDomainModel(queryModel.
                queryCustomSingle(WorkOrderExecutionJoinQueryModel.class));
    }

    /**
     * Converts the execution and its media list back to storage models and returns whatever
     * updateWorkOrderExecution returns. The local synced flag is left as it is here; updateSynced
     * is what sets it.
     */
    @Override
    public Integer sendWorkOrderExecutionToWS(WorkOrderExecJoin execution
            , List<MediaJoinWorkOrderExecution> mediaList, List<String> qrCodeList, String androidId) {

        return workOrderExecutionMediaAPI.updateWorkOrderExecution(
                WorkOrderExecJoinModelConverter.convertToStorageModel(execution)
                , MediaJoinWorkOrderExecModelConverter.convertListToStorageModel(mediaList)
                , qrCodeList, androidId);
    }

    @Override
    public Integer updateSynced(long idExecution) throws Exception {
        // Sets synced to true on the row with that id; an unknown id updates nothing. Once set,
        // the row drops out of the to-send queries and becomes eligible for
        // deleteAllSendWorkOrderExecution.
        SQLite.update(WorkOrderExecutionDataStore.class)
                .set(WorkOrderExecutionDataStore_Table.synced.eq(true))
                .where(WorkOrderExecutionDataStore_Table.id.eq(idExecution))
                .execute();

        return null;
    }

    /**
     * Limited to one user and ignores the unsynced-media rule, so it is true even when that user's
     * only pending executions are still waiting for their media.
     */
    @Override
    public boolean hasExecutionToSend(long userId) {
        return SQLite.selectCountOf().from(WorkOrderExecutionDataStore.class)
                .where(WorkOrderExecutionDataStore_Table.synced.eq(false))
                .and(WorkOrderExecutionDataStore_Table.userId.eq(userId))
                .count() > 0;
    }

    /**
     * The inner joins let only executions with linked media contribute, and a media row appears
     * once per link. Synced and unsynced media are both returned, and the selected synced column
     * lets the caller tell them apart.
     */
    @Override
    public List<Media> getWorkOrderExecutionMedias(long idUser, long workOrderId) {
        Where<WorkOrderExecutionDataStore> queryModelStage = SQLite
                .select(MediaDataStore_Table.path.withTable(),
                        MediaDataStore_Table.timestamp.withTable(),
                        MediaDataStore_Table.locationId.withTable(),
                        MediaDataStore_Table.synced.withTable())
                .from(WorkOrderExecutionDataStore.class)
                .innerJoin(MediaWorkOrderDataStore.class)
                .on(WorkOrderExecutionDataStore_Table.id.withTable()
                        .eq(MediaWorkOrderDataStore_Table.idWorkOrderExecution))
                .innerJoin(MediaDataStore.class)
                .on(MediaWorkOrderDataStore_Table.idMedia.eq(MediaDataStore_Table.id.withTable()))
                .where(WorkOrderExecutionDataStore_Table.userId.eq(idUser))
                .and(WorkOrderExecutionDataStore_Table.workOrderId.withTable().eq(workOrderId));

        return MediaModelConverter.convertJoinListToDomainModel(queryModelStage
                .queryCustomList(WorkOrderExecutionMediaJoinQueryModel.class));
    }

    @Override
    public List<WorkOrderExecution> deleteAllSendWorkOrderExecution() {

        // Same unsynced-media subquery as the send queries: a synced execution that still has an
        // unsynced media row is kept until that media is synced too.
        Where<MediaWorkOrderDataStore> subQueryMediaJoinWorkOrder =
                SQLite.select(MediaWorkOrderDataStore_Table.idWorkOrderExecution.withTable())
                        .from(MediaWorkOrderDataStore.class)
                        .innerJoin(MediaDataStore.class)
                        .on(MediaDataStore_Table.id.withTable().eq(MediaWorkOrderDataStore_Table.idMedia.withTable()))
                        .where(MediaDataStore_Table.synced.withTable().eq(false))
                        .groupBy(MediaWorkOrderDataStore_Table.idWorkOrderExecution);
        // Writable handle on the named DBFlow database; the deletes below run on it so they take
        // part in its transactions.
        DatabaseWrapper database = FlowManager.getDatabase("ISMWForceDBxxi").getWritableDatabase();
        // Full rows are loaded before anything is deleted, so they can still be returned once
        // their rows are gone.
        List<WorkOrderExecutionDataStore> workOrderExecutionDataStoreList =
                SQLite.select().from(WorkOrderExecutionDataStore.class)
                    .where(Condition.column(WorkOrderExecutionDataStore_Table.id.withTable().getNameAlias()).notIn(subQueryMediaJoinWorkOrder))
                    .and(WorkOrderExecutionDataStore_Table.synced.eq(true))
                    .queryList();
        for (WorkOrderExecutionDataStore workOrderExecution: workOrderExecutionDataStoreList) {
            // Each execution gets its own transaction, so its QR rows and its execution row are
            // removed together or not at all. A failure on one execution leaves the deletes
            // already done for the others in place.
            try {
                database.beginTransaction();
                SQLite.delete()
                    .from(QRDataStore.class).where(QRDataStore_Table.workOrderExecId.eq(workOrderExecution.getId()))
                    .execute(database);
                workOrderExecution.delete(database);
                database.setTransactionSuccessful();
                database.endTransaction();
            } catch (Exception e) {
                // Ending without setTransactionSuccessful rolls back this execution's deletes. The
                // exception is swallowed and the loop moves on to the next row.
                database.endTransaction();
            }
        }
        // Converts every selected row, including any whose delete was rolled back.
        return WorkOrderExecutionModelConverter.convertListToDomainModel(workOrderExecutionDataStoreList);
    }

    @Override
    public long getLatestWorkOrderTime(long userId, long shopId, long periodId) {
        // Joins this user's executions to work orders in the given shop and period, orders them by
        // timestamp with false meaning descending, and reads the first row, so the newest time
        // wins. Example: timestamps 100 and 250 give 250.
        TimestampQuery query = SQLite
                .select(WorkOrderExecutionDataStore_Table.timestamp.withTable().as("timestamp"))
                .from(WorkOrderDataStore.class)
                .innerJoin(WorkOrderExecutionDataStore.class)
                .on(WorkOrderDataStore_Table.id.withTable()
                        .eq(WorkOrderExecutionDataStore_Table.workOrderId.withTable()))
                .where(WorkOrderExecutionDataStore_Table.userId.withTable().eq(userId))
                .and(WorkOrderDataStore_Table.shopId.withTable().eq(shopId))
                .and(WorkOrderDataStore_Table.periodId.withTable().eq(periodId))
                .orderBy(WorkOrderExecutionDataStore_Table.timestamp.withTable(), false)
                .queryCustomSingle(TimestampQuery.class);
        // Gives 0 when the user has no execution for that shop and period.
        return query != null ? query.getTimestamp() : 0;
    }

    @Override
    public long getWorkOrderExecutionQuantity(long userId, long idWorkOrder, long timestamp) {
        // The two where conditions and the two and conditions are all ANDed. The query sums
        // quantity over this user's executions of one work order strictly after the timestamp,
        // skipping rows whose executionCode is "007", and count() reads that single value as a
        // long. Example: quantities 3 and 4 after the timestamp plus a "007" row of 5 give 7.
        return SQLite.select(
                            Method.sum(WorkOrderExecutionDataStore_Table.quantity.withTable())
                        )
                .from(WorkOrderExecutionDataStore.class)
                .where(
                        WorkOrderExecutionDataStore_Table.userId.withTable().eq(userId)
                        , WorkOrderExecutionDataStore_Table.workOrderId.withTable().eq(idWorkOrder)
                )
                .and(WorkOrderExecutionDataStore_Table.timestamp.greaterThan(timestamp))
                .and(WorkOrderExecutionDataStore_Table.executionCode.notEq("007"))
                .count();
    }

    /**
     * Counts unsynced executions of every user, including those still waiting for their media.
     */
    @Override
    public boolean isAnyDataUnsynced() {
        return SQLite.selectCountOf()
                .from(WorkOrderExecutionDataStore.class)
                .where(WorkOrderExecutionDataStore_Table.synced.is(false))
                .count() > 0;
    }

    @Override
    public long countRegistersUnsynced() {
        // Uses the same filter as isAnyDataUnsynced but returns the number of matching rows
        // instead of a flag.
        return SQLite.selectCountOf()
                .from(WorkOrderExecutionDataStore.class)
                .where(WorkOrderExecutionDataStore_Table.synced.is(false))
                .count();
    }

    @Override
    public JSONArray getJSONLog() {
        // The window starts at now minus FOR_LOG_MILLIS, so stored timestamps must be in the same
        // milliseconds as System.currentTimeMillis() for the comparison to hold. Rows at or after
        // the start are exported whatever their synced state.
        long previousDate = System.currentTimeMillis() - FOR_LOG_MILLIS;
        List<WorkOrderExecutionDataStore> workOrderExecutionDataStoreList =
                SQLite.select()
                        .from(WorkOrderExecutionDataStore.class)
                        .where(WorkOrderExecutionDataStore_Table.timestamp.withTable().greaterThanOrEq(previousDate))
                        .queryList();
        return toJSONArray(workOrderExecutionDataStoreList);
    }

    private JSONArray toJSONArray(List<WorkOrderExecutionDataStore> workOrderExecutionDataStoreList) {
        // Builds one JSON object per row in list order; a row whose conversion failed is put in as
        // null.
        JSONArray jsonArray = new JSONArray();
        for ( WorkOrderExecutionDataStore workOrderExecutionDataStore : workOrderExecutionDataStoreList) {
            jsonArray.put(toJSON(workOrderExecutionDataStore));
        }
        return jsonArray;
    }

    private JSONObject toJSON(WorkOrderExecutionDataStore workOrderExecutionDataStore) {
        // Stays null if any put throws, so a partly built object is never returned. The key
        // results carries getResult().
        JSONObject json = null;
        try {
             json = new JSONObject()
                    .put("id", workOrderExecutionDataStore.getId())
                    .put("workOrderId", workOrderExecutionDataStore.getWorkOrderId())
                    .put("executionType", workOrderExecutionDataStore.getExecutionType())
                    .put("quantity", workOrderExecutionDataStore.getQuantity())
                    .put("operatorId", workOrderExecutionDataStore.getOperatorId())
                     .put("userId", workOrderExecutionDataStore.getUserId())
                     .put("results", workOrderExecutionDataStore.getResult())
                     .put("locationId", workOrderExecutionDataStore.getLocationId())
                     .put("timestamp", workOrderExecutionDataStore.getTimestamp())
                     .put("synced", workOrderExecutionDataStore.isSynced());

        } catch (JSONException e) {
            // The failure is only printed and the null object is handed back to toJSONArray.
            e.printStackTrace();
        }
        return json;
    }

}
