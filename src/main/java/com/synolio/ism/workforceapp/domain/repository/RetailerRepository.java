package com.synolio.ism.workforceapp.domain.repository;

import com.synolio.ism.workforceapp.domain.model.Retailer;

import java.util.List;

/**
 * A repository for the {@link Retailer} instances.
 */
public interface RetailerRepository {

    /**
     * A callback to be invoked when an async operation for the retailers is done.
     */
    interface Callback {
        /**
         * Retailers obtained succesfully.
         *
         * @param retailer Retailer obtained succesfully.
         */
        void onRetailerRetrieval(List<Retailer> retailer);

        /**
         * An error is occurred when retrieving retailer.
         */
        void onError(Integer errorCode);
    }

    /**
     * Retrieves from WS all the existing retailers.
     *
     * @param periodId String of the period to make the query.
     * @param userId   Id of the user to query.
     * @param callback Callback to notify asynchronous operation result.
     */
    void getAllRetailersFromService(String periodId, long userId, Callback callback);

    /**
     * Get retailer description from their shopId.
     *
     * @param shopId Id of the shop to retrieve the description from.
     * @return Retailer that the specified shop is related.
     */
    String getRetailerDescriptionFromShopId(long shopId);

    /**
     * Delete all the retailers.
     *
     * @return Number of rows deleted.
     */
    long deleteAllRetailers();


    /**
     * Get count of stored retailers.
     *
     * @return Count value as Long.
     */
    public long getCount();
}
