/*
 * Retrofit interface posting an activity request to "activities" relative to the base URL and
 * reading back a JSON list of activities.
 */
package com.synolio.ism.workforceapp.network.service;

import com.synolio.ism.workforceapp.network.dto.request.ActivityRequest;
import com.synolio.ism.workforceapp.network.dto.response.ActivityResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ActivityService {
    @POST("activities")
    Call<List<ActivityResponse>> getActivities(@Body ActivityRequest request);
}
