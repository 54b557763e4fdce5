/*
 * Downloads one user's retailer list and reports the result through a callback supplied by the
 * caller. The constructor picks the server and interceptor once. getAllRetailer stores the
 * callback, runs the request synchronously and passes the response to processResponse, which
 * either delivers converted storage models or throws. Any exception on that path, including a
 * network failure or an error body that cannot be parsed, ends in a single catch. That catch logs
 * the request URL and user and reports a fixed error code.
 */
package com.synolio.ism.workforceapp.network.datasource.impl;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.synolio.ism.workforceapp.Crashlytics;
import com.synolio.ism.workforceapp.network.datasource.RetailerAPI;
import com.synolio.ism.workforceapp.network.dto.converter.ResponseRetailerStorageConverter;
import com.synolio.ism.workforceapp.network.dto.request.RetailerRequest;
import com.synolio.ism.workforceapp.network.dto.response.RetailerResponse;
import com.synolio.ism.workforceapp.network.interceptor.SecurityBAHInterceptor;
import com.synolio.ism.workforceapp.network.interceptor.SecurityInterceptor;
import com.synolio.ism.workforceapp.network.service.RetailerService;
import com.synolio.ism.workforceapp.network.util.RetrofitClient;
import com.synolio.ism.workforceapp.network.util.Servers;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class RetailerAPIImpl implements RetailerAPI {

    private static final String TAG = "RetailerAPIImpl";

    private RetailerService retailerService;
    /**
     * Each getAllRetailer call replaces this field so that processResponse can reach the callback,
     * and a later call on the same instance overwrites it.
     */
    private GetAllRetailerCallback getAllRetailerCallback;

    public RetailerAPIImpl(String token) {
        // A null token selects the BAH server address and interceptor, and any non-null token
        // selects the main orders server with a token interceptor.
        if (token == null) {
            retailerService = RetrofitClient.getRetailerService(Servers.BASE_URL_ORDERS_BAH, new SecurityBAHInterceptor());
        } else {
            retailerService = RetrofitClient.getRetailerService(Servers.BASE_URL_ORDERS, new SecurityInterceptor(token));
        }
    }

    @Override
    public void getAllRetailer(GetAllRetailerCallback getAllRetailerCallback, long userId) {
        this.getAllRetailerCallback = getAllRetailerCallback;

        RetailerRequest request =
                new RetailerRequest(userId);

        Call<List<RetailerResponse>> call = retailerService.getAllRetailer(request);
        try {
            // execute() blocks the calling thread until the server answers or the connection
            // fails, so this method must run off any thread that must not block.
            processResponse(call.execute());
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.setString("Server URL", call.request().url().toString());
            Crashlytics.log("An error occur during retailers download " + userId);
            Crashlytics.logException(e);
            getAllRetailerCallback.onError(1030100);
        }
    }

    /**
     * Only a 401 goes straight to the callback, with its own code and no logging. Success needs
     * status 200 and a non-null body. For example, a 500 with body {"code": 42} throws "Error with
     * WS response  : 42", and the caller then reports onError(1030100).
     */
    private void processResponse(Response<List<RetailerResponse>> response) throws Exception {
        if (response == null) {
            throw new Exception("The response from WS is null ");
        } else if (response.errorBody() != null) {
            if (response.code() == 401) {
                getAllRetailerCallback.onError(1200100);
            } else {
                throw new Exception("Error with WS response  : " + getErrorCode(response.errorBody()));
            }

        } else if (response.body() == null) {
            throw new Exception("The response from WS is null ");
        } else if (response.code() == 200) {
            getAllRetailerCallback.onRetailerRetrieved(ResponseRetailerStorageConverter.convertListToStorageModel(response.body()));
        } else {
            throw new Exception("Error with WS response  : " + response.code());
        }
    }

    private int getErrorCode(ResponseBody errorBody) {
        // This reads the integer "code" member of a JSON error body. A missing member or a
        // malformed body throws, and the caller's catch handles it.
        return new JsonParser().parse(errorBody.charStream()).getAsJsonObject().get("code").getAsInt();
    }
}
