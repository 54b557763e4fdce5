/*
 * Downloads the work orders for a user over given periods and shops and delivers them as storage
 * models through a callback. The constructor fixes the server and interceptor from whether a token
 * is present. The download method stores the callback in a field, runs the request synchronously
 * and passes the response to processWorkOrderResponse. That method delivers results, reports a 401
 * directly or throws. Thrown exceptions, network failures and error-body parse failures all reach
 * one catch. The catch logs the URL, periods and shops, then reports a fixed error code.
 */
package com.synolio.ism.workforceapp.network.datasource.impl;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.synolio.ism.workforceapp.Crashlytics;
import com.synolio.ism.workforceapp.network.datasource.WorkOrderAPI;
import com.synolio.ism.workforceapp.network.dto.converter.ResponseWorkOrderStorageConverter;
import com.synolio.ism.workforceapp.network.dto.request.WorkOrderRequest;
import com.synolio.ism.workforceapp.network.dto.response.WorkOrderResponse;
import com.synolio.ism.workforceapp.network.interceptor.SecurityBAHInterceptor;
import com.synolio.ism.workforceapp.network.interceptor.SecurityInterceptor;
import com.synolio.ism.workforceapp.network.service.WorkOrderService;
import com.synolio.ism.workforceapp.network.util.RetrofitClient;
import com.synolio.ism.workforceapp.network.util.Servers;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class WorkOrderAPIImpl implements WorkOrderAPI {

    private static final String TAG = "WorkOrderAPIImpl";

    private WorkOrderService workOrderService;
    /**
     * Holds the callback of the most recent download so the response handler can reach it, and
     * each call overwrites it.
     */
    private WorkOrderAPI.GetAllWorkOrdersByPeriodsAndShopsCallback getAllWorkOrdersByPeriodsAndShopsCallback;

    public WorkOrderAPIImpl(String token) {
        // A null token uses the BAH address and interceptor, and a non-null token uses the orders
        // server with a token interceptor.
        if (token == null) {
            workOrderService = RetrofitClient.getWorkOrderService(Servers.BASE_URL_ORDERS_BAH, new SecurityBAHInterceptor());
        } else {
            workOrderService = RetrofitClient.getWorkOrderService(Servers.BASE_URL_ORDERS, new SecurityInterceptor(token));
        }
    }

    @Override
    public void getAllWorkOrdersByPeriodsAndShops(WorkOrderAPI.GetAllWorkOrdersByPeriodsAndShopsCallback getAllWorkOrdersByPeriodsAndShopsCallback, long userId, List<Long> periodsId, List<Long> shopsId) {
        this.getAllWorkOrdersByPeriodsAndShopsCallback = getAllWorkOrdersByPeriodsAndShopsCallback;

        WorkOrderRequest request = new WorkOrderRequest();
        request.setUserId(userId);
        // Both lists are passed to the request as given, with no empty-to-null step like the one
        // the shop download applies.
        request.setPeriodsId(periodsId);
        request.setShopsId(shopsId);

        Call<List<WorkOrderResponse>> call = workOrderService.getAllWorkOrdersByPeriodsAndShops(request);

        try {
            // This blocks until the server replies or the connection fails.
            processWorkOrderResponse(call.execute());
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.setString("Server URL", call.request().url().toString());
            // The log records both lists, and the shop list is also written into the message so
            // the failing shops can be seen.
            Crashlytics.setString("Period ID", periodsId.toString());
            Crashlytics.setString("Shop ID", shopsId.toString());
            Crashlytics.log("An error occur during work orders download " + shopsId.toString());
            Crashlytics.logException(e);
            getAllWorkOrdersByPeriodsAndShopsCallback.onError(200100);
        }
    }

    /**
     * The checks run in order. A null response throws. An error body gives a direct 1200100 for
     * 401, or else throws with the server's parsed code. A status other than 200 throws. Only a
     * 200 response reaches the converter. For example, a 403 with {"code": 7} throws "Error with
     * WS response  : 7", and the caller reports onError(200100).
     */
    private void processWorkOrderResponse(Response<List<WorkOrderResponse>> response) throws Exception {
        if (response == null) {
            throw new Exception("The response from WS is null ");
        } else if (response.errorBody() != null) {
            if (response.code() == 401) {
                getAllWorkOrdersByPeriodsAndShopsCallback.onError(1200100);
            } else {
                throw new Exception("Error with WS response  : " + getErrorCode(response.errorBody()));
            }

        } else if (response.code() != 200) {
            throw new Exception("Error with WS response  : " + response.code());
        } else {
            getAllWorkOrdersByPeriodsAndShopsCallback.onWorkOrdersRetrieved(ResponseWorkOrderStorageConverter.convertListToStorageModel(response.body()));
        }
    }

    private int getErrorCode(ResponseBody errorBody) {
        // Parsing fails with an exception if the body is not a JSON object, and reading "code"
        // fails if that member is absent. Either failure reaches the caller's catch.
        JsonObject error = new JsonParser().parse(errorBody.charStream()).getAsJsonObject();
        return error.get("code").getAsInt();
    }
}
