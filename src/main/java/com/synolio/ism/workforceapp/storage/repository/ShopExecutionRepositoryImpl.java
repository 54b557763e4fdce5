/*
 * Keeps shop check-in and check-out records in the local DBFlow database and hands unsynced ones
 * to the network layer. Each record is stamped with the current time on insert. The latest record
 * by that stamp, per user or per user and shop, decides whether a check-in is allowed and what
 * state a shop reports, using the codes CASE_IN and CASE_OUT. The send queries join each record to
 * its location log row and return only rows whose synced flag is false, so updateSynced is what
 * takes a record out of them.
 */
package com.synolio.ism.workforceapp.storage.repository;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.synolio.ism.workforceapp.domain.model.ShopExecution;
import com.synolio.ism.workforceapp.domain.repository.ShopExecutionRepository;
import com.synolio.ism.workforceapp.network.datasource.ExecutionAPI;
import com.synolio.ism.workforceapp.network.datasource.impl.ExecutionAPIImpl;
import com.synolio.ism.workforceapp.storage.model.LocationLoggDataStore;
import com.synolio.ism.workforceapp.storage.model.LocationLoggDataStore_Table;
import com.synolio.ism.workforceapp.storage.model.ShopExecutionDataStore;
import com.synolio.ism.workforceapp.storage.model.ShopExecutionDataStore_Table;
import com.synolio.ism.workforceapp.storage.model.ShopPeriodDataStore;
import com.synolio.ism.workforceapp.storage.model.ShopPeriodDataStore_Table;
import com.synolio.ism.workforceapp.storage.model.ShopUserDataStore;
import com.synolio.ism.workforceapp.storage.model.ShopUserDataStore_Table;
import com.synolio.ism.workforceapp.storage.model.converter.ShopExecutionModelConverter;
import com.synolio.ism.workforceapp.storage.model.query.ShopExecutionJoinLocationQueryModel;
import com.synolio.ism.workforceapp.storage.model.query.UserShopPeriodQueryModel;

import java.util.List;

public class ShopExecutionRepositoryImpl implements ShopExecutionRepository {

    public static final String TAG = "ShopExecRepo";
    /**
     * These codes are compared against the stored executionCode to tell check-ins from check-outs.
     */
    public static final String CASE_IN = "001";
    public static final String CASE_OUT = "002";

    /**
     * Built once from the constructor's token, so every send made by this instance uses that
     * token.
     */
    private ExecutionAPI executionAPI;

    public ShopExecutionRepositoryImpl(String token) {
        this.executionAPI = new ExecutionAPIImpl(token);
    }

    @Override
    public void insertShopExecution(ShopExecution shopExecution, InsertShopExecutionCallback insertShopExecutionCallback) {
        ShopExecutionDataStore shopExecutionLocal = ShopExecutionModelConverter.convertToStorageModel(shopExecution);
        // The stamp is set here, after conversion, so it replaces any time the domain model
        // carried, and every "latest" query orders by it.
        shopExecutionLocal.setTimeStamp(System.currentTimeMillis());
        shopExecutionLocal.insert();

        // The callback is optional, and it receives the id read back after the insert.
        if(insertShopExecutionCallback != null)
            insertShopExecutionCallback.onShopExecutionInserted(shopExecutionLocal.getId());
    }

    @Override
    public void insertShopExecutionJob(ShopExecution shopExecution) {
        // Same stamping and insert as insertShopExecution, without any callback.
        ShopExecutionDataStore shopExecutionLocal = ShopExecutionModelConverter.convertToStorageModel(shopExecution);
        shopExecutionLocal.setTimeStamp(System.currentTimeMillis());
        shopExecutionLocal.insert();
    }

    @Override
    public void getShopExecutionCheckState(long shopId, long userId, ShopExecutionStateCallback shopExecutionStateCallback) {

        ShopExecutionDataStore shopExecutionDataStore = getLastShopExecutionByUserAndShop(userId, shopId);
        // A user with no record at this shop is reported as CASE_OUT, so an unvisited shop reads
        // as checked out.
        if (shopExecutionDataStore == null) {
            shopExecutionStateCallback.onShopStateRetrieved(CASE_OUT);
        } else {
            shopExecutionStateCallback.onShopStateRetrieved(shopExecutionDataStore.getExecutionCode());
        }
    }

    @Override
    public Integer sendShopExecutionToWS(ShopExecutionJoinLocationQueryModel shopExecution, String androidId) {
        // Returns whatever the API call returns and does not change the synced flag itself.
        return executionAPI.updateShopExecution(shopExecution, androidId);
    }

    @Override
    public void updateSynced(long shopExecutionId) {

        SQLite.update(ShopExecutionDataStore.class)
                .set(ShopExecutionDataStore_Table.synced.eq(true))
                .where(ShopExecutionDataStore_Table.id.eq(shopExecutionId))
                .execute();
    }

    @Override
    public ShopExecutionJoinLocationQueryModel getShopExecution(long id) {

        // The inner join drops any record whose checkLocationId has no location row, so such an id
        // yields null here. The stamp is aliased as "date" to fill that field of the query model.
        return SQLite.select(
                ShopExecutionDataStore_Table.id.withTable(),
                ShopExecutionDataStore_Table.userId,
                ShopExecutionDataStore_Table.shopId,
                ShopExecutionDataStore_Table.timeStamp.withTable().as("date"),
                LocationLoggDataStore_Table.latitude,
                LocationLoggDataStore_Table.longitude,
                ShopExecutionDataStore_Table.executionCode,
                ShopExecutionDataStore_Table.sourceType)
                .from(ShopExecutionDataStore.class)
                .innerJoin(LocationLoggDataStore.class)
                .on(LocationLoggDataStore_Table.id.withTable().eq(ShopExecutionDataStore_Table.checkLocationId.withTable()))
                .where(ShopExecutionDataStore_Table.id.withTable().eq(id))
                .queryCustomSingle(ShopExecutionJoinLocationQueryModel.class);
    }

    @Override
    public List<ShopExecutionJoinLocationQueryModel> getShopExecutionsToSend() {

        // Returns all unsynced records whatever their execution code, each with its coordinates.
        return SQLite.select(
                ShopExecutionDataStore_Table.id.withTable(),
                ShopExecutionDataStore_Table.userId,
                ShopExecutionDataStore_Table.shopId,
                ShopExecutionDataStore_Table.timeStamp.withTable().as("date"),
                LocationLoggDataStore_Table.latitude,
                LocationLoggDataStore_Table.longitude,
                ShopExecutionDataStore_Table.executionCode,
                ShopExecutionDataStore_Table.sourceType)
                .from(ShopExecutionDataStore.class)
                .innerJoin(LocationLoggDataStore.class)
                .on(LocationLoggDataStore_Table.id.withTable().eq(ShopExecutionDataStore_Table.checkLocationId.withTable()))
                .where(ShopExecutionDataStore_Table.synced.eq(false))
                .queryCustomList(ShopExecutionJoinLocationQueryModel.class);
    }

    @Override
    public List<ShopExecutionJoinLocationQueryModel> getCheckInExecutionsToSend() {
        // Same join as above, restricted to unsynced check-ins.
        return SQLite.select(
                ShopExecutionDataStore_Table.id.withTable(),
                ShopExecutionDataStore_Table.userId,
                ShopExecutionDataStore_Table.shopId,
                ShopExecutionDataStore_Table.timeStamp.withTable().as("date"),
                LocationLoggDataStore_Table.latitude,
                LocationLoggDataStore_Table.longitude,
                ShopExecutionDataStore_Table.executionCode,
                ShopExecutionDataStore_Table.sourceType)
                .from(ShopExecutionDataStore.class)
                .innerJoin(LocationLoggDataStore.class)
                .on(LocationLoggDataStore_Table.id.withTable().eq(ShopExecutionDataStore_Table.checkLocationId.withTable()))
                .where(ShopExecutionDataStore_Table.synced.eq(false))
                .and(ShopExecutionDataStore_Table.executionCode.eq(CASE_IN))
                .queryCustomList(ShopExecutionJoinLocationQueryModel.class);
    }

    @Override
    public List<ShopExecutionJoinLocationQueryModel> getCheckOutExecutionsToSend() {
        // Same join as above, restricted to unsynced check-outs.
        return SQLite.select(
                ShopExecutionDataStore_Table.id.withTable(),
                ShopExecutionDataStore_Table.userId,
                ShopExecutionDataStore_Table.shopId,
                ShopExecutionDataStore_Table.timeStamp.withTable().as("date"),
                LocationLoggDataStore_Table.latitude,
                LocationLoggDataStore_Table.longitude,
                ShopExecutionDataStore_Table.executionCode,
                ShopExecutionDataStore_Table.sourceType)
                .from(ShopExecutionDataStore.class)
                .innerJoin(LocationLoggDataStore.class)
                .on(LocationLoggDataStore_Table.id.withTable().eq(ShopExecutionDataStore_Table.checkLocationId.withTable()))
                .where(ShopExecutionDataStore_Table.synced.eq(false))
                .and(ShopExecutionDataStore_Table.executionCode.eq(CASE_OUT))
                .queryCustomList(ShopExecutionJoinLocationQueryModel.class);
    }

    /**
     * Sorting by stamp with ascending set to false puts the newest record first. All of the user's
     * records are loaded to take that one, and an empty list gives null.
     */
    private ShopExecutionDataStore getLastShopExecutionByUser(long userId) {

        List<ShopExecutionDataStore> shopExecutionDataList = SQLite.select()
                .from(ShopExecutionDataStore.class)
                .where(ShopExecutionDataStore_Table.userId.withTable().eq(userId))
                .orderBy(ShopExecutionDataStore_Table.timeStamp.withTable(), false)
                .queryList();

        if (shopExecutionDataList.size() > 0) {
            return shopExecutionDataList.get(0);
        }

        return null;
    }

    /**
     * Same as getLastShopExecutionByUser, but limited to one shop.
     */
    private ShopExecutionDataStore getLastShopExecutionByUserAndShop(long userId, long shopId) {

        List<ShopExecutionDataStore> shopExecutionDataList = SQLite.select()
                .from(ShopExecutionDataStore.class)
                .where(ShopExecutionDataStore_Table.userId.withTable().eq(userId))
                .and(ShopExecutionDataStore_Table.shopId.withTable().eq(shopId))
                .orderBy(ShopExecutionDataStore_Table.timeStamp.withTable(), false)
                .queryList();

        if (shopExecutionDataList.size() > 0) {
            return shopExecutionDataList.get(0);
        }

        return null;
    }

    @Override
    public void canPerformCheckIn(long userId, CheckInPerformCallback checkInPerformCallback) {
        ShopExecutionDataStore lastShopExecutionDataStore = getLastShopExecutionByUser(userId);

        // The newest record across all shops decides. For example, if the user's newest record is
        // CASE_IN at shop 7, the callback gets (false, 7) and no other check-in is allowed until a
        // check-out is stored. With no records or a CASE_OUT, it gets (true, -1).
        if (lastShopExecutionDataStore == null || lastShopExecutionDataStore.getExecutionCode().equals(CASE_OUT)) {
            checkInPerformCallback.onPerformCheckInResponse(true, -1L);
        } else {
            checkInPerformCallback.onPerformCheckInResponse(false, lastShopExecutionDataStore.getShopId());
        }
    }

    @Override
    public long deleteShopExecutionsByShopId(long shopId) {

        SQLite.delete()
                .from(ShopExecutionDataStore.class)
                .where(ShopExecutionDataStore_Table.shopId.eq(shopId))
                .execute();
        // The number of deleted rows is not reported, and callers always receive 0.
        return 0;
    }

    @Override
    public boolean isAnyDataUnsynced() {
        // Unlike the send queries, this count has no location join, so records without a matching
        // location row still count as unsynced.
        return SQLite.selectCountOf()
                .from(ShopExecutionDataStore.class)
                .where(ShopExecutionDataStore_Table.synced.is(false))
                .count() > 0;
    }

    @Override
    public long countRegistersUnsynced() {
        return SQLite.selectCountOf()
                .from(ShopExecutionDataStore.class)
                .where(ShopExecutionDataStore_Table.synced.is(false))
                .count();
    }

    @Override
    public List<UserShopPeriodQueryModel> getUserShopPeriods() {

        // Joins each user-shop assignment to every period of that shop. Grouping by all three ids
        // removes duplicates. For example, user 3 assigned to shop 5, which has periods 1 and 2,
        // gives rows (3,5,1) and (3,5,2).
        return SQLite.select(
                ShopUserDataStore_Table.idUser.withTable().as("userId"),
                ShopUserDataStore_Table.idShop.withTable().as("shopId"),
                ShopPeriodDataStore_Table.idPeriod.withTable().as("periodId")
                )
                .from(ShopUserDataStore.class)
                .innerJoin(ShopPeriodDataStore.class)
                .on(ShopUserDataStore_Table.idShop.withTable()
                        .eq(ShopPeriodDataStore_Table.idShop.withTable()))
                .groupBy(ShopUserDataStore_Table.idUser.withTable(),
                        ShopUserDataStore_Table.idShop.withTable(),
                        ShopPeriodDataStore_Table.idPeriod.withTable())
                .queryCustomList(UserShopPeriodQueryModel.class);
    }

    @Override
    public long getLatestExecutionTime(long userId, long shopId, String checkType) {

        // querySingle takes the first row of the newest-first ordering, which is the latest record
        // of the given code for this user and shop.
        ShopExecutionDataStore execution = SQLite.select()
                .from(ShopExecutionDataStore.class)
                .where(ShopExecutionDataStore_Table.userId.withTable().eq(userId))
                .and(ShopExecutionDataStore_Table.shopId.withTable().eq(shopId))
                .and(ShopExecutionDataStore_Table.executionCode.withTable().eq(checkType))
                .orderBy(ShopExecutionDataStore_Table.timeStamp.withTable(), false)
                .querySingle();

        if (execution != null) {

            return execution.getTimeStamp();
        }

        // 0 means no record of that type exists for this user and shop.
        return 0;
    }
}
