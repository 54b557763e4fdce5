/*
 * Retrofit interface posting the user id to "retailers"; the reply is decoded as a list of
 * retailers.
 */
package com.synolio.ism.workforceapp.network.service;

import com.synolio.ism.workforceapp.network.dto.request.RetailerRequest;
import com.synolio.ism.workforceapp.network.dto.response.RetailerResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RetailerService {
    @POST("retailers")
    Call<List<RetailerResponse>> getAllRetailer(@Body RetailerRequest request);
}
