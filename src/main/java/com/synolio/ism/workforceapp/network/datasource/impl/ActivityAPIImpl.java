/*
 * Fetches a user's activities with a blocking Retrofit call and hands the converted list to the
 * callback on the calling thread. getActivitiesList stores the callback in a field that
 * processResponse then reads, so overlapping requests on one instance would share that field.
 * Failures are logged to Crashlytics and reported as code 1110100. An HTTP 401 is reported as
 * 1200100 instead.
 */
package com.synolio.ism.workforceapp.network.datasource.impl;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.synolio.ism.workforceapp.Crashlytics;
import com.synolio.ism.workforceapp.network.datasource.ActivityAPI;
import com.synolio.ism.workforceapp.network.dto.converter.RequestActivityConverter;
import com.synolio.ism.workforceapp.network.dto.request.ActivityRequest;
import com.synolio.ism.workforceapp.network.dto.response.ActivityResponse;
import com.synolio.ism.workforceapp.network.interceptor.SecurityBAHInterceptor;
import com.synolio.ism.workforceapp.network.interceptor.SecurityInterceptor;
import com.synolio.ism.workforceapp.network.service.ActivityService;
import com.synolio.ism.workforceapp.network.util.RetrofitClient;
import com.synolio.ism.workforceapp.network.util.Servers;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class ActivityAPIImpl implements ActivityAPI {

    private ActivityService activityService;
    private Callback callback;

    /**
     * A null token selects the BAH orders URL with SecurityBAHInterceptor. Otherwise the token
     * goes to SecurityInterceptor for the regular orders URL.
     */
    public ActivityAPIImpl(String token) {
        if (token == null) {
            activityService = RetrofitClient.getActivityService(Servers.BASE_URL_ORDERS_BAH, new SecurityBAHInterceptor());
        } else {
            activityService = RetrofitClient.getActivityService(Servers.BASE_URL_ORDERS, new SecurityInterceptor(token));
        }
    }

    @Override
    public void getActivitiesList(long userId, Callback callback) {
        // Kept in a field because processResponse delivers results through it rather than through
        // a parameter.
        this.callback = callback;
        ActivityRequest activityRequest = new ActivityRequest();
        activityRequest.setId(userId);

        Call<List<ActivityResponse>> result = activityService.getActivities(activityRequest);
        try {
            // execute() blocks the calling thread until the response arrives, which on Android
            // rules out the main thread.
            processResponse(result.execute());
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.setString("Server URL", result.request().url().toString());
            Crashlytics.log("An error occur during activity download " + userId);
            Crashlytics.logException(e);
            // Network failures, exceptions thrown by processResponse, and exceptions thrown by
            // onActivitiesRetrieved all end here as 1110100.
            callback.onRetrievalError(1110100);
        }
    }

    /**
     * Branch order matters: the error body is checked before the body, and a 401 is reported
     * directly as 1200100 rather than thrown, so it skips the Crashlytics logging. Example: a 500
     * whose error body is {"code": 42} throws with a message ending in 42, and getActivitiesList
     * maps that to 1110100.
     */
    private void processResponse(Response<List<ActivityResponse>> response) throws Exception {
        if (response == null) {
            throw new Exception("The response from WS is null ");
        } else if (response.errorBody() != null) {
            if (response.code() == 401) {
                callback.onRetrievalError(1200100);
            } else {
                throw new Exception("Error with WS response  : " + getErrorCode(response.errorBody()));
            }
        } else if (response.body() == null) {
            throw new Exception("The response from WS is null ");
        } else if (response.code() == 200) {
            callback.onActivitiesRetrieved(RequestActivityConverter.convertListToStorageModel(response.body()));
        } else {
            throw new Exception("Error with WS response  : " + response.code());

        }
    }

    /**
     * Reads the integer field code from a JSON error body. A body that is not a JSON object
     * throws, and so does one with no code field, since get returns null. Either exception reaches
     * the caller's catch.
     */
    private int getErrorCode(ResponseBody responseBody) {
        return new JsonParser().parse(responseBody.charStream()).getAsJsonObject().get("code").getAsInt();
    }

}
