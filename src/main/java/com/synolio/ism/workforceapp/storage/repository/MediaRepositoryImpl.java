/*
 * Stores media records in the local DBFlow database, finds the ones not yet uploaded, sends them
 * through two web-service clients and removes uploaded files from device storage. The selection
 * queries join media either to work order executions or to issues (reached through work order
 * links or shop links) and keep only rows whose synced flag is false. The send methods record each
 * attempt on the media row and hand back the server's description. updateMediaUrl then stores a
 * url and sets synced, which drops the row from all six to-send queries and lets the two delete
 * methods remove it once its parent execution or issue is also synced. lockMediaTable and
 * unlockMediaTable share one cached database handle and are meant to be called as a begin/end pair
 * around a unit of work.
 */
package com.synolio.ism.workforceapp.storage.repository;

import android.net.Uri;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.Join;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.synolio.ism.workforceapp.ISMApplication;
import com.synolio.ism.workforceapp.domain.model.Media;
import com.synolio.ism.workforceapp.domain.model.MediaJoinWorkOrderExecution;
import com.synolio.ism.workforceapp.domain.repository.IRawRepository;
import com.synolio.ism.workforceapp.domain.repository.MediaRepository;
import com.synolio.ism.workforceapp.network.datasource.MediaAPI;
import com.synolio.ism.workforceapp.network.datasource.MediaWorkOrderAPI;
import com.synolio.ism.workforceapp.network.datasource.impl.MediaAPIImpl;
import com.synolio.ism.workforceapp.network.datasource.impl.MediaWorkOrderAPIImpl;
import com.synolio.ism.workforceapp.network.dto.response.MediaUseCaseResponse;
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
import com.synolio.ism.workforceapp.storage.model.MediaWorkOrderDataStore;
import com.synolio.ism.workforceapp.storage.model.MediaWorkOrderDataStore_Table;
import com.synolio.ism.workforceapp.storage.model.UserDataStore;
import com.synolio.ism.workforceapp.storage.model.UserDataStore_Table;
import com.synolio.ism.workforceapp.storage.model.WorkOrderDataStore;
import com.synolio.ism.workforceapp.storage.model.WorkOrderDataStore_Table;
import com.synolio.ism.workforceapp.storage.model.WorkOrderExecutionDataStore;
import com.synolio.ism.workforceapp.storage.model.WorkOrderExecutionDataStore_Table;
import com.synolio.ism.workforceapp.storage.model.converter.MediaJoinWorkOrderExecModelConverter;
import com.synolio.ism.workforceapp.storage.model.converter.MediaModelConverter;
import com.synolio.ism.workforceapp.storage.model.converter.MediaPathsModelConverter;
import com.synolio.ism.workforceapp.storage.model.query.MediaIssueQueryModel;
import com.synolio.ism.workforceapp.storage.model.query.MediaJoinExecutionQueryModel;
import com.synolio.ism.workforceapp.storage.model.query.MediaPathsQueryModel;
import com.synolio.ism.workforceapp.storage.util.MethodUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Keeps no media data itself; every query goes straight to the database, and the only state kept
 * between calls is the two API clients and the lazily opened database handle.
 */
public class MediaRepositoryImpl implements MediaRepository, IRawRepository {

    public static final String TAG = "MediaRepository";

    /**
     * Put in front of the work order code to build the upload name, e.g. code 1234 gives WO1234.
     */
    private final String WORK_ORDER_PREFIX = "WO";
    /**
     * Put in front of the shop id to name shop issue media, e.g. shop id 17 gives S17.
     */
    private final String SHOP_PREFIX = "S";

    /**
     * Table-qualified media id renamed to idMedia so the custom query model can read it under that
     * column name; the qualifier is needed because several joined tables have their own id column.
     */
    private final LongProperty ALIAS_ID_MEDIA_COLUMN = MediaDataStore_Table.id.withTable().as("idMedia");
    /**
     * Work order code exposed as workOrderCode without a table qualifier; the two execution-based
     * to-send queries use this form.
     */
    private final Property<String> ALIAS_WORK_ORDER_CODE_COLUMN = WorkOrderDataStore_Table.codeExt.as("workOrderCode");
    /**
     * Table-qualified form of the same workOrderCode alias, used by the work order issue queries.
     */
    private final Property<String> ALIAS_WORK_ORDER_COUMN = WorkOrderDataStore_Table.codeExt.withTable().as("workOrderCode");
    /**
     * This alias and the next two rename the issue type id, type description and comments to
     * issueTypeId, issueDesc and issueComments, the names the issue query model reads; only
     * comments carries a table qualifier.
     */
    private final LongProperty ALIAS_ISSUE_TYPE_ID = IssueDataStore_Table.issueType.as("issueTypeId");
    private final Property<String> ALIAS_ISSUE_DESCRIPTION = IssueTypeDataStore_Table.typeDescription.as("issueDesc");
    private final Property<String> ALIAS_ISSUE_COMMENTS = IssueDataStore_Table.comments.withTable().as("issueComments");
    /**
     * Same expression and alias as ALIAS_ID_MEDIA_COLUMN; the lookups by issue and by execution
     * select media through this one.
     */
    private final LongProperty ALIAS_ID_MEDIA = MediaDataStore_Table.id.withTable().as("idMedia");

    private MediaWorkOrderAPI mediaWorkOrderAPI;
    private MediaAPI mediaAPI;
    /**
     * Stays null until the first lockMediaTable call opens it, then is reused; unlockMediaTable
     * does nothing while it is still null.
     */
    private DatabaseWrapper db;

    /**
     * Both API clients are built with the same token; no database handle is opened here.
     */
    public MediaRepositoryImpl(String token) {
        mediaWorkOrderAPI = new MediaWorkOrderAPIImpl(token);
        mediaAPI = new MediaAPIImpl(token);
    }

    /**
     * Converts the domain media to its storage row and inserts it, then reads the id back from
     * that row, so the caller gets the id the insert left on the model.
     */
    @Override
    public long insertMedia(Media media) {

        MediaDataStore dataStore = MediaModelConverter.convertToStorageModel(media);
        dataStore.insert();
        return dataStore.getId();
    }

    /**
     * Lists every unsynced media attached to a work order execution, with its work order code, the
     * execution's username and the location when present. The location join is outer, so media
     * without a location still appear with empty latitude and longitude. The inner joins drop any
     * media whose link, execution, work order or user row is missing.
     */
    @Override
    public List<MediaJoinExecutionQueryModel> getMediasToSend() {

        return SQLite.select(ALIAS_ID_MEDIA_COLUMN,
                        MediaDataStore_Table.path.withTable(),
                        MediaDataStore_Table.timestamp.withTable(),
                        ALIAS_WORK_ORDER_CODE_COLUMN,
                        UserDataStore_Table.username.withTable(),
                        LocationLoggDataStore_Table.latitude.withTable(),
                        LocationLoggDataStore_Table.longitude.withTable()
                ).from(MediaDataStore.class)
                .join(LocationLoggDataStore.class, Join.JoinType.LEFT_OUTER)
                .on(LocationLoggDataStore_Table.id.withTable()
                        .eq(MediaDataStore_Table.locationId.withTable()))
                .innerJoin(MediaWorkOrderDataStore.class)
                .on(MediaWorkOrderDataStore_Table.idMedia.withTable()
                        .eq(MediaDataStore_Table.id.withTable()))
                .innerJoin(WorkOrderExecutionDataStore.class)
                .on(WorkOrderExecutionDataStore_Table.id.withTable()
                        .eq(MediaWorkOrderDataStore_Table.idWorkOrderExecution.withTable()))
                .innerJoin(WorkOrderDataStore.class).on(
                        WorkOrderDataStore_Table.id.withTable()
                                .eq(WorkOrderExecutionDataStore_Table.workOrderId.withTable()))
                .innerJoin(UserDataStore.class).on(
                        UserDataStore_Table.id.withTable()
                                .eq(WorkOrderExecutionDataStore_Table.userId.withTable()))

                .where(MediaDataStore_Table.synced.withTable().eq(false))
                .queryCustomList(MediaJoinExecutionQueryModel.class);
    }

    /**
     * Lists unsynced media attached to issues raised on work orders. It walks from the work order
     * through its issue links, the issue, its type and the media links to the media and its
     * optional location. The username is that of the user recorded on the issue, not of an
     * execution.
     */
    @Override
    public List<MediaIssueQueryModel> getWorkOrderMediasToSend() {

        // queryCustomList fills the query model by column name, which is why several columns are
        // selected through the aliases above.
        List<MediaIssueQueryModel> listMediaIssue = SQLite.select(
                MediaDataStore_Table.id.withTable(),
                MediaDataStore_Table.path.withTable(),
                MediaDataStore_Table.timestamp.withTable(),
                LocationLoggDataStore_Table.latitude.withTable(),
                LocationLoggDataStore_Table.longitude.withTable(),
                WorkOrderDataStore_Table.shopId.withTable(),
                WorkOrderDataStore_Table.periodId.withTable(),
                ALIAS_WORK_ORDER_COUMN,
                IssueWorkOrderDataStore_Table.issueId.withTable(),
                ALIAS_ISSUE_TYPE_ID,
                ALIAS_ISSUE_DESCRIPTION,
                ALIAS_ISSUE_COMMENTS,
                UserDataStore_Table.username.withTable()
        ).from(WorkOrderDataStore.class)
                .innerJoin(IssueWorkOrderDataStore.class).on(
                        IssueWorkOrderDataStore_Table.workOrderId.withTable()
                                .eq(WorkOrderDataStore_Table.id.withTable()))
                .innerJoin(IssueDataStore.class).on(
                        IssueDataStore_Table.id.withTable()
                                .eq(IssueWorkOrderDataStore_Table.issueId.withTable()))
                .innerJoin(IssueTypeDataStore.class).on(
                        IssueTypeDataStore_Table.id.withTable()
                                .eq(IssueDataStore_Table.issueType.withTable()))
                .leftOuterJoin(MediaIssueDataStore.class).on(
                        MediaIssueDataStore_Table.idIssue.withTable()
                                .eq(IssueWorkOrderDataStore_Table.issueId.withTable()))
                .innerJoin(MediaDataStore.class).on(
                        MediaDataStore_Table.id.withTable()
                                .in(MediaIssueDataStore_Table.idMedia.withTable()))
                .join(LocationLoggDataStore.class, Join.JoinType.LEFT_OUTER)
                .on(LocationLoggDataStore_Table.id.withTable()
                        .eq(MediaDataStore_Table.locationId.withTable()))
                .innerJoin(UserDataStore.class).on(
                        UserDataStore_Table.id.withTable()
                                .eq(IssueDataStore_Table.userId))
                .where(MediaDataStore_Table.synced.withTable().eq(false))
                .queryCustomList(MediaIssueQueryModel.class);

        // Each row gets its upload name from the work order code; with no matching rows the loop
        // is skipped and an empty list is returned.
        for (MediaIssueQueryModel mediaIssue : listMediaIssue) {

            String name = WORK_ORDER_PREFIX + mediaIssue.getWorkOrderCode();
            mediaIssue.setName(name);
        }

        return listMediaIssue;
    }

    /**
     * Same shape as the work order issue query, but it starts from the shop issue links. The shop
     * id therefore comes from the link, the period from the issue, and no work order code is
     * selected.
     */
    @Override
    public List<MediaIssueQueryModel> getShopMediasToSend() {

        List<MediaIssueQueryModel> listMediaIssue = SQLite.select(
                MediaDataStore_Table.id.withTable(),
                MediaDataStore_Table.path.withTable(),
                MediaDataStore_Table.timestamp.withTable(),
                LocationLoggDataStore_Table.latitude.withTable(),
                LocationLoggDataStore_Table.longitude.withTable(),
                IssueShopDataStore_Table.shopId.withTable(),
                IssueDataStore_Table.periodId,
                IssueShopDataStore_Table.issueId,
                ALIAS_ISSUE_TYPE_ID,
                ALIAS_ISSUE_DESCRIPTION,
                ALIAS_ISSUE_COMMENTS,
                UserDataStore_Table.username
        ).from(IssueShopDataStore.class)
                .innerJoin(MediaIssueDataStore.class).on(
                MediaIssueDataStore_Table.idIssue.withTable()
                        .eq(IssueShopDataStore_Table.issueId.withTable()))
                .innerJoin(MediaDataStore.class).on(
                MediaDataStore_Table.id.withTable()
                        .eq(MediaIssueDataStore_Table.idMedia.withTable()))
                .join(LocationLoggDataStore.class, Join.JoinType.LEFT_OUTER)
                .on(LocationLoggDataStore_Table.id.withTable()
                        .eq(MediaDataStore_Table.locationId.withTable()))
                .innerJoin(IssueDataStore.class).on(
                IssueDataStore_Table.id.withTable()
                        .eq(IssueShopDataStore_Table.issueId))
                .innerJoin(IssueTypeDataStore.class).on(
                IssueTypeDataStore_Table.id.withTable()
                        .eq(IssueDataStore_Table.issueType))
                .innerJoin(UserDataStore.class).on(
                UserDataStore_Table.id.withTable()
                        .eq(IssueDataStore_Table.userId))
                .where(MediaDataStore_Table.synced.withTable().eq(false))
                .queryCustomList(MediaIssueQueryModel.class);

        // Shop rows are named from the shop id rather than a work order code.
        for (MediaIssueQueryModel mediaIssue : listMediaIssue) {

            String name = SHOP_PREFIX + mediaIssue.getShopId();
            mediaIssue.setName(name);
        }

        return listMediaIssue;
    }

    /**
     * Same joins and columns as getMediasToSend, narrowed to the media of one work order execution
     * by that execution's id; an unknown id yields an empty list.
     */
    @Override
    public List<MediaJoinExecutionQueryModel> getMediaToSend(long id) {

        return SQLite.select(ALIAS_ID_MEDIA_COLUMN,
                        MediaDataStore_Table.path.withTable(),
                        MediaDataStore_Table.timestamp.withTable(),
                        ALIAS_WORK_ORDER_CODE_COLUMN,
                        UserDataStore_Table.username.withTable(),
                        LocationLoggDataStore_Table.latitude.withTable(),
                        LocationLoggDataStore_Table.longitude.withTable()
                ).from(MediaDataStore.class)
                .join(LocationLoggDataStore.class,
                        Join.JoinType.LEFT_OUTER)
                .on(LocationLoggDataStore_Table.id.withTable()
                        .eq(MediaDataStore_Table.locationId.withTable()))
                .innerJoin(MediaWorkOrderDataStore.class)
                .on(MediaWorkOrderDataStore_Table.idMedia.withTable()
                        .eq(MediaDataStore_Table.id.withTable()))
                .innerJoin(WorkOrderExecutionDataStore.class)
                .on(WorkOrderExecutionDataStore_Table.id.withTable()
                        .eq(MediaWorkOrderDataStore_Table.idWorkOrderExecution.withTable()))
                .innerJoin(WorkOrderDataStore.class).on(
                        WorkOrderDataStore_Table.id.withTable()
                                .eq(WorkOrderExecutionDataStore_Table.workOrderId.withTable()))
                .innerJoin(UserDataStore.class).on(
                        UserDataStore_Table.id.withTable()
                                .eq(WorkOrderExecutionDataStore_Table.userId.withTable()))
                .where(MediaDataStore_Table.synced.withTable().eq(false))
                .and(WorkOrderExecutionDataStore_Table.id.withTable().eq(id))
                .queryCustomList(MediaJoinExecutionQueryModel.class);
    }

    /**
     * Same query as getWorkOrderMediasToSend with one extra condition: the issue id must equal the
     * argument, so callers pass an issue id here.
     */
    @Override
    public List<MediaIssueQueryModel> getWorkOrderMediaToSend(long id) {

        List<MediaIssueQueryModel> listMediaIssue = SQLite.select(
                MediaDataStore_Table.id.withTable(),
                MediaDataStore_Table.path.withTable(),
                MediaDataStore_Table.timestamp.withTable(),
                LocationLoggDataStore_Table.latitude.withTable(),
                LocationLoggDataStore_Table.longitude.withTable(),
                WorkOrderDataStore_Table.shopId.withTable(),
                WorkOrderDataStore_Table.periodId.withTable(),
                ALIAS_WORK_ORDER_COUMN,
                IssueWorkOrderDataStore_Table.issueId.withTable(),
                ALIAS_ISSUE_TYPE_ID,
                ALIAS_ISSUE_DESCRIPTION,
                ALIAS_ISSUE_COMMENTS,
                UserDataStore_Table.username.withTable()
        ).from(WorkOrderDataStore.class)
                .innerJoin(IssueWorkOrderDataStore.class).on(
                        IssueWorkOrderDataStore_Table.workOrderId.withTable()
                                .eq(WorkOrderDataStore_Table.id.withTable()))
                .innerJoin(IssueDataStore.class).on(
                        IssueDataStore_Table.id.withTable()
                                .eq(IssueWorkOrderDataStore_Table.issueId.withTable()))
                .innerJoin(IssueTypeDataStore.class).on(
                        IssueTypeDataStore_Table.id.withTable()
                                .eq(IssueDataStore_Table.issueType.withTable()))
                .leftOuterJoin(MediaIssueDataStore.class).on(
                        MediaIssueDataStore_Table.idIssue.withTable()
                                .eq(IssueWorkOrderDataStore_Table.issueId.withTable()))
                .innerJoin(MediaDataStore.class).on(
                        MediaDataStore_Table.id.withTable()
                                .in(MediaIssueDataStore_Table.idMedia.withTable()))
                .join(LocationLoggDataStore.class, Join.JoinType.LEFT_OUTER)
                .on(LocationLoggDataStore_Table.id.withTable()
                        .eq(MediaDataStore_Table.locationId.withTable()))
                .innerJoin(UserDataStore.class).on(
                        UserDataStore_Table.id.withTable()
                                .eq(IssueDataStore_Table.userId))
                .where(MediaDataStore_Table.synced.withTable().eq(false))
                .and(IssueDataStore_Table.id.withTable().eq(id))
                .queryCustomList(MediaIssueQueryModel.class);

        // Named with the work order prefix exactly as in the unfiltered variant.
        for (MediaIssueQueryModel mediaIssue : listMediaIssue) {

            String name = WORK_ORDER_PREFIX + mediaIssue.getWorkOrderCode();
            mediaIssue.setName(name);
        }

        return listMediaIssue;
    }

    /**
     * Shop issue variant narrowed the same way, comparing the argument with the issue id.
     */
    @Override
    public List<MediaIssueQueryModel> getShopMediaToSend(long id) {

        List<MediaIssueQueryModel> listMediaIssue = SQLite.select(
                MediaDataStore_Table.id.withTable(),
                MediaDataStore_Table.path.withTable(),
                MediaDataStore_Table.timestamp.withTable(),
                LocationLoggDataStore_Table.latitude.withTable(),
                LocationLoggDataStore_Table.longitude.withTable(),
                IssueShopDataStore_Table.shopId.withTable(),
                IssueDataStore_Table.periodId,
                IssueShopDataStore_Table.issueId,
                ALIAS_ISSUE_TYPE_ID,
                ALIAS_ISSUE_DESCRIPTION,
                ALIAS_ISSUE_COMMENTS,
                UserDataStore_Table.username
        ).from(IssueShopDataStore.class)
                .innerJoin(MediaIssueDataStore.class).on(
                MediaIssueDataStore_Table.idIssue.withTable()
                        .eq(IssueShopDataStore_Table.issueId.withTable()))
                .innerJoin(MediaDataStore.class).on(
                MediaDataStore_Table.id.withTable()
                        .eq(MediaIssueDataStore_Table.idMedia.withTable()))
                .join(LocationLoggDataStore.class, Join.JoinType.LEFT_OUTER)
                .on(LocationLoggDataStore_Table.id.withTable()
                        .eq(MediaDataStore_Table.locationId.withTable()))
                .innerJoin(IssueDataStore.class).on(
                IssueDataStore_Table.id.withTable()
                        .eq(IssueShopDataStore_Table.issueId))
                .innerJoin(IssueTypeDataStore.class).on(
                IssueTypeDataStore_Table.id.withTable()
                        .eq(IssueDataStore_Table.issueType))
                .innerJoin(UserDataStore.class).on(
                UserDataStore_Table.id.withTable()
                        .eq(IssueDataStore_Table.userId))
                .where(MediaDataStore_Table.synced.withTable().eq(false))
                .and(IssueDataStore_Table.id.withTable().eq(id))
                .queryCustomList(MediaIssueQueryModel.class);

        // Named from the shop id exactly as in the unfiltered shop query.
        for (MediaIssueQueryModel mediaIssue : listMediaIssue) {

            String name = SHOP_PREFIX + mediaIssue.getShopId();
            mediaIssue.setName(name);
        }

        return listMediaIssue;
    }

    /**
     * Returns every media linked to one issue, synced or not, with url and optional location but
     * without the local path. The execution query model is reused to carry these columns.
     */
    @Override
    public List<MediaJoinExecutionQueryModel> getMediasFromIssueId(long idIssue) {
        return SQLite.select(ALIAS_ID_MEDIA,
                MediaDataStore_Table.timestamp.withTable(),
                LocationLoggDataStore_Table.latitude.withTable(),
                LocationLoggDataStore_Table.longitude.withTable(),
                MediaDataStore_Table.url.withTable()
        ).from(MediaDataStore.class)
                .innerJoin(MediaIssueDataStore.class)
                .on(MediaIssueDataStore_Table.idMedia.withTable()
                        .eq(MediaDataStore_Table.id.withTable()))
                .leftOuterJoin(LocationLoggDataStore.class).on(
                        LocationLoggDataStore_Table.id.withTable()
                                .eq(MediaDataStore_Table.locationId.withTable())
                )
                .where(MediaIssueDataStore_Table.idIssue.withTable().eq(idIssue))
                .queryCustomList(MediaJoinExecutionQueryModel.class);
    }

    /**
     * Execution counterpart of getMediasFromIssueId: selects the media linked to the given
     * execution whether synced or not, then converts the rows to domain objects with the join
     * converter.
     */
    @Override
    public List<MediaJoinWorkOrderExecution> getMediasFromWorkOrderExec(long workOrderExecId) {
        List<MediaJoinExecutionQueryModel> mediaQueryModels = SQLite.select(
                ALIAS_ID_MEDIA,
                MediaDataStore_Table.timestamp.withTable(),
                LocationLoggDataStore_Table.latitude.withTable(),
                LocationLoggDataStore_Table.longitude.withTable(),
                MediaDataStore_Table.url.withTable()
        ).from(MediaDataStore.class)
                .innerJoin(MediaWorkOrderDataStore.class)
                .on(MediaWorkOrderDataStore_Table.idMedia.withTable()
                        .eq(MediaDataStore_Table.id.withTable()))
                .leftOuterJoin(LocationLoggDataStore.class).on(
                        LocationLoggDataStore_Table.id.withTable()
                                .eq(MediaDataStore_Table.locationId.withTable())
                )
                .where(MediaWorkOrderDataStore_Table.idWorkOrderExecution.eq(workOrderExecId))
                .queryCustomList(MediaJoinExecutionQueryModel.class);

        return MediaJoinWorkOrderExecModelConverter.convertListToDomainModel(mediaQueryModels);
    }

    /**
     * Begins a transaction on the database holding the media table.
     */
    @Override
    public void lockMediaTable() {
        // The handle is fetched once and cached, so later lock calls begin their transactions on
        // the same database object.
        if (null == db) {
            db = FlowManager.getWritableDatabaseForTable(MediaDataStore.class);
        }
        db.beginTransaction();
    }

    /**
     * Marks the open transaction as successful and ends it.
     */
    @Override
    public void unlockMediaTable() {
        // The finally block ends the transaction even when marking it successful throws, so the
        // handle is not left inside an open transaction.
        try {
            if (null != db) {
                db.setTransactionSuccessful();
            }
        } finally {
            if (null != db) {
                db.endTransaction();
            }
        }
    }

    /**
     * Uploads one execution media through the work order media client.
     */
    @Override
    public String sendWOMediaToWS(MediaJoinExecutionQueryModel media) {

        MediaUseCaseResponse response = mediaWorkOrderAPI.updateMedia(media);
        // Either outcome stamps the row through logTrySendMedia. An error stores the response
        // description as the error text and returns null; success stores null, clearing any
        // earlier error, and returns the description to the caller.
        if (response.isError()) {
            logTrySendMedia(media.getIdMedia(), response.getDescription());
            return null;
        } else {
            logTrySendMedia(media.getIdMedia(), null);
            return response.getDescription();
        }
    }

    /**
     * Issue media counterpart: uses the general media client and the query model's id, and again
     * returns null on failure.
     */
    @Override
    public String sendMediaToWS(MediaIssueQueryModel media) {

        MediaUseCaseResponse response = mediaAPI.updateMedia(media);
        if (response.isError()) {
            logTrySendMedia(media.getId(), response.getDescription());
            return null;
        } else {
            logTrySendMedia(media.getId(), null);
            return response.getDescription();
        }
    }

    /**
     * Writes the current time and the error text onto the media row; a null errorLog clears any
     * earlier error. Any exception, including a null idMedia failing at longValue(), is caught and
     * printed, so a logging problem does not change what the send methods return.
     */
    private void logTrySendMedia(Long idMedia, String errorLog) {

        try {
            SQLite.update(MediaDataStore.class)
                    .set(MediaDataStore_Table.timestampLastTry.eq(System.currentTimeMillis()),
                            MediaDataStore_Table.lastSendError.eq(errorLog))
                    .where(MediaDataStore_Table.id.withTable().eq(idMedia.longValue()))
                    .execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the url and sets synced in a single update. That removes the row from the to-send
     * queries and makes it eligible for the delete methods.
     */
    @Override
    public Integer updateMediaUrl(String url, long idMedia) {

        try {
            SQLite.update(MediaDataStore.class)
                    .set(
                            MediaDataStore_Table.url.eq(url),
                            MediaDataStore_Table.synced.eq(true))
                    .where(MediaDataStore_Table.id.eq(idMedia))
                    .execute();
            // Success is reported as null. An id that matches no row also lands here, because an
            // update touching nothing does not throw.
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception during the update is turned into this code instead of being rethrown.
            return 700200;
        }
    }

    /**
     * Removes the local file and the row of every synced media whose work order execution is also
     * synced. It returns the removed items as domain objects.
     */
    @Override
    public List<Media> deleteAllSendWorkOrderMedias() {

        List<MediaDataStore> medias = SQLite.select(MediaDataStore_Table.id.withTable(),
                MediaDataStore_Table.path.withTable(),
                MediaDataStore_Table.timestamp.withTable(),
                MediaDataStore_Table.locationId.withTable(),
                MediaDataStore_Table.synced.withTable(),
                MediaDataStore_Table.url.withTable()
        ).from(MediaDataStore.class)
                .innerJoin(MediaWorkOrderDataStore.class)
                .on(MediaWorkOrderDataStore_Table.idMedia.withTable()
                        .eq(MediaDataStore_Table.id.withTable()))
                .innerJoin(WorkOrderExecutionDataStore.class)
                .on(WorkOrderExecutionDataStore_Table.id.withTable()
                        .eq(MediaWorkOrderDataStore_Table.idWorkOrderExecution))
                .where(WorkOrderExecutionDataStore_Table.synced.withTable().eq(true))
                .and(MediaDataStore_Table.synced.withTable().eq(true))
                .queryList();

        List<Media> listDeletedMedias = new ArrayList<>();

        for (MediaDataStore media : medias) {

            // The stored path is parsed as a Uri, and only the part from the last /ISM/ onward is
            // kept and appended to the app's external files directory. For example, a path ending
            // in /files/ISM/WO1/a.jpg keeps /ISM/WO1/a.jpg and resolves under the current external
            // files dir. A path with no /ISM/ makes lastIndexOf return -1 and substring throw,
            // which ends the whole method.
            Uri fileToDeleteUri = Uri.parse(media.getPath());
            File fileToDelete = new File(ISMApplication.getAppContext().getExternalFilesDir(null) + fileToDeleteUri.getPath().substring(fileToDeleteUri.getPath().lastIndexOf("/ISM/")));
            // The id is read before the row is deleted and written back afterwards, so the
            // returned Media still carries it.
            long id = media.getId();

            // When the file is already missing, both the row delete and the folder check are
            // skipped, so the row remains and is selected again on the next call.
            if (fileToDelete.exists()) {
                // The row is deleted only after the file delete succeeds; a failed file delete
                // leaves the row for a later attempt.
                if (fileToDelete.delete()) {
                    media.delete();
                    media.setId(id);
                    listDeletedMedias.add(MediaModelConverter.convertToDomainModel(media));
                }
                // Runs even when the file delete failed; once the folder holds no entries it is
                // passed to MethodUtils.deleteEmptyFolderRecursive.
                if (fileToDelete.getParentFile().list().length == 0) {
                    MethodUtils.deleteEmptyFolderRecursive(fileToDelete.getParentFile());
                }
            }
        }

        return listDeletedMedias;
    }

    /**
     * Issue counterpart: selects synced media whose issue is also synced and removes them with the
     * same file-then-row steps.
     */
    @Override
    public List<Media> deleteAllSendIssueMedias() {

        List<MediaDataStore> medias = SQLite.select(
                        MediaDataStore_Table.id.withTable(),
                        MediaDataStore_Table.path.withTable(),
                        MediaDataStore_Table.timestamp.withTable(),
                        MediaDataStore_Table.locationId.withTable(),
                        MediaDataStore_Table.synced.withTable(),
                        MediaDataStore_Table.url.withTable()
                ).from(MediaDataStore.class)
                .innerJoin(MediaIssueDataStore.class)
                .on(MediaIssueDataStore_Table.idMedia.withTable()
                        .eq(MediaDataStore_Table.id.withTable()))
                .innerJoin(IssueDataStore.class)
                .on(IssueDataStore_Table.id.withTable()
                        .eq(MediaIssueDataStore_Table.idIssue))
                .where(IssueDataStore_Table.synced.withTable().eq(true))
                .and(MediaDataStore_Table.synced.withTable().eq(true))
                .queryList();

        List<Media> listDeletedMedias = new ArrayList<>();

        for (MediaDataStore media : medias) {

            Uri fileToDeleteUri = Uri.parse(media.getPath());
            // Same path rebuild as the work order variant, with the same dependence on /ISM/ being
            // present in the path.
            File fileToDelete = new File(ISMApplication.getAppContext().getExternalFilesDir(null) + fileToDeleteUri.getPath().substring(fileToDeleteUri.getPath().lastIndexOf("/ISM/")));
            long id = media.getId();

            // As in the work order variant, a missing file leaves the row in place.
            if (fileToDelete.exists()) {

                if (fileToDelete.delete()) {
                    media.delete();
                    media.setId(id);
                    listDeletedMedias.add(MediaModelConverter.convertToDomainModel(media));
                }
                if (fileToDelete.getParentFile().list().length == 0) {
                    MethodUtils.deleteEmptyFolderRecursive(fileToDelete.getParentFile());
                }

            }
        }

        return listDeletedMedias;
    }

    /**
     * Returns the stored local paths of all media linked to the issue, synced or not, starting
     * from the link table. The converter turns the query models into plain strings.
     */
    @Override
    public List<String> getPathsFromIssueId(long issueId) {
        List<MediaPathsQueryModel> mediaPathsQueryModel = SQLite.select(
                MediaDataStore_Table.path.withTable()
                )
                .from(MediaIssueDataStore.class)
                .innerJoin(MediaDataStore.class)
                .on(MediaDataStore_Table.id.withTable().eq(MediaIssueDataStore_Table.idMedia.withTable()))
                .where(MediaIssueDataStore_Table.idIssue.withTable().eq(issueId))
                .queryCustomList(MediaPathsQueryModel.class);

        return MediaPathsModelConverter.convertListToDomainModel(mediaPathsQueryModel);
    }

    /**
     * True when at least one media row still has synced set to false; countRegistersUnsynced
     * returns the number itself.
     */
    @Override
    public boolean isAnyDataUnsynced() {
        return SQLite.select(Method.count(MediaDataStore_Table.synced))
                .from(MediaDataStore.class)
                .where(MediaDataStore_Table.synced.is(false))
                .count() > 0;
    }

    /**
     * Counts the media rows still waiting for upload; within this class the flag is set to true by
     * updateMediaUrl.
     */
    @Override
    public long countRegistersUnsynced() {
        return SQLite.select()
                .from(MediaDataStore.class)
                .where(MediaDataStore_Table.synced.is(false))
                .count();
    }

    /**
     * Serialises each media row whose timestamp falls within the FOR_LOG_MILLIS window ending now,
     * producing one JSON object per row in query order.
     */
    @Override
    public JSONArray getJSONLog() {

        // For instance, with now at 10,000 ms and a 3,000 ms window the lower bound is 7,000. The
        // query sets no upper bound, so rows stamped later than now are included too.
        long dateToInMillis = System.currentTimeMillis();
        long dateFromInMillis = dateToInMillis - FOR_LOG_MILLIS;

        List<MediaDataStore> medias = SQLite.select()
                .from(MediaDataStore.class)
                .where(MediaDataStore_Table.timestamp.withTable()
                        .greaterThanOrEq(dateFromInMillis))
                .queryList();

        // An empty selection yields an empty array, not null.
        JSONArray jsonArray = new JSONArray();

        for (MediaDataStore mediaDataStore : medias) {
            jsonArray.put(MediaModelConverter.convertToJSON(mediaDataStore));
        }

        return jsonArray;
    }
}
