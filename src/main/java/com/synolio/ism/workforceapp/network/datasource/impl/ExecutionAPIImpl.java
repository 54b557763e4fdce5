/*
 * Posts work-order executions, work-order issues, shop issues and shop executions to the orders
 * server with blocking Retrofit calls, returning an Integer status instead of using callbacks.
 * Each update method converts its stored query model and androidId into a request DTO and attaches
 * converted media where the method takes a media list. It then executes the call and passes the
 * response to processResponse, which returns null for an HTTP 200 with a body and throws
 * otherwise. The catch blocks log to Crashlytics and return a fixed code per kind of report. The
 * only shared state is the service.
 */
package com.synolio.ism.workforceapp.network.datasource.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.synolio.ism.workforceapp.Crashlytics;
import com.synolio.ism.workforceapp.network.datasource.ExecutionAPI;
import com.synolio.ism.workforceapp.network.dto.converter.RequestIssueShopConverter;
import com.synolio.ism.workforceapp.network.dto.converter.RequestIssueWorkOrderConverter;
import com.synolio.ism.workforceapp.network.dto.converter.RequestMediaConverter;
import com.synolio.ism.workforceapp.network.dto.converter.RequestShopExecutionConverter;
import com.synolio.ism.workforceapp.network.dto.converter.RequestWorkOrderExecConverter;
import com.synolio.ism.workforceapp.network.dto.request.IssueShopRequest;
import com.synolio.ism.workforceapp.network.dto.request.IssueWorkOrderRequest;
import com.synolio.ism.workforceapp.network.dto.request.ShopExecutionRequest;
import com.synolio.ism.workforceapp.network.dto.request.WorkOrderExecutionRequest;
import com.synolio.ism.workforceapp.network.interceptor.SecurityBAHInterceptor;
import com.synolio.ism.workforceapp.network.interceptor.SecurityInterceptor;
import com.synolio.ism.workforceapp.network.service.WorkOrderService;
import com.synolio.ism.workforceapp.network.util.RetrofitClient;
import com.synolio.ism.workforceapp.network.util.Servers;
import com.synolio.ism.workforceapp.storage.model.query.IssueJoinShopQueryModel;
import com.synolio.ism.workforceapp.storage.model.query.IssueJoinWorkOrderQueryModel;
import com.synolio.ism.workforceapp.storage.model.query.MediaJoinExecutionQueryModel;
import com.synolio.ism.workforceapp.storage.model.query.ShopExecutionJoinLocationQueryModel;
import com.synolio.ism.workforceapp.storage.model.query.WorkOrderExecutionJoinQueryModel;

import java.io.IOException;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Call;

public class ExecutionAPIImpl implements ExecutionAPI {

    private WorkOrderService workOrderService;

    /**
     * A null token selects the BAH orders URL with SecurityBAHInterceptor. Otherwise the token
     * goes to SecurityInterceptor for the regular orders URL, as in the other implementations.
     */
    public ExecutionAPIImpl(String token) {
        if (token == null) {
            workOrderService = RetrofitClient.getWorkOrderService(Servers.BASE_URL_ORDERS_BAH, new SecurityBAHInterceptor());
        } else {
            workOrderService = RetrofitClient.getWorkOrderService(Servers.BASE_URL_ORDERS, new SecurityInterceptor(token));
        }
    }

    private Response onOnIntercept(Interceptor.Chain chain) {
        try {
            Response response = chain.proceed(chain.request());
            return response;
        } catch (Exception e) {
            Crashlytics.setString("Response", chain.toString());
            Crashlytics.setString("Server URL", Servers.BASE_URL_ORDERS);
            Crashlytics.log("An error occur during connection with server ");
            Crashlytics.logException(e);
            return null;
        }
    }

    @Override
    public Integer updateWorkOrderExecution(WorkOrderExecutionJoinQueryModel workOrderExecution, List<MediaJoinExecutionQueryModel> mediaDataStoreList, List<String> qrCodes, String androidId) {
        // The qrCodes are handed to the converter, so they are carried by the execution request
        // itself.
        WorkOrderExecutionRequest request = RequestWorkOrderExecConverter.convertToRequestModel(workOrderExecution, androidId, qrCodes);
        // Media are converted separately and set on the request after the main conversion.
        request.setMedias(RequestMediaConverter.convertListToRequestModel(mediaDataStoreList));

        Call<ResponseBody> response = workOrderService.reportWorkOrderExecution(request);
        try {
            // A null result tells the caller the execution was accepted, because processResponse
            // returns null only on HTTP 200 with a body.
            return processResponse(response.execute());
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.setString("Server URL", response.request().url().toString());
            Crashlytics.setLong("WorkOrder ID", request.getWorkOrderId());
            Crashlytics.log("An error occur posting execution " + request.getWorkOrderId());
            Crashlytics.logException(e);
            // Every failure collapses to 400100 here, including an error code parsed from the
            // server body. The parsed code appears only in the logged exception message.
            return 400100;
        }
    }

    @Override
    public Integer updateWorkOrderIssue(IssueJoinWorkOrderQueryModel workOrderIssue, List<MediaJoinExecutionQueryModel> mediaList, String androidId) {
        IssueWorkOrderRequest request = RequestIssueWorkOrderConverter.convertToRequestModel(workOrderIssue, androidId);
        // Issue media go through the same media converter as execution media.
        request.setMedias(RequestMediaConverter.convertListToRequestModel(mediaList));

        Call<ResponseBody> response = workOrderService.reportWorkOrderIssue(request);
        try {
            // The outcome follows the same rules as the execution upload: null on success, 400100
            // on any failure.
            return processResponse(response.execute());
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.setString("Server URL", response.request().url().toString());
            Crashlytics.setLong("WorkOrder ID", request.getWorkOrderId());
            Crashlytics.log("An error occur posting shop issue " + request.getWorkOrderId());
            Crashlytics.logException(e);
            return 400100;
        }

    }

    @Override
    public Integer updateShopIssue(IssueJoinShopQueryModel issueJoinShopQueryModel, List<MediaJoinExecutionQueryModel> mediaList, String androidId) {
        // The shop issue request is keyed by shop id rather than work order id, which is why the
        // catch logs the shop id.
        IssueShopRequest request = RequestIssueShopConverter.convertToRequestModel(issueJoinShopQueryModel, androidId);
        request.setMedias(RequestMediaConverter.convertListToRequestModel(mediaList));

        Call<ResponseBody> response = workOrderService.reportShopIssue(request);
        try {
            return processResponse(response.execute());
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.setString("Server URL", response.request().url().toString());
            Crashlytics.setLong("Shop ID", request.getShopId());
            Crashlytics.log("An error occur posting shop issue " + request.getShopId());
            Crashlytics.logException(e);
            // Shop reports fail with 1100100, distinct from the 400100 returned by the work-order
            // reports.
            return 1100100;
        }

    }

    @Override
    public Integer updateShopExecution(ShopExecutionJoinLocationQueryModel shopExecution, String androidId) {
        // Shop executions take no media list, so only the execution and androidId go into the
        // request.
        ShopExecutionRequest request = RequestShopExecutionConverter.convertToRequestModel(shopExecution, androidId);

        Call<ResponseBody> response = workOrderService.reportShopExecution(request);
        try {
            return processResponse(response.execute());
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.setString("Server URL", response.request().url().toString());
            Crashlytics.setLong("Shop ID", request.getShopId());
            Crashlytics.setString("Execution Code", request.getExecutionCode());
            Crashlytics.log("An error occur posting shop execution " + request.getShopId());
            Crashlytics.logException(e);
            // The execution code is attached to the Crashlytics report so that the failed shop
            // execution can be identified alongside its shop id.
            return 1100100;
        }
    }

    // Returns null when the server accepted the report
    private Integer processResponse(retrofit2.Response<ResponseBody> response) throws Exception {
        // Unlike the fetch implementations, a 401 gets no special code here and is thrown like any
        // other error body. The caller then turns it into 400100 or 1100100.
        if (response == null) {
            throw new Exception("The response from WS is null ");
        } else if (response.errorBody() != null) {
            throw new Exception("Error with WS response  : " + getErrorCode(response.errorBody()));
        } else if (response.body() == null) {
            throw new Exception("The response from WS is null ");
        } else if (response.code() == 200) {
            // A 200 with a body yields null, the success signal for every update method.
            return null;
        } else {
            throw new Exception("Error with WS response  : " + response.code());
        }
    }

    /**
     * Unlike the other error readers, this one reads the whole body as a string. It falls back to
     * 0 when that read throws IOException. A JSON parse failure or a missing code field still
     * throws to the caller.
     */
    private int getErrorCode(ResponseBody responseBody) {
        JsonElement response = null;
        try {
            response = new JsonParser().parse(responseBody.string());
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Example: an error body {"code": 7} gives 7, and a body that cannot be read gives 0, so
        // the thrown message ends in 0.
        return (response != null) ? response.getAsJsonObject().get("code").getAsInt() : 0;
    }
}
