package com.synolio.ism.workforceapp.domain.repository;

import com.synolio.ism.workforceapp.domain.model.Media;
import com.synolio.ism.workforceapp.domain.model.MediaJoinWorkOrderExecution;
import com.synolio.ism.workforceapp.storage.model.query.MediaIssueQueryModel;
import com.synolio.ism.workforceapp.storage.model.query.MediaJoinExecutionQueryModel;

import java.util.List;

/**
 * A repository for the {@link Media} instances.
 */
public interface MediaRepository extends BaseDataSyncedRepository {


    /**
     * Inserts a new media into repository.
     *
     * @param media          Media wit the data to be saved.
     * @return Id of the new media created.
     */
    long insertMedia(Media media);


    /**
     * Get all the WOE that has some media files.
     *
     * @param workOrderExecutionId Id of the work order execution to filter media.
     * @return List of WorkOrders media pairs
     */
    List<MediaJoinExecutionQueryModel> getMediaToSend(long workOrderExecutionId);

    /**
     * Update the media associated to a workOrderExecution id.
     * @param updatedURL that we have to use.
     * @param mediaId that we want to update.
     * @return updated row.
     */
    Integer updateMediaUrl(String updatedURL, long mediaId);


    /**
     * Delete all the media from issues that has been correctly and successfully sent from the medias table.
     *
     * @return List of medias deleted.
     */
    List<Media> deleteAllSendIssueMedias();


    /**
     * Delete all the media from executions that has been correctly and successfully sent from the medias table.
     *
     * @return List of medias deleted.
     */
    List<Media> deleteAllSendWorkOrderMedias();


    /**
     * Get all the WOE that has some media files.
     *
     * @return List of WorkOrdersJoinMedia
     */
    List<MediaJoinExecutionQueryModel> getMediasToSend();

    /**
     * Gets the medias not sent from shops
     *
     * @return List of Media objects
     */
    List<MediaIssueQueryModel> getShopMediasToSend();

    /**
     * Gets the medias not sent from workorders
     *
     * @return List of Media objects
     */
    List<MediaIssueQueryModel> getWorkOrderMediasToSend();

    /**
     * Differs from getShopMediasToSend by one letter. This one filters by a single issue; the
     * plural form takes no filter.
     */
    List<MediaIssueQueryModel> getShopMediaToSend(long issueId);

    /**
     * Filters by one issue, unlike the unfiltered getWorkOrderMediasToSend, whose name is
     * easy to confuse with this one.
     */
    List<MediaIssueQueryModel> getWorkOrderMediaToSend(long issueId);

    /**
     * Get the medias given their executionWorkOrder.
     *
     * @param workOrderExecutionId WorkOrder execution id to filter the media.
     * @return List of MediaJoinWorkOrderExecution with given id
     */
    List<MediaJoinWorkOrderExecution> getMediasFromWorkOrderExec(long workOrderExecutionId);

    /**
     * Get the medias given their issue.
     *
     * @param issueId Issue id to filter the medias.
     * @return List of Media with the given issueId
     */
    List<MediaJoinExecutionQueryModel> getMediasFromIssueId(long issueId);

    /**
     * Transform the response of Media into a list of paths.
     *
     * @param issueId Id of the issue to get the path of the media.
     * @return List with the path of all the medias of this issue.
     */
    List<String> getPathsFromIssueId(long issueId);


    /**
     * Makes a request to the ISM API to effectively send a media related to shop issue.
     *
     * @param media Media with information that needs to be sent
     * @return JSON response from the API
     */
    String sendMediaToWS(MediaIssueQueryModel media);

    /**
     * Makes a request to the ISM API to effectively send a media related to workorder issue.
     *
     * @param media Media with information that needs to be sent
     * @return JSON response from the API.
     */
    String sendWOMediaToWS(MediaJoinExecutionQueryModel media);

    /**
     * Locks the media table
     */
    void lockMediaTable();

    /**
     * Unlocks the media table
     */
    void unlockMediaTable();


}
