/*
 * Retrofit interface for login and logout. Login posts the credentials body, while logout posts no
 * body, so it depends only on what the client's interceptor adds.
 */
package com.synolio.ism.workforceapp.network.service;

import com.synolio.ism.workforceapp.network.dto.request.LoginRequest;
import com.synolio.ism.workforceapp.network.dto.response.LoginResponse;
import com.synolio.ism.workforceapp.network.dto.response.LogoutResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LoginService {
    @POST("login")
    Call<LoginResponse> attemptLogin(@Body LoginRequest request);

    @POST("logout")
    Call<LogoutResponse> logoutToken();
}
