/*
 * Records scanned QR codes against a work order execution in the local QRDataStore table, stamps
 * each with the current time, and lets them be listed or removed for each execution.
 */
package com.synolio.ism.workforceapp.storage.repository;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.synolio.ism.workforceapp.domain.repository.QRRepository;
import com.synolio.ism.workforceapp.storage.model.QRDataStore;
import com.synolio.ism.workforceapp.storage.model.QRDataStore_Table;

import java.util.ArrayList;
import java.util.List;

public class QRRepositoryImpl implements QRRepository {

    public QRRepositoryImpl(String authToken) {
    }

    @Override
    public long insertQRCode(String code, long workOrderExecId){

        QRDataStore qrCode = new QRDataStore();
        qrCode.setCode(code);
        qrCode.setTimestamp(System.currentTimeMillis());
        qrCode.setWorkOrderExecId(workOrderExecId);
        qrCode.insert();
        // Returns the id the row holds after the insert.
        return qrCode.getId();
    }

    @Override
    public long deleteQRCodesByWorkOrderExecId(long workOrderExecId) {
        SQLite.delete().from(QRDataStore.class).where(QRDataStore_Table.workOrderExecId.eq(workOrderExecId)).execute();
        return 0;
    }

    @Override
    public List<QRDataStore> getQRCodesByWorkOrderExecID(long workOrderExecID){
        return SQLite.select()
                .from(QRDataStore.class)
                .where(QRDataStore_Table.workOrderExecId.eq(workOrderExecID))
                .queryList();
    }

    @Override
    public List<String> getQRCodesByWorkOrderExecIDAsString(long workOrderExecID) {
        // Codes come back in query order. An execution with no codes gives an empty list, never
        // null.
        List<String> result = new ArrayList<>();
        List<QRDataStore> qrCodes = getQRCodesByWorkOrderExecID(workOrderExecID);
        if (qrCodes != null) {
            for (QRDataStore q : qrCodes) {
                result.add(q.getCode());
            }
        }
        return result;
    }

}
