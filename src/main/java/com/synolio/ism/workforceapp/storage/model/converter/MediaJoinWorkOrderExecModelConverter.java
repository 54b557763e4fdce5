/*
 * Converts media-with-execution records both ways between the domain MediaJoinWorkOrderExecution
 * and the query model MediaJoinExecutionQueryModel, copying URL, media id, latitude, longitude and
 * timestamp. Each list method converts the elements in order through its single-item method and
 * then clears the input list, so callers keep only the returned list.
 */
package com.synolio.ism.workforceapp.storage.model.converter;

import com.synolio.ism.workforceapp.domain.model.MediaJoinWorkOrderExecution;
import com.synolio.ism.workforceapp.storage.model.query.MediaJoinExecutionQueryModel;

import java.util.ArrayList;
import java.util.List;

public class MediaJoinWorkOrderExecModelConverter {

    public static List<MediaJoinExecutionQueryModel> convertListToStorageModel(List<MediaJoinWorkOrderExecution> mediaWorkOrderExec) {
        List<MediaJoinExecutionQueryModel> mediaDataStores = new ArrayList<>();
        for (MediaJoinWorkOrderExecution task : mediaWorkOrderExec) {
            mediaDataStores.add(convertToStorageModel(task));
        }
        // Clearing runs only after the loop finishes, so if a conversion throws, the input list
        // still holds all its items.
        mediaWorkOrderExec.clear();
        return mediaDataStores;
    }

    public static MediaJoinExecutionQueryModel convertToStorageModel(MediaJoinWorkOrderExecution mediaWorkOrderExec) {
        MediaJoinExecutionQueryModel m = new MediaJoinExecutionQueryModel();
        // The same five fields are copied in both directions, so converting to storage and back
        // gives equal field values.
        m.setUrl(mediaWorkOrderExec.getUrl());
        m.setIdMedia(mediaWorkOrderExec.getIdMedia());
        m.setLatitude(mediaWorkOrderExec.getLatitude());
        m.setLongitude(mediaWorkOrderExec.getLongitude());
        m.setTimestamp(mediaWorkOrderExec.getTimestamp());
        return m;
    }


    public static List<MediaJoinWorkOrderExecution> convertListToDomainModel(List<MediaJoinExecutionQueryModel> mediaDataStoreList) {
        List<MediaJoinWorkOrderExecution> mediaList = new ArrayList<>();
        for (MediaJoinExecutionQueryModel mediaDataStore:mediaDataStoreList) {
            mediaList.add(convertToDomainModel(mediaDataStore));
        }
        // As in the other list method, the input is emptied once every element has been converted.
        mediaDataStoreList.clear();
        return mediaList;
    }

    public static MediaJoinWorkOrderExecution convertToDomainModel(MediaJoinExecutionQueryModel mediaWorkOrderDataStore) {
        MediaJoinWorkOrderExecution woe = new MediaJoinWorkOrderExecution();
        woe.setUrl(mediaWorkOrderDataStore.getUrl());
        woe.setIdMedia(mediaWorkOrderDataStore.getIdMedia());
        woe.setLatitude(mediaWorkOrderDataStore.getLatitude());
        woe.setLongitude(mediaWorkOrderDataStore.getLongitude());
        woe.setTimestamp(mediaWorkOrderDataStore.getTimestamp());
        return woe;
    }
}
