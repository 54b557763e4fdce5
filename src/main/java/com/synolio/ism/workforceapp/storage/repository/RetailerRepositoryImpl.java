/*
 * Keeps retailers in the local RetailerDataStore table. getAllRetailersFromService stores the
 * callback and asks RetailerAPIImpl for the user's retailers. The answer arrives either in
 * onRetailerRetrieved, which upserts each retailer by id before passing the converted list on, or
 * in onError. getRetailerDescriptionFromShopId joins a shop to its retailer through the shop's
 * retailerExtId.
 */
package com.synolio.ism.workforceapp.storage.repository;

import android.util.Log;

import com.raizlabs.android.dbflow.sql.language.Join;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.synolio.ism.workforceapp.domain.repository.RetailerRepository;
import com.synolio.ism.workforceapp.network.datasource.RetailerAPI;
import com.synolio.ism.workforceapp.network.datasource.impl.RetailerAPIImpl;
import com.synolio.ism.workforceapp.storage.model.RetailerDataStore;
import com.synolio.ism.workforceapp.storage.model.RetailerDataStore_Table;
import com.synolio.ism.workforceapp.storage.model.ShopDataStore;
import com.synolio.ism.workforceapp.storage.model.ShopDataStore_Table;
import com.synolio.ism.workforceapp.storage.model.converter.RetailerModelConverter;
import com.synolio.ism.workforceapp.storage.model.query.RetailerJoinQueryModel;

import java.util.List;

public class RetailerRepositoryImpl implements RetailerRepository, RetailerAPI.GetAllRetailerCallback {

    private static final String TAG = "RetailerRepoImpl";

    /**
     * Set by getAllRetailersFromService and read by both API callbacks, so that call must come
     * first.
     */
    private RetailerRepository.Callback retailerRepositoryCallback;

    public RetailerRepositoryImpl() {

    }

    @Override
    public void getAllRetailersFromService(String token, long idUser, RetailerRepository.Callback callback) {
        retailerRepositoryCallback = callback;
        RetailerAPI retailerAPI = new RetailerAPIImpl(token);
        retailerAPI.getAllRetailer(this, idUser);
    }

    @Override
    public String getRetailerDescriptionFromShopId(long shopId){
        // The LEFT OUTER join keeps the shop row even when no retailer id matches its
        // retailerExtId. Only the description column is selected into RetailerJoinQueryModel.
        RetailerJoinQueryModel query = SQLite.select(
                RetailerDataStore_Table.description.withTable()
        ).from(ShopDataStore.class)
                .join(RetailerDataStore.class, Join.JoinType.LEFT_OUTER)
                .on(RetailerDataStore_Table.id.withTable().eq(ShopDataStore_Table.retailerExtId))
                .where(ShopDataStore_Table.id.withTable().eq(shopId))
                .queryCustomSingle(RetailerJoinQueryModel.class);
        // Returns an empty string when the query returns no row, for example when no shop has this
        // id.
        return query != null ? query.getDescription() : "";
    }

    @Override
    public long deleteAllRetailers() {

        SQLite.delete().from(RetailerDataStore.class).execute();

        // Always returns 0, not the number of rows deleted.
        return 0;
    }

    @Override
    public long getCount(){
        // Stays -1 if counting throws.
        long rows = -1;
        try{
            rows = SQLite.selectCountOf().from(RetailerDataStore.class).count();
        }catch(Exception e){
            Log.e(TAG, e.getMessage());
        }
        return rows;
    }

    @Override
    public void onRetailerRetrieved(List<RetailerDataStore> retailerList) {
        insertList(retailerList);
        retailerRepositoryCallback.onRetailerRetrieval(RetailerModelConverter.convertListToDomainModel(retailerList));
    }

    /**
     * Deletes and then inserts for each id, so rows are replaced rather than duplicated. Retailers
     * absent from the list are left in place.
     */
    private void insertList(List<RetailerDataStore> retailerList){

        for (RetailerDataStore retailer : retailerList) {
            RetailerDataStore exist = SQLite.select()
                    .from(RetailerDataStore.class)
                    .where(RetailerDataStore_Table.id.is(retailer.getId()))
                    .querySingle();
            if(exist!=null)
                exist.delete();
            retailer.insert();
        }
    }

    @Override
    public void onError(int errorCode) {
        retailerRepositoryCallback.onError(errorCode);
    }
}
