/*
 * Uploads an issue photo. It converts the stored media model to a request, rebuilds the image path
 * under the app's external files directory, attaches a reduced Base64 image and a ".jpg" name, and
 * posts it with a blocking call. The result is a MediaUseCaseResponse: a false flag with the name
 * the server returned on success, or a true flag with the exception message on any failure. The
 * constructor chooses the server and interceptor from authcode the same way as the other data
 * sources.
 */
package com.synolio.ism.workforceapp.network.datasource.impl;

import android.util.Log;

import com.synolio.ism.workforceapp.Crashlytics;
import com.synolio.ism.workforceapp.ISMApplication;
import com.synolio.ism.workforceapp.network.datasource.MediaAPI;
import com.synolio.ism.workforceapp.network.dto.converter.RequestMediaIssueConverter;
import com.synolio.ism.workforceapp.network.dto.request.MediaRequest;
import com.synolio.ism.workforceapp.network.dto.response.MediaResponse;
import com.synolio.ism.workforceapp.network.dto.response.MediaUseCaseResponse;
import com.synolio.ism.workforceapp.network.interceptor.SecurityBAHInterceptor;
import com.synolio.ism.workforceapp.network.interceptor.SecurityInterceptor;
import com.synolio.ism.workforceapp.network.service.WorkOrderService;
import com.synolio.ism.workforceapp.network.util.RetrofitClient;
import com.synolio.ism.workforceapp.network.util.Servers;
import com.synolio.ism.workforceapp.network.util.ServiceUtils;
import com.synolio.ism.workforceapp.storage.model.query.MediaIssueQueryModel;
import com.synolio.ism.workforceapp.storage.util.ImageUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class MediaAPIImpl implements MediaAPI {

    private static final String TAG = "MediaAPIImpl";

    private WorkOrderService orderService;

    public MediaAPIImpl(String authcode)
    {
        if (authcode == null) {
            orderService = RetrofitClient.getWorkOrderService(Servers.BASE_URL_ORDERS_BAH,new SecurityBAHInterceptor());
        } else {
            orderService = RetrofitClient.getWorkOrderService(Servers.BASE_URL_ORDERS,new SecurityInterceptor(authcode));
        }
    }

    /**
     * Proceeds with the chain. On a socket timeout it records the chain and BASE_URL_ORDERS to
     * Crashlytics and returns a null response instead of rethrowing.
     */
    private okhttp3.Response onOnIntercept(Interceptor.Chain chain) throws IOException {

        Response response = null;
        try {
            response =  chain.proceed(chain.request());
        } catch (SocketTimeoutException ex)
        {

            Crashlytics.setString("Response", chain.toString());
            Crashlytics.setString("Server URL", Servers.BASE_URL_ORDERS);
            Crashlytics.log( "An error occur during connection with server " );
            Crashlytics.logException(ex);
        }

        return response;

    }

    @Override
    public MediaUseCaseResponse updateMedia(MediaIssueQueryModel media) {
        try {

            MediaRequest request = RequestMediaIssueConverter.convertToNetworkModel(media);
            Log.d(TAG,"updateMedia::media.getPath():"+media.getPath());

            // Keeps the stored path from its last "/ISM/" onward and prefixes the external files
            // directory. For example, "/old/files/ISM/a" with directory "/new/files" becomes
            // "/new/files/ISM/a". Without "/ISM/", lastIndexOf gives -1, substring throws, and the
            // catch returns an error response.
            String pathConstruct = ISMApplication.getAppContext().getExternalFilesDir(null) + media.getPath().substring(media.getPath().lastIndexOf("/ISM/"));

            Log.d(TAG,"updateMedia::path():"+pathConstruct);

            String base64 = ImageUtils.getBase64Reduced(pathConstruct);

            request.setBase64(base64);
            // ".jpg" is appended whatever the file's actual format.
            request.setName(media.getName() + ".jpg");

            // This blocks the calling thread; processResponse then either returns the name or
            // throws.
            retrofit2.Response<MediaResponse> response = orderService.updatePhotoIssue(request).execute();

            return new MediaUseCaseResponse(false, processResponse(response));
        } catch (Exception ex) {

            ex.printStackTrace();
            Crashlytics.log( "An error occur posting media ");
            Crashlytics.logException(ex);

            // The message comes from path, image, network or processResponse failures alike, so
            // callers cannot tell them apart by the flag.
            return new MediaUseCaseResponse(true, ex.getMessage());
        }
    }

    /**
     * Success needs status 200 and a non-null name. Otherwise an error body throws with
     * ServiceUtils.getErrorCode's value, and a null response or body throws. For example, a 201
     * carrying a name still throws "Error with WS response  : 201".
     */
    private String processResponse(retrofit2.Response<MediaResponse> response) throws Exception {
        if (response == null) {
            throw new Exception("The response from WS is null ");
        } else if (response.errorBody() != null) {
            throw new Exception("Error with WS response  : " + ServiceUtils.getErrorCode(response.errorBody()));
        } else if (response.body() == null) {
            throw new Exception("The response from WS is null ");
        } else if ( response.body().getName() == null || response.code() != 200) {
            throw new Exception("Error with WS response  : " + response.code());
        } else {
            Log.i(TAG, "response URL:" + response.body().getName());
            return response.body().getName();

        }
    }

}
