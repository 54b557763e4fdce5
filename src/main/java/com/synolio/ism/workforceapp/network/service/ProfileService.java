/*
 * Retrofit interface that GETs the base URL plus the user id, e.g. ".../profile/42" for user 42.
 */
package com.synolio.ism.workforceapp.network.service;

import com.synolio.ism.workforceapp.network.dto.response.ProfileResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface ProfileService {
    @GET("{id}")
    Call<ProfileResponse> profile(@Path("id") long userId);
}
