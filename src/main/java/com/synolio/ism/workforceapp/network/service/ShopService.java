/*
 * Retrofit interface for shops. It fetches the user's shops as typed objects and posts to
 * "shops/free", whose reply is kept as a raw body for the caller to read.
 */
package com.synolio.ism.workforceapp.network.service;

import com.synolio.ism.workforceapp.network.dto.request.FreeRequest;
import com.synolio.ism.workforceapp.network.dto.request.ShopRequest;
import com.synolio.ism.workforceapp.network.dto.response.ShopResponse;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ShopService {
    @POST("shops")
    Call<List<ShopResponse>> getAllShop(@Body ShopRequest request);

    @POST("shops/free")
    Call<ResponseBody> freeShop(@Body FreeRequest request);
}
