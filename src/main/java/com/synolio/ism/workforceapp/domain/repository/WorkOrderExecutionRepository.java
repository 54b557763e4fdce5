/*
 * Declares the storage and sending operations for work order executions and their media, on top of
 * the synced-data repository contract. Reads return joined execution views (WorkOrderExecJoin),
 * and sending one execution and marking a row as synced are separate calls.
 */
package com.synolio.ism.workforceapp.domain.repository;

import com.synolio.ism.workforceapp.domain.model.Media;
import com.synolio.ism.workforceapp.domain.model.MediaJoinWorkOrderExecution;
import com.synolio.ism.workforceapp.domain.model.WorkOrderExecJoin;
import com.synolio.ism.workforceapp.domain.model.WorkOrderExecution;

import java.util.List;

public interface WorkOrderExecutionRepository extends BaseDataSyncedRepository {

    WorkOrderExecJoin getWorkOrderExecution(long execId);
    List<Media> getWorkOrderExecutionMedias(long userId, long workOrderId);
    /**
     * Returns the affected executions as a list rather than a count.
     */
    List<WorkOrderExecution> deleteAllSendWorkOrderExecution();
    List<WorkOrderExecJoin> getWorkOrderExecutionToSend();
    long getLatestWorkOrderTime(long idUser, long idShop, long idPeriod);
    long getWorkOrderExecutionQuantity(long userId, long workOrderId, long timestamp);
    boolean hasExecutionToSend(long userId);
    long insertWorkOrderExecutionMedia(WorkOrderExecution workOrderExecution);
    /**
     * Declares a checked Exception, so every caller must catch or rethrow it. The boxed Integer
     * result can also be null.
     */
    Integer updateSynced(long id) throws Exception;
    /**
     * Sends one execution with its media, QR code strings and android id, and returns its result
     * directly instead of through a callback.
     */
    Integer sendWorkOrderExecutionToWS(WorkOrderExecJoin workOrderExecJoin,
                                          List<MediaJoinWorkOrderExecution> mediaList,
                                          List<String> qrCodes, String androidId) ;

}
