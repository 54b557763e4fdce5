/*
 * Builds the media upload request for an issue from a media-issue query row. The row's millisecond
 * timestamp is sent twice: once as a "yyyy-MM-dd" day string and once as whole seconds. Work
 * order, issue and issue type ids are sent as strings.
 */
package com.synolio.ism.workforceapp.network.dto.converter;

import com.synolio.ism.workforceapp.network.dto.request.MediaRequest;
import com.synolio.ism.workforceapp.storage.model.query.MediaIssueQueryModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RequestMediaIssueConverter {

    public static MediaRequest convertToNetworkModel(MediaIssueQueryModel media) {

        MediaRequest request = new MediaRequest();
        request.setUsername(media.getUsername());
        request.setLatitude(media.getLatitude());
        request.setLongitude(media.getLongitude());
        // The timestamp is read here as epoch milliseconds, the same value that is divided by 1000
        // below.
        Date mediaDate = new Date(media.getTimestamp());

        // A new formatter is made on every call. SimpleDateFormat uses the device's default time
        // zone, so the day string depends on where it runs; Locale.US keeps the digits ASCII.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        request.setDate(dateFormat.format(mediaDate));
        request.setTimestamp(media.getTimestamp() / 1000);
        request.setShopId(media.getShopId());
        request.setPeriodId(media.getPeriodId());

        // A missing work order code becomes "", so this field is never sent as null.
        if (media.getWorkOrderCode() != null) {
            request.setWorkOrderId(String.valueOf(media.getWorkOrderCode()));
        } else {
            request.setWorkOrderId("");
        }

        request.setIssueId(String.valueOf(media.getIssueId()));
        request.setIssueTypeId(String.valueOf(media.getIssueTypeId()));
        request.setIssueDesc(media.getIssueDesc());
        request.setIssueComments(media.getIssueComments());


        return request;
    }

}
