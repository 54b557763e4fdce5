package com.synolio.ism.workforceapp.domain.repository;

import com.synolio.ism.workforceapp.storage.model.QRDataStore;

import java.util.List;

/**
 * Every query and the delete are keyed by the work order execution id. Deleting removes all QR
 * codes of that execution at once.
 */
public interface QRRepository {

    /**
     * Inserts a new QR relation tha relate shops with workOrders.
     *
     * @param qrCode         QR code to be inserted.
     * @param idExecutionWOE executionWorkOrder related with the QRExecution.
     * @return Entries inserted in database.
     */
    long insertQRCode(String qrCode, long idExecutionWOE);

    /**
     * Query of QR table for a WorkOrder Execution.
     *
     * @return A list with the QRDataStore elements.
     */
    List<QRDataStore> getQRCodesByWorkOrderExecID(long idExecutionWOE);

    /**
     * Query of QR table for a WorkOrder Execution as a list of strings.
     *
     * @return List of the QR codes of the WorkOrder Execution.
     */
    List<String> getQRCodesByWorkOrderExecIDAsString(long idExecutionWOE);

    /**
     * Deletes the QR codes related to the WorkOrder Execution.
     *
     * @return Number of QR code deleted with this call.
     */
    long deleteQRCodesByWorkOrderExecId(long idExecutionWOE);


}
