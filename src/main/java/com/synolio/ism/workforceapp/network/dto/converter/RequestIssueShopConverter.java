/*
 * Builds the upload request for an issue recorded against a shop from a joined issue-and-shop
 * query row plus the caller's device id. Stored values are copied across except two: the timestamp
 * is scaled down and the execution code is fixed.
 */
package com.synolio.ism.workforceapp.network.dto.converter;

import com.synolio.ism.workforceapp.network.dto.request.IssueShopRequest;
import com.synolio.ism.workforceapp.storage.model.query.IssueJoinShopQueryModel;

public class RequestIssueShopConverter {

	public static IssueShopRequest convertToRequestModel(
			IssueJoinShopQueryModel issue, String androidId) {

		IssueShopRequest request = new IssueShopRequest();
		request.setUserId(issue.getUserId());
		request.setShopId(issue.getShopId());
		request.setPeriodId(issue.getPeriodId());
		// Integer division by 1000 drops the last three digits, e.g. 1234567 becomes 1234.
		request.setTimestamp(issue.getTimestamp() / 1000);
		request.setLatitude(issue.getLatitude());
		request.setLongitude(issue.getLongitude());
		request.setExecQuantity(issue.getExecQuantity());
		request.setComment(issue.getComment());
		request.setIssueTypeId(issue.getIssueTypeId());
		// Always "005" here, whatever the row holds.
		request.setExecutionCode("005");
		request.setDeviceId(androidId);
		
		return request;
	}

}
