package com.synolio.ism.workforceapp.domain.repository;

import com.synolio.ism.workforceapp.domain.model.ShopExecution;
import com.synolio.ism.workforceapp.storage.model.query.ShopExecutionJoinLocationQueryModel;
import com.synolio.ism.workforceapp.storage.model.query.UserShopPeriodQueryModel;

import java.util.List;

/**
 * insertShopExecution reports the new id through InsertShopExecutionCallback, while
 * insertShopExecutionJob returns nothing, so a caller that needs the id must use the callback
 * form.
 */
public interface ShopExecutionRepository extends BaseDataSyncedRepository{

    /**
     * Inserts a new execution into repository.
     *
     * @param execution Execution with the data to be saved.
     * @param callback  Callback to notify asynchronous operation result.
     */
    void insertShopExecution(ShopExecution execution, InsertShopExecutionCallback callback);

    /**
     * Inserts a new execution into repository without contact with the service.
     *
     * @param execution Execution with the data to be saved.
     */
    void insertShopExecutionJob(ShopExecution execution);

    /**
     * Deletes all the executions that are associated to a given shop.
     * @param shopId Id of the shops that we want to delete its executions.
     * @return Number of rows deleted.
     */
    long deleteShopExecutionsByShopId(long shopId);

    /**
     * Make a query of a ShopExecutionTable given for its id.
     *
     * @param executionId Id of the ShopExecution.
     * @return ShopExecution filtered by the given id.
     */
    ShopExecutionJoinLocationQueryModel getShopExecution(long executionId);

    /**
     * Get all the ShopExecutions that are not sent to the server and get their locations associated.
     *
     * @return ShopExecutionJoinLocation Queries that are 0 synced
     */
    List<ShopExecutionJoinLocationQueryModel> getShopExecutionsToSend();

    /**
     * Get all the user Shop periods that have had a checkin within the data base.
     *
     * @return List of UserShopPeriodQueryModel with the Ids
     */
    List<UserShopPeriodQueryModel> getUserShopPeriods();

    /**
     * Get the check-In associated to a shop that has not been sent yet
     *
     * @return ShopExecutionJoinLocation Queries with check-In not sent
     */
    List<ShopExecutionJoinLocationQueryModel> getCheckInExecutionsToSend();

    /**
     * Get the check-Out associated to a shop that has not been sent yet
     *
     * @return ShopExecutionJoinLocation Queries with check-Out not sent
     */
    List<ShopExecutionJoinLocationQueryModel> getCheckOutExecutionsToSend();


    /**
     * Updates the synced value for the given Shop Execution.
     *
     * @param executionId Id of the shopExecution to be updated.
     */
    void updateSynced(long executionId);


    /**
     * Returns the latest date when a new shop execution with the given shop id and execution code was sent.
     *
     * @param userId   User Id to make the query.
     * @param shopId   Id of the shop to be searched.
     * @param executionCode Execution code to be searched.
     * @return long with the most recent date found by the query.
     */
    long getLatestExecutionTime(long userId, long shopId, String executionCode);


    /**
     * Sends a shop execution to the service.
     *
     * @return ResultCode for the request.
     */
    Integer sendShopExecutionToWS(ShopExecutionJoinLocationQueryModel shopExecution, String androidId);

    /**
     * Makes a call to the backend to verify checkin status for a specific shop.
     *
     * @param shopId   Id of the shop to search for status.
     * @param userId   userId of the user making the call.
     * @param callback Callback with the service response.
     */
    void getShopExecutionCheckState(final long shopId, long userId, final ShopExecutionStateCallback callback);


    /**
     * The state arrives as a plain string. Error codes here are primitive int, while
     * ShopRepository's callbacks use boxed Integer.
     */
    public interface ShopExecutionStateCallback {

        /**
         * The state of the shop was retrieved from the server.
         *
         * @param state A string with the checkin state.
         */
        void onShopStateRetrieved(String state);

        /**
         * Error retrieving the shop state.
         */
        void onError(int status);
    }



    /**
     * Checks if a check-in can be performed by the given user.
     * @param userId Id of the user.
     * @param callback Callback with the response.
     */
    void canPerformCheckIn(final long userId, final CheckInPerformCallback callback);

    /**
     * The shop id comes back with the answer, so a caller with several checks pending can match
     * each response to its shop.
     */
    public interface CheckInPerformCallback {

        /**
         * CheckInAvailableEvent response obtained.
         *
         * @param canPerformCheckIn A boolean with the checkIn availability.
         * @param shopId                ShopId with the current shop id.
         */
        void onPerformCheckInResponse(boolean canPerformCheckIn, long shopId);

        /**
         * Error retrieving the check-in availability.
         */
        void onError(int status);
    }


    /**
     * Delivers the id of the inserted row; onError uses a primitive int code.
     */
    public interface InsertShopExecutionCallback{

        /**
         * Returns the id of the inserted ShopExecution ID
         *
         * @param executionId ID of the inserted execution
         */

        void onShopExecutionInserted(long executionId);

        /**
         * An error occurred when trying to insert the new ShopExecution
         */
        void onError(int errorCode);
    }

}
