/*
 * Builds the upload request for a shop execution from a joined execution-and-location row and the
 * caller's device id. Every value passes through unchanged except the date, which is reduced by
 * integer division by 1000.
 */
package com.synolio.ism.workforceapp.network.dto.converter;

import com.synolio.ism.workforceapp.network.dto.request.ShopExecutionRequest;
import com.synolio.ism.workforceapp.storage.model.query.ShopExecutionJoinLocationQueryModel;

public class RequestShopExecutionConverter {

	public static ShopExecutionRequest convertToRequestModel(
			ShopExecutionJoinLocationQueryModel shopExecution,
			String androidId) {

		ShopExecutionRequest request = new ShopExecutionRequest();
		request.setUserId(shopExecution.getUserId());
		request.setShopId(shopExecution.getShopId());
		request.setDate(shopExecution.getDate() / 1000);
		request.setLatitude(shopExecution.getLatitude());
		request.setLongitude(shopExecution.getLongitude());
		// The execution code comes from the row here, not from a fixed literal as in the issue
		// converters.
		request.setExecutionCode(shopExecution.getExecutionCode());
		request.setDeviceId(androidId);
		request.setSourceType(shopExecution.getSourceType());

		return request;
	}

}
