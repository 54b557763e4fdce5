/*
 * Downloads the periods for one operator id with a blocking Retrofit call and passes the converted
 * storage models or a numeric error code to the caller's callback. The constructor uses
 * BASE_URL_ORDERS_BAH with a SecurityBAHInterceptor when authcode is null, and otherwise
 * BASE_URL_ORDERS with a SecurityInterceptor. getAllPeriod stores the callback in a field that
 * processResponse reports through. All exceptions end in onError(100100).
 */
package com.synolio.ism.workforceapp.network.datasource.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.synolio.ism.workforceapp.Crashlytics;
import com.synolio.ism.workforceapp.network.datasource.PeriodAPI;
import com.synolio.ism.workforceapp.network.dto.converter.ResponsePeriodStorageConverter;
import com.synolio.ism.workforceapp.network.dto.request.PeriodRequest;
import com.synolio.ism.workforceapp.network.dto.response.PeriodResponse;
import com.synolio.ism.workforceapp.network.interceptor.SecurityBAHInterceptor;
import com.synolio.ism.workforceapp.network.interceptor.SecurityInterceptor;
import com.synolio.ism.workforceapp.network.service.PeriodService;
import com.synolio.ism.workforceapp.network.util.RetrofitClient;
import com.synolio.ism.workforceapp.network.util.Servers;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class PeriodAPIImpl implements PeriodAPI {

    private static final String TAG = "PeriodAPIImpl";

    private PeriodService periodService;

    /**
     * Holds the callback of the latest getAllPeriod call; processResponse reads it directly.
     */
    private GetAllPeriodCallback getAllPeriodCallback;

    public PeriodAPIImpl(String authcode) {

        if (authcode == null) {
            periodService = RetrofitClient.getPeriodService(Servers.BASE_URL_ORDERS_BAH,new SecurityBAHInterceptor());
        } else {
            periodService = RetrofitClient.getPeriodService(Servers.BASE_URL_ORDERS,new SecurityInterceptor(authcode));
        }


    }

    @Override
    public void getAllPeriod(final GetAllPeriodCallback getAllPeriodCallback,long idOp) {
        // This must be assigned before processResponse runs.
        this.getAllPeriodCallback = getAllPeriodCallback;
        PeriodRequest request = new PeriodRequest(idOp);

        Call<List<PeriodResponse>> call = periodService.getAllPeriod(request);

        try {
            // execute() blocks, and network failures throw into the catch together with
            // processResponse's exceptions.
            processResponse(call.execute());
        } catch (Exception ex) {
            ex.printStackTrace();
            // The request URL is still available from the call after a failed execute().
            Crashlytics.setString("Server URL", call.request().url().toString());
            Crashlytics.log( "An error occur during periods download "+idOp);
            Crashlytics.logException(ex);

            getAllPeriodCallback.onError(100100);

        }
    }

    /**
     * A 401 error body calls onError(1200100) without throwing, so it skips the Crashlytics
     * logging. Other error bodies, a null response or body, or a status other than 200 all throw.
     * For example, a 204 has a null body and throws "The response from WS is null ".
     */
    private void processResponse(Response<List<PeriodResponse>> response) throws Exception {
        if (response == null) {
            throw new Exception("The response from WS is null ");
        } else if (response.errorBody() != null) {
            if (response.code()==401)
                getAllPeriodCallback.onError(1200100);
            else
                throw new Exception("Error with WS response  : " + getErrorCode(response.errorBody()));
        } else if (response.body() == null) {
            throw new Exception("The response from WS is null ");
        } else if (response.code() == 200) {
            getAllPeriodCallback.onPeriodRetrieved(ResponsePeriodStorageConverter.convertListToStorageModel(response.body()));
        } else {
            throw new Exception("Error with WS response  : " + response.code());
        }
    }

    /**
     * Reads the integer "code" from a JSON error body; a body without it throws, which also ends
     * in onError(100100).
     */
    private int getErrorCode(ResponseBody errorBody) {
        JsonElement jelement = new JsonParser().parse(errorBody.charStream());
        JsonObject jobject = jelement.getAsJsonObject();
        return jobject.get("code").getAsInt();
    }
}
