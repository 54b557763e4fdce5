package com.synolio.ism.workforceapp.domain.repository;

import com.synolio.ism.workforceapp.domain.model.CreativityMediaURL;

import java.util.List;

/**
 * A repository for the {@link CreativityMediaURL} instances.
 */
public interface CreativityMediaRepository {

    /**
     * A callback to be invoked after a request for the creativity medias mapping has finished.
     */
    interface WorkOrderMediaCallback {

        /**
         * Creativity Media mapping finished successfully.
         */
        void onMediasSaved();

        /**
         * Error occurred when trying to get creativity medias mapping.
         */
        void onError(int errorCode);
    }

    /**
     * Retrieves all the existing creativity medias from server.
     *
     * @param creativityMediaURLs List of creativity media URLs to get the medias from existing WorkOrders.
     * @param callback         Callback to notify asynchronous operation result.
     */
    void getAllCreativityMedias(List<String> creativityMediaURLs, WorkOrderMediaCallback callback);


    /**
     * Deletes all the existing creativity medias relations with a workorder.
     */
    long deleteOldCreativityMedias();

    /**
     * Retrieves the creativity medias for a workorder.
     *
     * @param id        Id of the workorder.
     * @return A list of CreativityMediaURL.
     */
    List<CreativityMediaURL> getCreativityMediaByWorkOrder(long id);

    /**
     * Retrieves the path for a media object.
     * @param mediaURL A String with the url of the media.
     * @param mediaPath A String with the path of the media.
     * @return The path of the media.
     */
    String getMediaPath(String mediaURL, String mediaPath);

    /**
     * Delete all the creativity media rows for a given work order id
     */
    long deleteCreativityMediaByWorkOrderId(long workOrderId);
}
