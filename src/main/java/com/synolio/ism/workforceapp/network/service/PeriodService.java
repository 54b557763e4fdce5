/*
 * Retrofit interface posting the user id to "periods" and reading the JSON reply as a list of
 * periods.
 */
package com.synolio.ism.workforceapp.network.service;

import com.synolio.ism.workforceapp.network.dto.request.PeriodRequest;
import com.synolio.ism.workforceapp.network.dto.response.PeriodResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PeriodService {
    @POST("periods")
    Call<List<PeriodResponse>> getAllPeriod(@Body PeriodRequest request);
}
