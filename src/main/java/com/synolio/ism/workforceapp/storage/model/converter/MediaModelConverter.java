/*
 * Converts media between the domain Media and the stored MediaDataStore, builds Media from
 * work-order execution join rows, and turns a stored media row into JSON. In every conversion the
 * domain photo URI string and the stored path carry the same value under different names. The two
 * list methods for stored rows empty their input after converting, while the join list method
 * leaves its input as it is.
 */
package com.synolio.ism.workforceapp.storage.model.converter;

import com.synolio.ism.workforceapp.domain.model.Media;
import com.synolio.ism.workforceapp.storage.model.MediaDataStore;
import com.synolio.ism.workforceapp.storage.model.query.WorkOrderExecutionMediaJoinQueryModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MediaModelConverter {

    public static List<MediaDataStore> convertListToStorageModel(List<Media> mediaList) {
        List<MediaDataStore> mediaDataStoreList = new ArrayList<>();
        for (Media media : mediaList) {
            mediaDataStoreList.add(convertToStorageModel(media));
        }
        // The caller's list is emptied after conversion.
        mediaList.clear();

        return mediaDataStoreList;
    }

    public static MediaDataStore convertToStorageModel(Media media) {
        // No id is copied into the stored row, while convertToDomainModel copies the id back from
        // the stored row.
        MediaDataStore mediaDataStore = new MediaDataStore();
        mediaDataStore.setUrl(media.getUrl());
        mediaDataStore.setPath(media.getPhotoUriString());
        mediaDataStore.setLocationId(media.getLocationId());
        mediaDataStore.setTimestamp(media.getTimestamp());
        return mediaDataStore;
    }

    public static List<Media> convertListToDomainModel(List<MediaDataStore> mediaDataStoreList) {
        List<Media> mediaList = new ArrayList<>();
        for (MediaDataStore mediaDataStore : mediaDataStoreList) {
            mediaList.add(convertToDomainModel(mediaDataStore));
        }
        mediaDataStoreList.clear();

        return mediaList;
    }

    public static Media convertToDomainModel(MediaDataStore media) {
        Media m = new Media();
        m.setId(media.getId());
        m.setUrl(media.getUrl());
        m.setPhotoUriString(media.getPath());
        m.setLocationId(media.getLocationId());
        m.setTimestamp(media.getTimestamp());
        return m;
    }

    public static List<Media> convertJoinListToDomainModel(List<WorkOrderExecutionMediaJoinQueryModel> list) {
        List<Media> mList = new ArrayList<>();
        for (WorkOrderExecutionMediaJoinQueryModel qry : list) {
            mList.add(convertJointoDomainModel(qry));
        }
        return mList;
    }

    public static Media convertJointoDomainModel(WorkOrderExecutionMediaJoinQueryModel workOrderExecutionMediaModel) {
        Media m = new Media();
        // A join row supplies only location id, path and timestamp, so the resulting Media has no
        // id or URL set.
        m.setLocationId(workOrderExecutionMediaModel.getLocationId());
        m.setPhotoUriString(workOrderExecutionMediaModel.getPath());
        m.setLocationId(workOrderExecutionMediaModel.getLocationId());
        m.setTimestamp(workOrderExecutionMediaModel.getTimestamp());
        return m;
    }

    public static JSONObject convertToJSON(MediaDataStore mediaDataStore) {
        try {
            // Each value goes in under a fixed key; with org.json, putting a null value removes
            // the key, so null fields are left out of the object.
            return new JSONObject()
                    .put("id", mediaDataStore.getId())
                    .put("path", mediaDataStore.getPath())
                    .put("timestamp", mediaDataStore.getTimestamp())
                    .put("locationId", mediaDataStore.getLocationId())
                    .put("synced", mediaDataStore.isSynced())
                    .put("url", mediaDataStore.getUrl())
                    .put("timestampLastTry", mediaDataStore.getTimestampLastTry())
                    .put("lastSendError", mediaDataStore.getLastSendError());
        } catch (JSONException e) {
            // On a JSONException the stack trace is printed and the method returns null, so
            // callers must handle a null result.
            e.printStackTrace();
        }

        return null;
    }
}
