/*
 * Downloads the issue types for one operator id with a blocking Retrofit call and passes either
 * the converted storage models or a numeric error code to the caller's callback. The constructor
 * picks the server and interceptor once: a null authcode selects BASE_URL_ORDERS_BAH with a
 * SecurityBAHInterceptor, and any other value selects BASE_URL_ORDERS with a SecurityInterceptor
 * built from the code. getAllIssueType stores the callback in a field before processResponse runs,
 * because processResponse reports through that field. Every exception from the request or from
 * processResponse ends in onError(1020100).
 */
package com.synolio.ism.workforceapp.network.datasource.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.synolio.ism.workforceapp.Crashlytics;
import com.synolio.ism.workforceapp.network.datasource.IssueTypeAPI;
import com.synolio.ism.workforceapp.network.dto.converter.ResponseIssueTypeStorageConverter;
import com.synolio.ism.workforceapp.network.dto.request.IssueTypeRequest;
import com.synolio.ism.workforceapp.network.dto.response.IssueTypeResponse;
import com.synolio.ism.workforceapp.network.interceptor.SecurityBAHInterceptor;
import com.synolio.ism.workforceapp.network.interceptor.SecurityInterceptor;
import com.synolio.ism.workforceapp.network.service.IssueTypeService;
import com.synolio.ism.workforceapp.network.util.RetrofitClient;
import com.synolio.ism.workforceapp.network.util.Servers;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class IssueTypeAPIImpl implements IssueTypeAPI {

    private static final String TAG = "IssueTypeAPIImpl";

    /**
     * Bound once in the constructor and reused by every getAllIssueType call on this instance.
     */
    private IssueTypeService issueTypeService;

    /**
     * Holds the callback of the most recent getAllIssueType call; processResponse reads it instead
     * of taking it as a parameter.
     */
    private GetAllIssueTypeCallback getAllIssueTypeCallback;




    public IssueTypeAPIImpl(String authcode) {

        if (authcode == null) {
            issueTypeService = RetrofitClient.getIssueTypeService(Servers.BASE_URL_ORDERS_BAH,new SecurityBAHInterceptor());
        } else {
            issueTypeService = RetrofitClient.getIssueTypeService(Servers.BASE_URL_ORDERS,new SecurityInterceptor(authcode));
        }

    }

    @Override
    public void getAllIssueType(final GetAllIssueTypeCallback getAllIssueTypeCallback,long idOp) {
        // This must be assigned before processResponse runs, or results would go to a stale or
        // null callback.
        this.getAllIssueTypeCallback = getAllIssueTypeCallback;
        IssueTypeRequest request = new IssueTypeRequest(idOp);

        Call<List<IssueTypeResponse>> call = issueTypeService.getAllIssueType(request);

        try {
            // execute() blocks the calling thread. A network failure throws here and reaches the
            // catch below, the same as the exceptions processResponse throws.
            processResponse(call.execute());
        } catch (Exception ex) {
            ex.printStackTrace();
            // call.request() still gives the URL after execute() has failed, so the failing
            // endpoint is recorded.
            Crashlytics.setString("Server URL", call.request().url().toString());
            Crashlytics.log("An error occur during issue types download "+idOp);
            Crashlytics.logException(ex);

            // Every failure except a 401 is reported with this single code.
            getAllIssueTypeCallback.onError(1020100);

        }
    }

    /**
     * Checks run in order: a null response throws; an error body with status 401 calls
     * onError(1200100) without throwing, so nothing reaches Crashlytics; any other error body
     * throws with the server's "code"; a missing body throws; only status 200 with a body delivers
     * the list. For example, a 201 carrying a body throws "Error with WS response  : 201".
     */
    private void processResponse(Response<List<IssueTypeResponse>> response) throws Exception {
        if (response == null) {
            throw new Exception("The response from WS is null ");
        } else if (response.errorBody() != null) {
            if (response.code()==401)
                getAllIssueTypeCallback.onError(1200100);
            else
                throw new Exception("Error with WS response  : " + getErrorCode(response.errorBody()));
        } else if (response.body() == null) {
            throw new Exception("The response from WS is null ");
        } else if (response.code() == 200) {
            getAllIssueTypeCallback.onIssueTypeRetrieved(ResponseIssueTypeStorageConverter.convertListToStorageModel(response.body()));
        } else {
            throw new Exception("Error with WS response  : " + response.code());
        }
    }

    /**
     * Parses the error body as a JSON object and returns its integer "code". A body that is not an
     * object, or has no "code", throws here; that exception also ends in onError(1020100).
     */
    private int getErrorCode(ResponseBody errorBody) {
        JsonElement jelement = new JsonParser().parse(errorBody.charStream());
        JsonObject jobject = jelement.getAsJsonObject();
        return jobject.get("code").getAsInt();
    }
}
