/*
 * Retrofit interface that posts a log entry to "logs" and reads back a status reply.
 */
package com.synolio.ism.workforceapp.network.service;

import com.synolio.ism.workforceapp.network.dto.request.LogRequest;
import com.synolio.ism.workforceapp.network.dto.response.LogResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LoggerService {
    @POST("logs")
    Call<LogResponse> pushLog(@Body LogRequest request);
}
