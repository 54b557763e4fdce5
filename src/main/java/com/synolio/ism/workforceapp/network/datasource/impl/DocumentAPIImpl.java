/*
 * Downloads a user's document list for a period from the orders server, and single documents from
 * the media server, both with blocking Retrofit calls. Each public method saves its callback in a
 * field that the matching processing method reads. getDocument also keeps its Call in documentCall
 * so that cancelDocumentCall can cancel it from another thread. Failures are logged to Crashlytics
 * and reported as 1090100, and an HTTP 401 as 1200100. processResponse ignores a response whose
 * call has been cancelled.
 */
package com.synolio.ism.workforceapp.network.datasource.impl;

import android.util.Log;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.synolio.ism.workforceapp.Crashlytics;
import com.synolio.ism.workforceapp.network.datasource.DocumentAPI;
import com.synolio.ism.workforceapp.network.dto.converter.RequestDocumentConverter;
import com.synolio.ism.workforceapp.network.dto.request.DocumentDetailRequest;
import com.synolio.ism.workforceapp.network.dto.request.DocumentRequest;
import com.synolio.ism.workforceapp.network.dto.response.DocumentDetailResponse;
import com.synolio.ism.workforceapp.network.dto.response.DocumentResponse;
import com.synolio.ism.workforceapp.network.interceptor.SecurityBAHInterceptor;
import com.synolio.ism.workforceapp.network.interceptor.SecurityInterceptor;
import com.synolio.ism.workforceapp.network.service.DocumentService;
import com.synolio.ism.workforceapp.network.service.MediaService;
import com.synolio.ism.workforceapp.network.util.RetrofitClient;
import com.synolio.ism.workforceapp.network.util.Servers;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class DocumentAPIImpl implements DocumentAPI {

    private static final String TAG = "DocumentAPIImpl";
    /**
     * Set by getDocumentList and read by processListResponse.
     */
    private GetDocumentListCallback listCallback;
    /**
     * Set by getDocument and read by processResponse.
     */
    private GetDocumentCallback mediaCallback;
    /**
     * Holds the most recent getDocument call. It stays null until getDocument has run, so
     * cancelDocumentCall requires a prior getDocument.
     */
    private Call<DocumentResponse> documentCall;

    private DocumentService documentService;
    private MediaService mediaService;

    /**
     * The same token decision picks both services, so the document list and single documents
     * always use the same authentication style.
     */
    public DocumentAPIImpl(String token) {
        if (token == null) {
            documentService = RetrofitClient.getDocumentService(Servers.BASE_URL_ORDERS_BAH, new SecurityBAHInterceptor());
            mediaService = RetrofitClient.getMediaService(Servers.BASE_URL_MEDIA_BAH, new SecurityBAHInterceptor());
        } else {
            documentService = RetrofitClient.getDocumentService(Servers.BASE_URL_ORDERS, new SecurityInterceptor(token));
            mediaService = RetrofitClient.getMediaService(Servers.BASE_URL_MEDIA, new SecurityInterceptor(token));
        }
    }


    @Override
    public void getDocumentList(long userId, long period, GetDocumentListCallback callback) {

        this.listCallback = callback;
        DocumentDetailRequest documentDetailRequest = new DocumentDetailRequest();
        documentDetailRequest.setId(userId);
        documentDetailRequest.setDate(period);
        Log.d(TAG, "info: " + userId + " " + period);

        Call<List<DocumentDetailResponse>> result = documentService.getDocumentList(documentDetailRequest);
        try {
            processListResponse(result.execute());
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.setString("Server URL", result.request().url().toString());
            Crashlytics.setLong("Period ID", period);
            Crashlytics.log("An error occur during document list download " + userId);
            Crashlytics.logException(e);
            // Network failures, exceptions from processListResponse, and exceptions from the list
            // callback all end here as 1090100, the same code getDocument uses.
            listCallback.onRetrievalError(1090100);
        }
    }

    @Override
    public void getDocument(String url, GetDocumentCallback callback) {
        this.mediaCallback = callback;
        DocumentRequest request = new DocumentRequest();
        request.setName(url);

        // Stored in the field before execute so that another thread can cancel it through
        // cancelDocumentCall while execute is blocking.
        documentCall = mediaService.getDocument(request);
        try {
            // The call is passed along so that processResponse can check whether it was cancelled
            // after the response arrived.
            processResponse(documentCall.execute(), documentCall);
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.setString("Server URL", documentCall.request().url().toString());
            Crashlytics.setString("Document URL", url);
            Crashlytics.log("An error occur during document download " + url);
            Crashlytics.logException(e);
            // Besides network errors, a FileNotFoundException thrown by onDocumentRetrieved also
            // lands here and becomes 1090100.
            mediaCallback.onDocumentError(1090100);
        }
    }

    public void cancelDocumentCall() {
        documentCall.cancel();
    }

    /**
     * Follows the same branch order as in ActivityAPIImpl: the error body is checked before the
     * body, and a 401 is reported as 1200100 without throwing. Any other error body throws with
     * the server's code.
     */
    private void processListResponse(Response<List<DocumentDetailResponse>> response) throws Exception {
        if (response == null) {
            throw new Exception("The response from WS is null ");
        } else if (response.errorBody() != null) {
            if (response.code() == 401) {
                listCallback.onRetrievalError(1200100);
            } else {
                throw new Exception("Error with WS response  : " + getErrorCode(response.errorBody()));
            }
        } else if (response.body() == null) {
            throw new Exception("The response from WS is null ");
        } else if (response.code() == 200) {
            listCallback.onDocumentListRetrieved(RequestDocumentConverter.convertListToStorageModel(response.body()));
        } else {
            throw new Exception("Error with WS response  : " + response.code());
        }
    }

    // A cancelled call is silently ignored
    private void processResponse(Response<DocumentResponse> response, Call<DocumentResponse> call) throws Exception {
        // When the call was cancelled before this check, neither a result nor an error is
        // reported.
        if (!call.isCanceled()) {
            if (response == null && !call.isCanceled()) {
                throw new Exception("The response from WS is null ");
            } else if (response.errorBody() != null && !call.isCanceled()) {
                if (response.code() == 401) {
                    mediaCallback.onDocumentError(1200100);
                } else {
                    throw new Exception("Error with WS response  : " + getErrorCode(response.errorBody()));
                }
            } else if (response.body() == null && !call.isCanceled()) {
                throw new Exception("The response from WS is null ");
            } else if (response.code() == 200) {
                // getBytes() on the response DTO supplies the document content as the String the
                // callback takes.
                mediaCallback.onDocumentRetrieved(response.body().getBytes());
            } else {
                if (!call.isCanceled()) {
                    throw new Exception("Error with WS response  : " + response.code());
                }
            }
        }
    }

    /**
     * charStream consumes the error body, so the code can be read only once per response. A
     * missing code field or a non-object body throws.
     */
    private int getErrorCode(ResponseBody responseBody) {
        return new JsonParser().parse(responseBody.charStream()).getAsJsonObject().get("code").getAsInt();
    }


}
