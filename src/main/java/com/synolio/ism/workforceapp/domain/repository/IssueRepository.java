package com.synolio.ism.workforceapp.domain.repository;

import com.synolio.ism.workforceapp.domain.model.Issue;
import com.synolio.ism.workforceapp.domain.model.IssueHistory;
import com.synolio.ism.workforceapp.storage.model.query.IssueJoinShopQueryModel;
import com.synolio.ism.workforceapp.storage.model.query.IssueJoinWorkOrderQueryModel;
import com.synolio.ism.workforceapp.storage.model.query.MediaJoinExecutionQueryModel;

import java.util.List;

/**
 * A repository for the {@link Issue} instances.
 */
public interface IssueRepository extends BaseDataSyncedRepository {

    /**
     * Delete the Issue given for their id.
     *
     * @param id Id of the issue to delete.
     * @return Deleted entrance.
     */
    long deleteIssueById(long id);

    /**
     * Get shops issues wit some matching columns.
     *
     * @param id ShopExecution's Id of shopExecution who has to match.
     * @return Issue joined with shops.
     */
    IssueJoinShopQueryModel getShopIssues(long id);

    /**
     * Get workorder issues with some matching columns.
     *
     * @param id WorkorderExecution's id of execution who has to match.
     * @return Issue joined with workorders.
     */
    IssueJoinWorkOrderQueryModel getWorkOrderIssues(long id);

    /**
     * Get all the historic issues for a given work order.
     *
     * @param userId User whose issues are retrieved.
     * @param workOrderId Work Order to retrieve issues.
     * @return List of IssueHistory.
     */
    List<IssueHistory> getWorkOrderHistoryIssues(long userId, long workOrderId);

    /**
     * Checks if there are or not Issues to be sent to the service.
     *
     * @param userId Last UserId to make the query (can not differ from last login id).
     */
    boolean hasIssuesToSend(long userId);

    /**
     * Inserts a new issue.
     *
     * @param issue Issue to be inserted in the repository.
     * @return Id of the new issue created.
     */
    long insertIssue(Issue issue);

    /**
     * Delete all the issues that has been sent.
     *
     * @return Deleted number of entries.
     */
    long deleteAllSendIssues();

    /**
     * Get all the issues related to shops.
     *
     * @return List of ShopIssues to send
     */
    List<IssueJoinShopQueryModel> getShopIssuesToSend();

    /**
     * Get all the issues related to workorders.
     *
     * @return List of WorkOrderIssues to send
     */
    List<IssueJoinWorkOrderQueryModel> getWorkOrderIssuesToSend();


    /**
     * Update a boolean linked to an issue to indicate this issue as sent.
     *
     * @param id Issue's id to update.
     * @return Updated element.
     */
    Integer updateSynced(long id);


    /**
     * Same idea as ShopExecutionRepository.getLatestExecutionTime, but keyed by user, shop
     * and period. Its sendXToWS siblings return a boxed Integer, so callers check for null
     * before unboxing.
     */
    long getLatestWorkorderIssueTime(long userId, long shopId, long periodId);

    /**
     * Makes a request to the service to give it an issue for a shop.
     *
     * @param issue Issue to send.
     * @param medias Media associated to that issue
     * @param androidId Android id of the issue's user.
     * @return ResultCode for the request.
     */
    Integer sendShopIssueToWS(IssueJoinShopQueryModel issue, List<MediaJoinExecutionQueryModel> medias, String androidId);

    /**
     * Makes a request to the service to give it an issue for a workorder.
     *
     * @param issue     Issue to send.
     * @param medias    Media associated to that issue
     * @param androidId Android id of the issue's user.
     * @return ResultCode for the request.
     */
    Integer sendWorkOrderIssueToWS(IssueJoinWorkOrderQueryModel issue, List<MediaJoinExecutionQueryModel> medias, String androidId);
}
