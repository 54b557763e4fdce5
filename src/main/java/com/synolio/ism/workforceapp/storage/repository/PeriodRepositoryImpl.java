/*
 * Keeps work periods in the local PeriodDataStore table and serves them to a
 * PeriodRepository.Callback. getAllPeriodsFromService stores the callback and asks PeriodAPIImpl
 * for the user's periods. The API answers either through onPeriodRetrieved, which upserts each
 * period by id and then passes the converted list on, or through onError. The database methods
 * read, count, look up by time and clear the same table synchronously.
 */
package com.synolio.ism.workforceapp.storage.repository;

import android.util.Log;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.synolio.ism.workforceapp.domain.model.Period;
import com.synolio.ism.workforceapp.domain.repository.PeriodRepository;
import com.synolio.ism.workforceapp.network.datasource.PeriodAPI;
import com.synolio.ism.workforceapp.network.datasource.impl.PeriodAPIImpl;
import com.synolio.ism.workforceapp.storage.model.PeriodDataStore;
import com.synolio.ism.workforceapp.storage.model.PeriodDataStore_Table;
import com.synolio.ism.workforceapp.storage.model.converter.PeriodModelConverter;

import java.util.List;

public class PeriodRepositoryImpl implements PeriodRepository, PeriodAPI.GetAllPeriodCallback {
    private static final String TAG = "PeriodRepoImpl";

    /**
     * Set by getAllPeriodsFromService and used by both API callbacks, so that call must come
     * first.
     */
    private PeriodRepository.Callback periodRepositoryCallback;

    public PeriodRepositoryImpl() {

    }

    @Override
    public void getAllPeriodsFromService(String token, long idUser,PeriodRepository.Callback callback) {
        periodRepositoryCallback = callback;
        PeriodAPI periodAPI = new PeriodAPIImpl(token);
        periodAPI.getAllPeriod(this, idUser);
    }

    @Override
    public void getAllPeriodsFromDatabase(long idUser, PeriodRepository.Callback callback) {
        // Answers synchronously with every stored period, before this method returns.
        callback.onPeriodRetrieval(getPeriodFromDatabase());
    }

    private List<Period> getPeriodFromDatabase() {

        List<PeriodDataStore> list = SQLite.select()
                .from(PeriodDataStore.class)
                .queryList();
        return PeriodModelConverter.convertListToDomainModel(list);
    }

    @Override
    public long deleteAllPeriod() {

        SQLite.delete().from(PeriodDataStore.class).execute();
        // Always returns 0, whatever was deleted.
        return 0;
    }

    @Override
    public long getCount(){
        // Stays -1 if the count query throws.
        long rows = -1;
        try{
            rows = SQLite.selectCountOf().from(PeriodDataStore.class).count();
        }catch(Exception e){
            Log.e(TAG, e.getMessage());
        }
        return rows;
    }

    @Override
    public Period getCurrentPeriod(long startTimeInMillis) {

        Long time = startTimeInMillis;

        // Both bounds are inclusive: for a period from 1000 to 2000, times 1000 and 2000 match but
        // 2001 does not. If ranges overlap, querySingle picks one row.
        PeriodDataStore periodDS = SQLite.select()
                .from(PeriodDataStore.class)
                .where(PeriodDataStore_Table.startDateInMillis.lessThanOrEq(time))
                .and(PeriodDataStore_Table.endDateInMillis.greaterThanOrEq(time))
                .querySingle();

        return PeriodModelConverter.convertToDomainModel(periodDS);
    }

    @Override
    public void onPeriodRetrieved(List<PeriodDataStore> periodDataList) {
        insertList(periodDataList);
        periodRepositoryCallback.onPeriodRetrieval(PeriodModelConverter.convertListToDomainModel(periodDataList));
    }

    /**
     * Replaces any row with the same id, so fetching again updates periods without duplicating
     * them. Rows missing from the new list are kept.
     */
    private void insertList(List<PeriodDataStore> periodDataList) {

        for (PeriodDataStore period : periodDataList) {
            PeriodDataStore exist = SQLite.select()
                    .from(PeriodDataStore.class)
                    .where(PeriodDataStore_Table.id.is(period.getId()))
                    .querySingle();
            if (exist != null)
                exist.delete();
            period.insert();
        }
    }

    @Override
    public void onError(int errorCode) {
        periodRepositoryCallback.onError(errorCode);
    }
}
