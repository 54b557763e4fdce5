/*
 * Converts joined media-execution rows into work order media requests. Each request carries the
 * username, a day string, a seconds timestamp, coordinates, a file name derived from the local
 * path and the work order code. The list method converts every row and then clears the caller's
 * list.
 */
package com.synolio.ism.workforceapp.network.dto.converter;

import android.util.Log;

import com.synolio.ism.workforceapp.network.dto.request.MediaWorkOrderRequest;
import com.synolio.ism.workforceapp.storage.model.query.MediaJoinExecutionQueryModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class RequestWorkOrderMediaConverter {

    public static List<MediaWorkOrderRequest> convertListToNetworkModel(List<MediaJoinExecutionQueryModel> mediaJoinExecutionQueryModelList) {

        List<MediaWorkOrderRequest> mediaRequestList = new ArrayList<>();

        for (MediaJoinExecutionQueryModel mediaJoinExecutionQueryModel : mediaJoinExecutionQueryModelList) {
            mediaRequestList.add(convertToNetworkModel(mediaJoinExecutionQueryModel));
        }

        // The list is emptied only after every row is converted, so the returned list is the
        // caller's only copy.
        mediaJoinExecutionQueryModelList.clear();

        return mediaRequestList;
    }

    public static MediaWorkOrderRequest convertToNetworkModel(MediaJoinExecutionQueryModel media) {

        MediaWorkOrderRequest request = new MediaWorkOrderRequest();
        request.setUsername(media.getUsername());
        Date mediaDate = new Date(media.getTimestamp());

        // The day is formatted as "yyyy-MM-dd" in the device's default time zone, from the same
        // millisecond value that is divided by 1000 below.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        request.setDate(dateFormat.format(mediaDate));
        request.setTimestamp(media.getTimestamp() / 1000);
        request.setLatitude(media.getLatitude());
        request.setLongitude(media.getLongitude());
        // Logs the raw path at debug level before it is parsed.
        Log.d("RequestWorkOderMediaConverter", "media.getPath():" + media.getPath());
        // The name is the text between the last '/' and the last '.', with ".jpg" appended
        // whatever the original extension was, e.g. "/files/pic_12.png" gives "pic_12.jpg". The
        // path must contain a '.' after its last '/', or substring throws.
        request.setName(media.getPath().substring(media.getPath().lastIndexOf("/") + 1, media.getPath().lastIndexOf(".")) + ".jpg");
        request.setWorkOrderCode(media.getWorkOrderCode());
        return request;
    }

}
