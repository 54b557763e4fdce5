/*
 * Keeps the local table of work order types in step with the web service and answers count,
 * description and cleanup queries against it. getAllWorkOrderTypesFromService stores the caller's
 * callback and hands this object to the API as its listener. Results then come back through
 * onWorkOrderTypesRetrieved, which writes them to the database, or through onError, which forwards
 * the code to the stored callback. Order matters: onError reads the field that the service call
 * sets, so a service request must come first.
 */
package com.synolio.ism.workforceapp.storage.repository;

import android.util.Log;

import com.raizlabs.android.dbflow.sql.language.Condition;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.synolio.ism.workforceapp.domain.repository.WorkOrderTypeRepository;
import com.synolio.ism.workforceapp.network.datasource.WorkOrderTypeAPI;
import com.synolio.ism.workforceapp.network.datasource.impl.WorkOrderTypeAPIImpl;
import com.synolio.ism.workforceapp.storage.model.WorkOrderDataStore;
import com.synolio.ism.workforceapp.storage.model.WorkOrderDataStore_Table;
import com.synolio.ism.workforceapp.storage.model.WorkOrderTypeDataStore;
import com.synolio.ism.workforceapp.storage.model.WorkOrderTypeDataStore_Table;

import java.util.List;

public class WorkOrderTypeRepositoryImpl implements WorkOrderTypeRepository, WorkOrderTypeAPI.GetAllWorkOrderTypesCallback{

    private static final String TAG = "WOTypeRepoImpl";

    /**
     * Set by each service request and replaced by the next one. Only onError reads it, so a
     * successful download is not reported through it.
     */
    private Callback callback;

    @Override
    public void getAllWorkOrderTypesFromDatabase(Callback callback) {

    }

    @Override
    public void getAllWorkOrderTypesFromService(String token, Callback callback, long userId) {
        this.callback = callback;
        new WorkOrderTypeAPIImpl(token).getAllWorkOrderTypes(this, userId);
    }

    @Override
    public long getCount() {
        long rowCount;
        try {
            rowCount = SQLite.selectCountOf().from(WorkOrderTypeDataStore.class).count();
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            // Gives callers -1 when the count fails, which stays distinct from the 0 of an empty
            // table.
            rowCount = -1;
        }
        return rowCount;
    }

    @Override
    public String getWorkOrderTypeDescription(long id) {
        // Only the description column is selected, so the returned entity holds no other values.
        WorkOrderTypeDataStore entity = SQLite.select(WorkOrderTypeDataStore_Table.description).from(WorkOrderTypeDataStore.class).
                where(WorkOrderDataStore_Table.id.eq(id)).querySingle();

        if(entity != null && entity.getDescription() != null) {
            return entity.getDescription();
        }

        // No matching row and a row without a description both give null.
        return null;
    }

    @Override
    public void onWorkOrderTypesRetrieved(List<WorkOrderTypeDataStore> workOrderTypesIn) {
        for(WorkOrderTypeDataStore workOrderTypeIn : workOrderTypesIn) {
            // Replaces by id: an existing row with the incoming id is deleted before the new one
            // is inserted, so downloading the same list twice still leaves one row per id.
            WorkOrderTypeDataStore workOrderTypeStored = SQLite.select().from(WorkOrderTypeDataStore.class).where(WorkOrderDataStore_Table.id.eq(workOrderTypeIn.getId())).querySingle();
            if(workOrderTypeStored != null) {
                workOrderTypeStored.delete();
            }
            workOrderTypeIn.insert();
        }
    }

    @Override
    public long deleteAllWorkOrderTypeDereferenced() {
        // The subquery collects type ids used by at least one work order through the inner join,
        // and notIn keeps the others. The delete therefore removes types no work order references;
        // for example, with types 1, 2 and 3 and work orders pointing at 1 and 3, only type 2
        // goes.
        Condition.In targetOperation = Condition.column(WorkOrderTypeDataStore_Table.id.getNameAlias()).notIn(SQLite.select(WorkOrderTypeDataStore_Table.id.withTable())
                .from(WorkOrderTypeDataStore.class)
                .innerJoin(WorkOrderDataStore.class)
                .on(WorkOrderDataStore_Table.workOrderTypeId.withTable().eq(WorkOrderTypeDataStore_Table.id.withTable())));

        SQLite.delete().from(WorkOrderTypeDataStore.class).where(targetOperation).execute();

        return 0;
    }

    @Override
    public void onError(int errNo) {
        callback.onError(errNo);
    }
}
