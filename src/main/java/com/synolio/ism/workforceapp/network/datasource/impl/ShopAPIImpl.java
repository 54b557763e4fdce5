/*
 * Fetches the shops for a user and set of periods, and releases ("liberates") a single shop,
 * through one Retrofit service built in the constructor. Each public method stores its callback in
 * a field, runs its request synchronously and hands the response to a matching process method. The
 * two paths treat errors differently. A download error body passes the server's own code to the
 * callback. A liberate error body other than 401 throws, so the catch logs it and reports a fixed
 * code. Exceptions from either path are logged along with the request parameters before the
 * callback receives its error.
 */
package com.synolio.ism.workforceapp.network.datasource.impl;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.synolio.ism.workforceapp.Crashlytics;
import com.synolio.ism.workforceapp.network.datasource.ShopAPI;
import com.synolio.ism.workforceapp.network.dto.converter.ResponseShopStorageConverter;
import com.synolio.ism.workforceapp.network.dto.request.FreeRequest;
import com.synolio.ism.workforceapp.network.dto.request.ShopRequest;
import com.synolio.ism.workforceapp.network.dto.response.ShopResponse;
import com.synolio.ism.workforceapp.network.interceptor.SecurityBAHInterceptor;
import com.synolio.ism.workforceapp.network.interceptor.SecurityInterceptor;
import com.synolio.ism.workforceapp.network.service.ShopService;
import com.synolio.ism.workforceapp.network.util.RetrofitClient;
import com.synolio.ism.workforceapp.network.util.Servers;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class ShopAPIImpl implements ShopAPI {

    private static final String TAG = "ShopAPIImpl";

    private ShopService shopService;
    /**
     * Written by getAllShopByPeriod and read by processResponse, so it always refers to the latest
     * download's callback.
     */
    private GetAllShopCallback getAllShopCallback;
    /**
     * Written by liberateShop and read by processFreeResponse, and replaced on each call.
     */
    private LiberateShopCallback liberateShopCallback;

    public ShopAPIImpl(String token) {
        // A null token selects the BAH address and interceptor, and any other token selects the
        // orders server with that token's interceptor.
        if (token == null) {
            shopService = RetrofitClient.getShopService(Servers.BASE_URL_ORDERS_BAH, new SecurityBAHInterceptor());
        } else {
            shopService = RetrofitClient.getShopService(Servers.BASE_URL_ORDERS, new SecurityInterceptor(token));
        }
    }

    @Override
    public void getAllShopByPeriod(GetAllShopCallback getAllShopCallback, long userId, List<Long> periodsId, Double latitude, Double longitude, List<Long> shopsId) {
        this.getAllShopCallback = getAllShopCallback;

        ShopRequest request = new ShopRequest();
        request.setUserId(userId);
        request.setPeriodId(periodsId);
        request.setLatitude(latitude);
        request.setLongitude(longitude);
        // An empty shop list is sent as null, while a null list stays null and a non-empty list is
        // sent unchanged. So [] and null produce the same request.
        if (shopsId != null && shopsId.size() == 0) {
            request.setShopIds(null);
        } else {
            request.setShopIds(shopsId);
        }
        Call<List<ShopResponse>> call = shopService.getAllShop(request);
        try {
            // execute() blocks until the server replies, and network errors surface as exceptions
            // caught below.
            processResponse(call.execute());
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.setString("Server URL", call.request().url().toString());
            Crashlytics.setString("Period ID", periodsId.toString());
            Crashlytics.setDouble("Latitude", latitude);
            Crashlytics.setDouble("Longitude", longitude);
            Crashlytics.setString("Shop ID", String.valueOf(shopsId));
            Crashlytics.log("An error occur during shops download " + userId);
            Crashlytics.logException(e);
            getAllShopCallback.onError(1000100);
        }
    }

    @Override
    public void liberateShop(LiberateShopCallback liberateShopCallback, long shopId, long periodId, long userId) {
        this.liberateShopCallback = liberateShopCallback;

        FreeRequest request = new FreeRequest();
        request.setShopId(shopId);
        request.setPeriodId(periodId);
        request.setUserId(userId);

        Call<ResponseBody> call = shopService.freeShop(request);
        try {
            // As with the download, a network failure or a thrown response error ends in the
            // catch, which reports onErrorLiberating(1000100).
            processFreeResponse(call.execute());
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.setLong("Shop ID", shopId);
            Crashlytics.setLong("Period ID", periodId);
            Crashlytics.log("An error occur liberating shop " + shopId);
            Crashlytics.logException(e);
            liberateShopCallback.onErrorLiberating(1000100);
        }
    }

    /**
     * Unlike the other process methods here, most non-success cases call onError directly instead
     * of throwing. A 401 gives 1200100. Any other error body gives the server's "code", for
     * example 42 for {"code": 42}. A non-200 success status gives 1000100. Only a null response or
     * body, or an unparseable error body, throws to the caller.
     */
    private void processResponse(Response<List<ShopResponse>> response) throws Exception {
        if (response == null) {
            throw new Exception("The response from WS is null ");
        } else if (response.errorBody() != null) {
            if (response.code() == 401) {
                getAllShopCallback.onError(1200100);
            } else {
                getAllShopCallback.onError(getErrorCode(response.errorBody()));
            }

        } else if (response.body() == null) {
            throw new Exception("The response from WS is null ");
        } else if (response.code() == 200) {

            getAllShopCallback.onShopsRetrieved(ResponseShopStorageConverter.convertListToStorageModel(response.body()));
        } else {
            getAllShopCallback.onError(1000100);
        }
    }

    /**
     * Success needs status 200 and a non-null body. A 401 goes straight to
     * onErrorLiberating(1200100). Any other error throws, and liberateShop turns it into its fixed
     * error code after logging.
     */
    private void processFreeResponse(Response<ResponseBody> response) throws Exception {
        if (response == null) {
            throw new Exception("The response from WS is null ");
        } else if (response.errorBody() != null) {
            if (response.code() == 401) {
                liberateShopCallback.onErrorLiberating(1200100);
            } else {
                throw new Exception("Error with WS response  : " + getErrorCode(response.errorBody()));
            }

        } else if (response.body() == null) {
            throw new Exception("The response from WS is null ");
        } else if (response.code() == 200) {
            liberateShopCallback.onLiberateSuccessfully();
        } else {
            throw new Exception("Error with WS response  : " + response.code());
        }
    }

    private int getErrorCode(ResponseBody errorBody) {
        // A missing "code" member or a malformed JSON error body throws here, and the calling
        // method's catch handles it.
        return new JsonParser().parse(errorBody.charStream()).getAsJsonObject().get("code").getAsInt();
    }
}
