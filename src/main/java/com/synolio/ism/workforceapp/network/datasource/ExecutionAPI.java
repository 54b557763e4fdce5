/*
 * Declares blocking uploads of work-order executions, work-order issues, shop issues and shop
 * executions, each tagged with the device's androidId. Every method returns an Integer status
 * instead of using a callback. In the implementation, null means the server accepted the report
 * and a number is an error code.
 */
package com.synolio.ism.workforceapp.network.datasource;

import com.synolio.ism.workforceapp.storage.model.query.IssueJoinShopQueryModel;
import com.synolio.ism.workforceapp.storage.model.query.IssueJoinWorkOrderQueryModel;
import com.synolio.ism.workforceapp.storage.model.query.MediaJoinExecutionQueryModel;
import com.synolio.ism.workforceapp.storage.model.query.ShopExecutionJoinLocationQueryModel;
import com.synolio.ism.workforceapp.storage.model.query.WorkOrderExecutionJoinQueryModel;

import java.util.List;

public interface ExecutionAPI {

    /**
     * The qrCodes and the converted media travel in the same execution request.
     */
    Integer updateWorkOrderExecution(WorkOrderExecutionJoinQueryModel workOrderExecutionJoinQueryModel, List<MediaJoinExecutionQueryModel> mediaDataStoreList, List<String> qrCodes, String androidId);

    Integer updateWorkOrderIssue(IssueJoinWorkOrderQueryModel issueJoinWorkOrderQueryModel, List<MediaJoinExecutionQueryModel> mediaList, String androidId);

    Integer updateShopIssue(IssueJoinShopQueryModel issueJoinShopQueryModel, List<MediaJoinExecutionQueryModel> mediaList, String androidId);

    Integer updateShopExecution(ShopExecutionJoinLocationQueryModel shopExecution, String androidId);

}
