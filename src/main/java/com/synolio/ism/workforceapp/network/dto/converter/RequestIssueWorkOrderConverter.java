/*
 * Builds the upload request for an issue logged against a work order from a joined
 * issue-and-work-order row and the caller's device id. It carries a work order id where the shop
 * variant carries shop and period ids.
 */
package com.synolio.ism.workforceapp.network.dto.converter;

import com.synolio.ism.workforceapp.network.dto.request.IssueWorkOrderRequest;
import com.synolio.ism.workforceapp.storage.model.query.IssueJoinWorkOrderQueryModel;

public class RequestIssueWorkOrderConverter {

    public static IssueWorkOrderRequest convertToRequestModel(IssueJoinWorkOrderQueryModel convert, String androidId) {

        IssueWorkOrderRequest request = new IssueWorkOrderRequest();
        request.setUserId(convert.getUserId());
        request.setWorkOrderId(convert.getWorkOrderId());
        // The row's date becomes the request timestamp through truncating division by 1000, e.g.
        // 2999 becomes 2.
        request.setTimestamp(convert.getDate() / 1000);
        request.setLatitude(convert.getLatitude());
        request.setLongitude(convert.getLongitude());
        request.setExecQuantity(convert.getExecQuantity());
        request.setComment(convert.getComment());
        request.setIssueTypeId(convert.getIssueTypeId());
        // Fixed "004", independent of the row.
        request.setExecutionCode("004");
        request.setDeviceId(androidId);

        return request;
    }

}
