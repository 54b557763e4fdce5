/*
 * Posts a JSON log object for a user to the logger server with a blocking call. It returns null on
 * success and 1500100 on any failure. The constructor uses BASE_URL_LOGGER either way and only
 * switches the interceptor: SecurityBAHInterceptor for a null authcode, SecurityInterceptor
 * otherwise. processResponse throws for every outcome except a body with a non-null status, so
 * sendLog's catch turns all failures into the one code.
 */
package com.synolio.ism.workforceapp.network.datasource.impl;

import android.util.Log;

import com.synolio.ism.workforceapp.Crashlytics;
import com.synolio.ism.workforceapp.network.datasource.LoggerAPI;
import com.synolio.ism.workforceapp.network.dto.request.LogRequest;
import com.synolio.ism.workforceapp.network.dto.response.LogResponse;
import com.synolio.ism.workforceapp.network.interceptor.SecurityBAHInterceptor;
import com.synolio.ism.workforceapp.network.interceptor.SecurityInterceptor;
import com.synolio.ism.workforceapp.network.service.LoggerService;
import com.synolio.ism.workforceapp.network.util.RetrofitClient;
import com.synolio.ism.workforceapp.network.util.Servers;
import com.synolio.ism.workforceapp.network.util.ServiceUtils;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class LoggerAPIImpl implements LoggerAPI {

    private static final String TAG = "LoggerAPIImpl";

    private LoggerService service;


    public LoggerAPIImpl(String authcode) {

        if (authcode == null) {
            service = RetrofitClient.getLoggerService(Servers.BASE_URL_LOGGER,new SecurityBAHInterceptor());
        } else {
            service = RetrofitClient.getLoggerService(Servers.BASE_URL_LOGGER,new SecurityInterceptor(authcode));
        }
    }


    @Override
    public Integer sendLog(long userId, JSONObject jsonObject) {
        try {
            // The request is built inside the try, so a failure while building it also returns
            // 1500100.
            LogRequest request = new LogRequest(userId, jsonObject);

            Call<LogResponse> call = service.pushLog(request);
            // This blocks the calling thread, and network errors throw into the catch below.
            Response<LogResponse> response = call.execute();
            return processResponse(response);
        } catch (Exception ex) {
            ex.printStackTrace();
            Crashlytics.log( "An error occur posting LOGS ");
            Crashlytics.logException(ex);

            return 1500100;

        }

    }

    /**
     * Any non-null status counts as success; its value is only logged. An error body throws with
     * the value returned by ServiceUtils.getErrorCode, and a missing body or missing status throws
     * too.
     */
    private Integer processResponse(Response<LogResponse> response) throws Exception {
        if (response == null) {
            throw new Exception("The response from WS is null ");
        } else if (response.errorBody() != null) {
            throw new Exception("Error with WS response  : " + ServiceUtils.getErrorCode(response.errorBody()));
        } else if (response.body() == null) {
            throw new Exception("The response from WS is null ");
        } else if (response.body().getStatus() == null) {
            throw new Exception("Error with WS response  : " + response.code());
        }else {
            Log.i(TAG, "response+:"+response.body().getStatus());
            // Null is the success signal that sendLog hands back to its caller.
            return null;

        }
    }

}
