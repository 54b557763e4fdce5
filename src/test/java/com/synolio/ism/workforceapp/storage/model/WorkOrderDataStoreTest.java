/*
 * Stores work orders, their revision dates, creativity URLs, user links and executions through
 * DBFlow, then reads them back with the query shapes the repositories use. setUp initialises
 * DBFlow on the Robolectric application before each test. saveWorkOrder and saveExecution insert
 * fixture rows whose fixed period, type and user values the queries later filter on. The tests
 * check the converters' output, paging and sums over joins, and how delete, update and an
 * uncommitted transaction change both rows and ids.
 */
package com.synolio.ism.workforceapp.storage.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.Join;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.synolio.ism.workforceapp.domain.model.WorkOrder;
import com.synolio.ism.workforceapp.storage.model.converter.WorkOrderItemModelConverter;
import com.synolio.ism.workforceapp.storage.model.converter.WorkOrderJoinModelConverter;
import com.synolio.ism.workforceapp.storage.model.converter.WorkOrderModelConverter;
import com.synolio.ism.workforceapp.storage.model.query.WorkOrderItemQuery;
import com.synolio.ism.workforceapp.storage.model.query.WorkOrderJoinQueryModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Date;

/** Work orders and their executions, stored and queried the way the work order repositories do it. */
@RunWith(RobolectricTestRunner.class)
public class WorkOrderDataStoreTest {

    @Before
    public void setUp() {
        // Every insert and query below needs DBFlow to be initialised on this application first,
        // so this runs before each test.
        FlowManager.init(new FlowConfig.Builder(RuntimeEnvironment.getApplication()).build());
    }

    // As WorkOrderRepositoryImpl.insertList stores a downloaded work order.
    private static void saveWorkOrder(long id, String item) {
        WorkOrderDataStore workOrder = new WorkOrderDataStore();
        workOrder.setId(id);
        workOrder.setItem(item);
        // Period 3, shop 2 and type 4 are the same for every saved work order; the paging query
        // filters on period 3, and the join test inserts type 4 to match.
        workOrder.setPeriodId(3L);
        workOrder.setShopId(2L);
        workOrder.setWorkOrderTypeId(4L);
        // Each work order gets one revision date at 3000 ms and one creativity URL built as file:/
        // plus the item, both pointing back at id; for item Poster the URL is file:/Poster.
        workOrder.setRevisionDates(Collections.singletonList(new RevisionDateDataStore(3000, id)));
        workOrder.setCreativityMediaURLs(Collections.singletonList(new CreativityMediaURLDataStore("file:/" + item, id)));
        workOrder.insert();
        // The child rows are written by these loops after the parent, one insert each.
        for (RevisionDateDataStore revisionDate : workOrder.getRevisionDateDataStores()) {
            revisionDate.insert();
        }
        for (CreativityMediaURLDataStore creativity : workOrder.getCreativityMediaURLDataStores()) {
            creativity.insert();
        }
        // Links the work order to user 7; the paging test's inner join on this table and its
        // userId 7 filter only find work orders saved here.
        new WorkOrderUserDataStore(workOrder.getId(), 7L, true).insert();
    }

    @Test
    public void workOrderIsReadBackWithItsCreativitiesRevisionDatesAndType() {
        // Type 4 matches the workOrderTypeId set in saveWorkOrder, so the left outer join finds a
        // type row and the converter reads Photo and a mandatory-photo flag of true from it.
        new WorkOrderTypeDataStore(4L, "Photo", true).insert();
        saveWorkOrder(100, "Poster");

        WorkOrder stored = WorkOrderModelConverter.convertToDomainModel(SQLite.select()
                .from(WorkOrderDataStore.class).where(WorkOrderDataStore_Table.id.eq(100L)).querySingle());
        assertArrayEquals(new String[]{"file:/Poster"}, stored.getCreativityMediaURL());
        assertArrayEquals(new Date[]{new Date(3000)}, stored.getRevisionDates());

        WorkOrderJoinQueryModel joined = SQLite.select().from(WorkOrderDataStore.class)
                .join(WorkOrderTypeDataStore.class, Join.JoinType.LEFT_OUTER)
                .on(WorkOrderTypeDataStore_Table.id.withTable().eq(WorkOrderDataStore_Table.workOrderTypeId))
                .where(WorkOrderDataStore_Table.id.withTable().eq(100L))
                .queryCustomSingle(WorkOrderJoinQueryModel.class);
        // The id is set on the query model by hand before conversion; the last assertion still
        // expects the creativity URL stored for work order 100.
        joined.setId(100L);
        WorkOrder workOrder = WorkOrderJoinModelConverter.convertJoinToDomainModel(joined);
        assertEquals("Photo", workOrder.getType());
        assertTrue(workOrder.getMandatoryPhoto());
        assertArrayEquals(new String[]{"file:/Poster"}, workOrder.getCreativityMediaURL());
    }

    @Test
    public void itemsArePagedInOrderWhateverTheCallOrderAndQuantitiesSum() {
        saveWorkOrder(1, "C");
        saveWorkOrder(2, "A");
        saveWorkOrder(3, "B");
        // Sorted ascending the items are A, B, C; offset 1 skips A and limit 1 keeps B, even
        // though offset and limit are set before orderBy in the builder.
        assertEquals(Collections.singletonList("B"), WorkOrderItemModelConverter.convertListToDomainModel(
                SQLite.select(WorkOrderDataStore_Table.item.distinct().as("item"))
                        .from(WorkOrderDataStore.class)
                        .innerJoin(WorkOrderUserDataStore.class)
                        .on(WorkOrderUserDataStore_Table.workOrderId.withTable().eq(WorkOrderDataStore_Table.id.withTable()))
                        .where(WorkOrderDataStore_Table.periodId.withTable().eq(3L))
                        .and(WorkOrderUserDataStore_Table.userId.withTable().eq(7L))
                        .offset(1)
                        .limit(1)
                        .orderBy(WorkOrderDataStore_Table.item, true)
                        .queryCustomList(WorkOrderItemQuery.class)));

        // Work order 1 gets three executions: quantities 3 and 5 under code 001, and 2 under code
        // 007.
        saveExecution(1, 3, "001", false);
        saveExecution(1, 5, "001", false);
        saveExecution(1, 2, "007", false);
        // Summing work order 1 without code 007 gives 3 + 5 = 8; count() returns the single value
        // of the sum column.
        assertEquals(8, SQLite.select(Method.sum(WorkOrderExecutionDataStore_Table.quantity.withTable()))
                .from(WorkOrderExecutionDataStore.class)
                .where(WorkOrderExecutionDataStore_Table.workOrderId.withTable().eq(1L))
                .and(WorkOrderExecutionDataStore_Table.executionCode.notEq("007"))
                .count());
        // Work order 2 has no executions, so SQL's SUM yields NULL and count() reads it as 0.
        assertEquals(0, SQLite.select(Method.sum(WorkOrderExecutionDataStore_Table.quantity.withTable()))
                .from(WorkOrderExecutionDataStore.class)
                .where(WorkOrderExecutionDataStore_Table.workOrderId.withTable().eq(2L)).count());
    }

    /**
     * Returns the inserted row so callers can read the id assigned on insert and later update or
     * delete the same object.
     */
    private static WorkOrderExecutionDataStore saveExecution(long workOrderId, int quantity, String code, boolean synced) {
        WorkOrderExecutionDataStore execution = new WorkOrderExecutionDataStore();
        execution.setWorkOrderId(workOrderId);
        execution.setQuantity(quantity);
        execution.setExecutionCode(code);
        execution.setSynced(synced);
        execution.insert();
        return execution;
    }

    @Test
    public void deleteResetsTheIdAndRollsBackWithItsTransaction() {
        WorkOrderExecutionDataStore execution = saveExecution(1, 3, "001", true);
        long id = execution.getId();
        QRDataStore qr = new QRDataStore();
        // The QR row references the execution's id, which is the column the delete below matches
        // on.
        qr.setWorkOrderExecId(id);
        qr.insert();

        // As WorkOrderExecutionRepositoryImpl.deleteAllSendWorkOrderExecution, failing before success.
        DatabaseWrapper database = FlowManager.getDatabase("ISMWForceDBxxi").getWritableDatabase();
        database.beginTransaction();
        SQLite.delete().from(QRDataStore.class).where(QRDataStore_Table.workOrderExecId.eq(id)).execute(database);
        execution.delete(database);
        // The transaction ends without being marked successful, so both deletes roll back: the QR
        // and execution rows are counted again below, while the in-memory object already has its
        // id reset to 0.
        database.endTransaction();
        assertEquals(0, execution.getId());
        assertEquals(1, SQLite.selectCountOf().from(QRDataStore.class).count());
        assertEquals(1, SQLite.selectCountOf().from(WorkOrderExecutionDataStore.class).count());

        // Restoring the id lets update and delete target the row that is still stored.
        execution.setId(id);
        execution.setQuantity(9);
        execution.update();
        assertEquals(9, SQLite.select().from(WorkOrderExecutionDataStore.class).querySingle().getQuantity());
        // This delete runs outside any explicit transaction, so it commits and the table ends
        // empty.
        execution.delete();
        assertEquals(0, SQLite.selectCountOf().from(WorkOrderExecutionDataStore.class).count());
    }
}
