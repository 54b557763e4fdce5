/*
 * Converts joined media-execution rows into work order execution media requests carrying URL,
 * timestamp and coordinates. The list method converts every row and then empties the caller's
 * list, so the caller must not read that list afterwards. extractMainQR picks the first entry of a
 * QR code list.
 */
package com.synolio.ism.workforceapp.network.dto.converter;

import com.synolio.ism.workforceapp.network.dto.request.MediaWorkOrderExecutionRequest;
import com.synolio.ism.workforceapp.storage.model.query.MediaJoinExecutionQueryModel;

import java.util.ArrayList;
import java.util.List;

public class RequestMediaConverter {

    public static List<MediaWorkOrderExecutionRequest> convertListToRequestModel(List<MediaJoinExecutionQueryModel> mediaList) {

        List<MediaWorkOrderExecutionRequest> requestList = new ArrayList<>();

        for (MediaJoinExecutionQueryModel media : mediaList) {
            requestList.add(convertToRequestModel(media));
        }

        // Runs after the loop, so every row is already converted and the returned list is the
        // caller's only remaining copy.
        mediaList.clear();

        return requestList;
    }

    public static String extractMainQR(List<String> qrcodes) {

        // Null or empty input gives "" rather than null; otherwise it returns index 0, e.g.
        // ["A","B"] gives "A".
        return qrcodes != null && qrcodes.size() > 0 ? qrcodes.get(0) : "";
    }


    public static MediaWorkOrderExecutionRequest convertToRequestModel(MediaJoinExecutionQueryModel media) {


        MediaWorkOrderExecutionRequest request = new MediaWorkOrderExecutionRequest();
        request.setUrl(media.getUrl());
        // Truncating division by 1000, the same scaling used by the other request converters.
        request.setDate(media.getTimestamp() / 1000);
        request.setLatitude(media.getLatitude());
        request.setLongitude(media.getLongitude());

        return request;

    }

}
