/*
 * Retrofit interface that posts the app version to "check"; the data field of the reply tells
 * whether an upgrade is required.
 */
package com.synolio.ism.workforceapp.network.service;

import com.synolio.ism.workforceapp.network.dto.request.MustUpgradeRequest;
import com.synolio.ism.workforceapp.network.dto.response.MustUpgradeResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface UpgradeService {
    @POST("check")
    Call<MustUpgradeResponse> mustUpgrade(@Body MustUpgradeRequest request);
}
