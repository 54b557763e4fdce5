/*
 * Retrofit interface for work order data: fetching orders and order types, reporting shop and
 * order executions and issues, and uploading photos. The four report calls return a raw
 * ResponseBody, so their outcome lies in the HTTP status unless the caller reads the body. The two
 * photo uploads return what the server stored the file under.
 */
package com.synolio.ism.workforceapp.network.service;

import com.synolio.ism.workforceapp.network.dto.request.IssueShopRequest;
import com.synolio.ism.workforceapp.network.dto.request.IssueWorkOrderRequest;
import com.synolio.ism.workforceapp.network.dto.request.MediaRequest;
import com.synolio.ism.workforceapp.network.dto.request.MediaWorkOrderRequest;
import com.synolio.ism.workforceapp.network.dto.request.ShopExecutionRequest;
import com.synolio.ism.workforceapp.network.dto.request.WorkOrderExecutionRequest;
import com.synolio.ism.workforceapp.network.dto.request.WorkOrderRequest;
import com.synolio.ism.workforceapp.network.dto.request.WorkOrderTypeRequest;
import com.synolio.ism.workforceapp.network.dto.response.MediaResponse;
import com.synolio.ism.workforceapp.network.dto.response.MediaWorkOrderResponse;
import com.synolio.ism.workforceapp.network.dto.response.WorkOrderResponse;
import com.synolio.ism.workforceapp.network.dto.response.WorkOrderTypeResponse;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface WorkOrderService {
    @POST("workorders")
    Call<List<WorkOrderResponse>> getAllWorkOrdersByPeriodsAndShops(@Body WorkOrderRequest request);

    @POST("workordertypes")
    Call<List<WorkOrderTypeResponse>> getAllWorkOrderTypes(@Body WorkOrderTypeRequest request);

    /**
     * The body is a ShopExecutionRequest, whose unset strings are left out of the JSON and whose
     * unset numbers are sent as 0.
     */
    @POST("executions/shop")
    Call<ResponseBody> reportShopExecution(@Body ShopExecutionRequest request);

    @POST("executions/workorder")
    Call<ResponseBody> reportWorkOrderExecution(@Body WorkOrderExecutionRequest request);

    @POST("issues/workorder")
    Call<ResponseBody> reportWorkOrderIssue(@Body IssueWorkOrderRequest request);

    @POST("issues/shop")
    Call<ResponseBody> reportShopIssue(@Body IssueShopRequest request);

    /**
     * The work order upload answers with a url, the issue upload below with a name, so the two
     * reply types are not interchangeable.
     */
    @POST("medias/workorder")
    Call<MediaWorkOrderResponse> updatePhotoWorkOrder(@Body MediaWorkOrderRequest request);

    @POST("medias/issue")
    Call<MediaResponse> updatePhotoIssue(@Body MediaRequest request);
}
