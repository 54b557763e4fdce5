/*
 * Uploads a work order execution photo with a blocking call. It rebuilds the stored image path
 * under the app's external files directory, decodes the file at a reduced size and converts it to
 * Base64, then sends it with the converted request. Two nested try blocks split the failures: the
 * inner one covers the network call and response checks, and the outer one covers path and image
 * handling. Both return MediaUseCaseResponse(true, message), while success returns false with the
 * URL the server sent back.
 */
package com.synolio.ism.workforceapp.network.datasource.impl;

import android.graphics.Bitmap;
import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.synolio.ism.workforceapp.Crashlytics;
import com.synolio.ism.workforceapp.ISMApplication;
import com.synolio.ism.workforceapp.network.datasource.MediaWorkOrderAPI;
import com.synolio.ism.workforceapp.network.dto.converter.RequestWorkOrderMediaConverter;
import com.synolio.ism.workforceapp.network.dto.request.MediaWorkOrderRequest;
import com.synolio.ism.workforceapp.network.dto.response.MediaUseCaseResponse;
import com.synolio.ism.workforceapp.network.dto.response.MediaWorkOrderResponse;
import com.synolio.ism.workforceapp.network.interceptor.SecurityBAHInterceptor;
import com.synolio.ism.workforceapp.network.interceptor.SecurityInterceptor;
import com.synolio.ism.workforceapp.network.service.WorkOrderService;
import com.synolio.ism.workforceapp.network.util.RetrofitClient;
import com.synolio.ism.workforceapp.network.util.Servers;
import com.synolio.ism.workforceapp.storage.model.query.MediaJoinExecutionQueryModel;
import com.synolio.ism.workforceapp.storage.util.ImageUtils;

import java.io.File;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class MediaWorkOrderAPIImpl implements MediaWorkOrderAPI {
    private static final String TAG = "WorkOrderExecAPIImpl";

    private WorkOrderService orderService;



    public MediaWorkOrderAPIImpl(String authcode) {

         if (authcode == null) {
            orderService = RetrofitClient.getWorkOrderService(Servers.BASE_URL_ORDERS_BAH,new SecurityBAHInterceptor());
        } else {
            orderService = RetrofitClient.getWorkOrderService(Servers.BASE_URL_ORDERS,new SecurityInterceptor(authcode));
        }

    }

    @Override
    public MediaUseCaseResponse updateMedia(MediaJoinExecutionQueryModel mediaRequestStorage) {
        try {


            // The stored path is cut at its last "/ISM/" and re-rooted in the external files
            // directory. A path without "/ISM/" makes substring throw, and the outer catch handles
            // it.
            String pathConstruct = ISMApplication.getAppContext().getExternalFilesDir(null) + mediaRequestStorage.getPath().substring(mediaRequestStorage.getPath().lastIndexOf("/ISM/"));
            Log.d(TAG,"updateMedia path:"+pathConstruct);

            File f = new File(pathConstruct);
            // The reduce factor is computed from the file before decoding, and the same File is
            // passed again to the Base64 conversion.
            Bitmap bitmap = ImageUtils.decodeFile(pathConstruct,ImageUtils.calculateReduceFactor(f));

            String base64 = ImageUtils.convertImageToBase64(bitmap,f);

            // The request is converted only after the image succeeds, so image failures never
            // reach the network code.
            MediaWorkOrderRequest request = RequestWorkOrderMediaConverter.convertToNetworkModel(mediaRequestStorage);

            request.setBase(base64);

            // The Call is created outside the inner try so that its catch can read the request
            // URL.
            Call<MediaWorkOrderResponse> call = orderService.updatePhotoWorkOrder(request);

            try {
                Response<MediaWorkOrderResponse> response = call.execute();

                return new MediaUseCaseResponse(false, processResponse(response));
            } catch (Exception ex) {
                ex.printStackTrace();
                Crashlytics.setString("Server URL", call.request().url().toString());
                // The inner catch reads the code from the converted request, while the outer catch
                // must read it from the storage model, because the request may not exist yet.
                Crashlytics.setString("WorkOrder ID", request.getWorkOrderCode());
                Crashlytics.log( "An error occur posting media " +request.getWorkOrderCode() );
                Crashlytics.logException(ex);

                return new MediaUseCaseResponse(true, ex.getMessage());
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            Crashlytics.setString("WorkOrder ID", mediaRequestStorage.getWorkOrderCode());
            // Failures before the network call, such as a missing file or a bad path, are logged
            // with the stored path.
            Crashlytics.log( "An error occur while decoding local image " +mediaRequestStorage.getPath() );
            Crashlytics.logException(ex);

            return new MediaUseCaseResponse(true, ex.getMessage());

        }

    }


    /**
     * Success needs status 200 and a non-null URL; a null response, an error body or a missing
     * body throws. For example, a 201 carrying a URL throws "Error with WS response  : 201" and
     * ends in the inner catch.
     */
    private String processResponse(Response<MediaWorkOrderResponse> response) throws Exception {
        if (response == null) {
            throw new Exception("The response from WS is null ");
        } else if (response.errorBody() != null) {
            throw new Exception("Error with WS response  : " + getErrorCode(response.errorBody()));
        } else if (response.body() == null) {
            throw new Exception("The response from WS is null ");
        } else if ( response.body().getUrl() == null || response.code() != 200) {
            throw new Exception("Error with WS response  : " + response.code());
        } else {
            Log.i(TAG, "response URL:" + response.body().getUrl());
            return response.body().getUrl();

        }
    }

    /**
     * Returns the integer "code" from a JSON error body; a parse failure here also ends in the
     * inner catch.
     */
    private int getErrorCode(ResponseBody errorBody) {
        JsonElement jelement = new JsonParser().parse(errorBody.charStream());
        JsonObject jobject = jelement.getAsJsonObject();
        return jobject.get("code").getAsInt();
    }

}
