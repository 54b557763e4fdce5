package com.synolio.ism.workforceapp.domain.repository;

import com.synolio.ism.workforceapp.domain.model.Shop;
import com.synolio.ism.workforceapp.storage.model.ShopDataStore;

import java.util.List;

/**
 * A repository for the {@link Shop} instances.
 */
public interface ShopRepository {


    /**
     * A callback to be invoked after a request for a shop has finished.
     */
    public interface SingleCallback {
        /**
         * The shop obtained successfully.
         *
         * @param shop A shop retrieved successfully.
         */
        void onShopRetrieval(Shop shop);

        /**
         * An error is occurred when retrieving the shop.
         */
        void onError(Integer errorCode);
    }

    /**
     * Retrieve a shop according to its ID
     *
     * @param shopId   ID of the Shop
     * @param callback Callback to notify asynchronous operation result.
     */
    void getShopById(long shopId, SingleCallback callback);


    /**
     * A callback to be invoked after a request for the shops list has finished.
     */
    public interface Callback {
        /**
         * A list of shops obtained successfully.
         *
         * @param shops List of shops obtained successfully.
         */
        void onShopRetrieval(List<Shop> shops);

        /**
         * An error is occurred when retrieving the shops.
         */
        void onError(Integer errorCode);
    }


    /**
     * Retrieves all the existing shops from database.
     *
     * @param userId      Id of the user the shops are assigned to.
     * @param periodIds   Ids of the periods to make the query.
     * @param callback    Callback to notify asynchronous operation result.
     */
    void getShopsByPeriodFromDatabase(long userId, List<Long> periodIds, Callback callback);


    /**
     * Retrieves all the existing shops from database.
     *
     * @param userId      Id of the user the shops are assigned to.
     * @param periodIds   Ids of the periods to make the query.
     * @param latitude Latitude of the position from which we search the shop
     * @param longitude Longitude of the position from which we search the shop
     * @param callback Callback to notify asynchronous operation result.
     */
    void getShopsByPeriodFromDatabase(long userId, List<Long> periodIds,String query, int offset,
                                      int itemCount, Double latitude, Double longitude, Callback callback);


    /**
     * Retrieves all the existing shops from server.
     *
     * @param token       Auth token of the current session.
     * @param userId      Id of the user to make the request.
     * @param periodIds   Ids of the periods to make the request.
     * @param latitude Latitude of the position from which we search the shop
     * @param longitude Longitude of the position from which we search the shop
     * @param callback Callback to notify asynchronous operation result.
     */
    void getShopsByPeriodFromService(String token, long userId, List<Long> periodIds, Double latitude,
                                     Double longitude, List<Long> shopIds, Callback callback);

    /**
     * Get a list of shop ids.
     *
     * @param userId Id of the user to search.
     * @param periodIds Ids of the periods to search.
     * @return List of shop ids.
     */
    List<Long> getAllShopsIdByPeriod(long userId, List<Long> periodIds);

    /**
     * Get count of stored shops.
     *
     * @return Count value as Long.
     */
    long getCount(long userId, List<Long> periodIds);

    /**
     * Return a List, which is connected with check-in done and holds shop id.
     *
     * @param userId User id to filter.
     * @return List of shops with check-in.
     */
    List<ShopDataStore> getShopsWithCheckIn(long userId);

    /**
     * Returns a boolean rather than a row count. Going by the name, the delete happens only when
     * all of the shop's data is synced.
     */
    boolean deleteShopIfAllSynced(long idShop);

    /**
     * Liberate Shop to be checked out.
     *
     * @param authToken given to the user when he has logged in.
     * @param callback Callback to notify asynchronous operation result.
     * @param shopId entering in shop.
     * @param periodId to call the webservice to delete a shop assign to an employee.
     * @param userId Id of the user.
     */
    void liberateShop(String authToken, final LiberateCallback callback, long shopId, long periodId, long userId);

    /**
     * Error codes are boxed Integer, as in the other callbacks of this interface.
     */
    public interface LiberateCallback {

        /**
         * The shop was freed.
         */
        void onLiberateSuccessfully();

        /**
         * Error freeing shop.
         */
        void onErrorLiberating(Integer errorCode);

    }

    /**
     * Returns the removed shops themselves rather than a count, the same way MediaRepository's
     * delete methods return Media lists.
     */
    List<Shop> deleteAllShopDereferenced();
}
