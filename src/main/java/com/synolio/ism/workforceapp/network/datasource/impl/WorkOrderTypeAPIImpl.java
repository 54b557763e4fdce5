/*
 * Downloads the list of work order types for a user and reports it through a callback. The class
 * reuses the work order Retrofit service interface, built in the constructor with either the token
 * interceptor or the BAH one. The download stores the callback in a field, executes synchronously
 * and passes the response to processWorkOrderTypeResponse. That method delivers converted types,
 * reports a 401 directly or throws. Every exception is logged with the request URL and user before
 * the callback receives a fixed error code.
 */
package com.synolio.ism.workforceapp.network.datasource.impl;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.synolio.ism.workforceapp.Crashlytics;
import com.synolio.ism.workforceapp.network.datasource.WorkOrderTypeAPI;
import com.synolio.ism.workforceapp.network.dto.converter.ResponseWorkOrderTypeStorageConverter;
import com.synolio.ism.workforceapp.network.dto.request.WorkOrderTypeRequest;
import com.synolio.ism.workforceapp.network.dto.response.WorkOrderTypeResponse;
import com.synolio.ism.workforceapp.network.interceptor.SecurityBAHInterceptor;
import com.synolio.ism.workforceapp.network.interceptor.SecurityInterceptor;
import com.synolio.ism.workforceapp.network.service.WorkOrderService;
import com.synolio.ism.workforceapp.network.util.RetrofitClient;
import com.synolio.ism.workforceapp.network.util.Servers;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class WorkOrderTypeAPIImpl implements WorkOrderTypeAPI {

    private static final String TAG = "WorkOrdertypeAPIImpl";

    /**
     * This is the same WorkOrderService interface used for work orders, so the type request is one
     * of its methods.
     */
    private WorkOrderService workOrderTypeService;
    /**
     * Set on each getAllWorkOrderTypes call and read by the response handler, so a newer call
     * replaces an older one's callback.
     */
    private GetAllWorkOrderTypesCallback getAllWorkOrderTypesCallback;

    public WorkOrderTypeAPIImpl(String token) {
        // A null token chooses the BAH address and interceptor, and any other token chooses the
        // orders server with the token interceptor.
        if (token == null) {
            workOrderTypeService = RetrofitClient.getWorkOrderService(Servers.BASE_URL_ORDERS_BAH, new SecurityBAHInterceptor());
        } else {
            workOrderTypeService = RetrofitClient.getWorkOrderService(Servers.BASE_URL_ORDERS, new SecurityInterceptor(token));
        }
    }

    @Override
    public void getAllWorkOrderTypes(GetAllWorkOrderTypesCallback callback, long userId) {
        this.getAllWorkOrderTypesCallback = callback;

        WorkOrderTypeRequest request = new WorkOrderTypeRequest(userId);
        Call<List<WorkOrderTypeResponse>> call = workOrderTypeService.getAllWorkOrderTypes(request);

        try {
            // execute() blocks the calling thread, and its network exceptions are caught below
            // together with the handler's own.
            processWorkOrderTypeResponse(call.execute());
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.setString("Server URL", call.request().url().toString());
            Crashlytics.log("An error occur during work order types download " + userId);
            Crashlytics.logException(e);
            this.getAllWorkOrderTypesCallback.onError(1080100);
        }
    }

    private void processWorkOrderTypeResponse(Response<List<WorkOrderTypeResponse>> response) throws Exception {
        // isSuccessful() accepts any 2xx status, not just 200 as the other data sources require,
        // so a 201 or 204 also goes to the converter.
        if (response.isSuccessful()) {
            getAllWorkOrderTypesCallback.onWorkOrderTypesRetrieved(ResponseWorkOrderTypeStorageConverter.convertTypeListToStorageModel(response.body()));
        } else if (response.errorBody() != null) {
            // A 401 is reported directly with 1200100. Any other error body throws with the
            // server's "code", for example 42 for {"code": 42}, and the caller turns it into
            // onError(1080100).
            if (response.code() == 401) {
                getAllWorkOrderTypesCallback.onError(1200100);
            } else {
                throw new Exception("Error with WS response  : " + getErrorCode(response.errorBody()));
            }

        } else {
            throw new Exception("Error with WS response  : " + getErrorCode(response.errorBody()));
        }
    }

    private int getErrorCode(ResponseBody errorBody) {
        // This reads the integer "code" from the JSON error body, and a malformed body or missing
        // member throws into the caller's catch.
        return new JsonParser().parse(errorBody.charStream()).getAsJsonObject().get("code").getAsInt();
    }
}
