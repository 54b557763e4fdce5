/*
 * Reads and edits the link rows between work orders and users, each of which carries a
 * direct-assignment flag. Besides looking up that flag and deleting all links of a work order, it
 * can clear direct assignments for one user within a shop and period. It finds those links by
 * joining them to their work orders, updates the matched links by id, and reports which work
 * orders were affected.
 */
package com.synolio.ism.workforceapp.storage.repository;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.synolio.ism.workforceapp.domain.repository.WorkOrderUserRepository;
import com.synolio.ism.workforceapp.storage.model.WorkOrderDataStore;
import com.synolio.ism.workforceapp.storage.model.WorkOrderDataStore_Table;
import com.synolio.ism.workforceapp.storage.model.WorkOrderUserDataStore;
import com.synolio.ism.workforceapp.storage.model.WorkOrderUserDataStore_Table;
import com.synolio.ism.workforceapp.storage.model.query.WorkOrderUserIdQueryModel;

import java.util.ArrayList;
import java.util.List;

public class WorkOrderUserRepositoryImpl implements WorkOrderUserRepository {

    @Override
    public long deleteRelationByWorkOrderId(long workOrderId) {
        // Removes every user link of the work order, whatever the user or flag.
        SQLite.delete()
                .from(WorkOrderUserDataStore.class)
                .where(WorkOrderUserDataStore_Table.workOrderId.eq(workOrderId))
                .execute();
        return 0;
    }

    @Override
    public boolean isDirectAssigned(long workOrderId, long userId) {
        WorkOrderUserDataStore assignment = SQLite.select()
                .from(WorkOrderUserDataStore.class)
                .where(WorkOrderUserDataStore_Table.workOrderId.eq(workOrderId))
                .and(WorkOrderUserDataStore_Table.userId.eq(userId))
                .querySingle();

        // A missing link counts as not directly assigned.
        if(assignment != null){
            return assignment.isDirectAssignment();
        }else {
            return false;
        }
    }

    @Override
    public List<Long> liberateShopIdAndUserIdInPeriod(long shopId, long userId, long periodId) {
        // Both tables have an id column, so the work order id is aliased "woId" to keep it apart
        // from the link id. Only links still flagged direct are matched.
        List<WorkOrderUserIdQueryModel> liberation = SQLite.select(WorkOrderUserDataStore_Table.id.withTable(), WorkOrderDataStore_Table.id.withTable().as("woId"))
                .from(WorkOrderDataStore.class)
                .innerJoin(WorkOrderUserDataStore.class)
                .on(WorkOrderUserDataStore_Table.workOrderId.withTable().eq(WorkOrderDataStore_Table.id.withTable()))
                .where(WorkOrderUserDataStore_Table.directAssignment.withTable().eq(true))
                .and(WorkOrderDataStore_Table.shopId.withTable().eq(shopId))
                .and(WorkOrderDataStore_Table.periodId.withTable().eq(periodId))
                .and(WorkOrderUserDataStore_Table.userId.withTable().eq(userId))
                .queryCustomList(WorkOrderUserIdQueryModel.class);

        // Each query row yields one link id and its work order id, and both lists are filled in
        // the same row order.
        List<Long> userWorkOrderIds = new ArrayList<>();
        for (WorkOrderUserIdQueryModel id : liberation){
            userWorkOrderIds.add(id.getId());
        }

        List<Long> woIds = new ArrayList<>();
        for (WorkOrderUserIdQueryModel id : liberation){
            woIds.add(id.getWoId());
        }

        // Clears the flag only on the links found above. The links themselves stay in place.
        SQLite.update(WorkOrderUserDataStore.class)
                .set(WorkOrderUserDataStore_Table.directAssignment.eq(false))
                .where(WorkOrderUserDataStore_Table.id.in(userWorkOrderIds))
                .execute();

        // Returns one work order id per cleared link, so the caller knows which orders lost this
        // user's direct assignment.
        return woIds;
    }
}
