/*
 * Asks the upgrade server whether the given app version must be upgraded and reports a yes or no
 * answer through a callback. No token is involved, because the service is always built for the
 * upgrade address with the BAH interceptor. Every failure, whether network, non-200 status or
 * missing data, ends as the same error code, and nothing is logged.
 */
package com.synolio.ism.workforceapp.network.datasource.impl;

import com.synolio.ism.workforceapp.network.datasource.UpgradeAPI;
import com.synolio.ism.workforceapp.network.dto.request.MustUpgradeRequest;
import com.synolio.ism.workforceapp.network.dto.response.MustUpgradeResponse;
import com.synolio.ism.workforceapp.network.interceptor.SecurityBAHInterceptor;
import com.synolio.ism.workforceapp.network.service.UpgradeService;
import com.synolio.ism.workforceapp.network.util.RetrofitClient;
import com.synolio.ism.workforceapp.network.util.Servers;

import retrofit2.Call;
import retrofit2.Response;

public class UpgradeAPIImpl implements UpgradeAPI {

    private static final String TAG = "UpgradeAPIImpl";

    private UpgradeService service;

    /**
     * The upgrade service always uses the BAH interceptor, unlike the other data sources that
     * switch on a token.
     */
    public UpgradeAPIImpl() {
        service = RetrofitClient
                .getUpgradeService(Servers.BASE_URL_UPGRADE,
                        new SecurityBAHInterceptor());
    }

    @Override
    public void mustUpgrade(int appVersion, MustUpgradeCallback callback) {
        MustUpgradeRequest request = new MustUpgradeRequest(appVersion);
        Call<MustUpgradeResponse> call = service.mustUpgrade(request);
        try {
            boolean mustUpgrade = processResponse(call.execute());
            callback.onMustUpgradeSuccess(mustUpgrade);
        } catch (Exception e) {
            callback.onMustUpgradeError(1600000);
        }
    }


    /**
     * The data string is read with Boolean.parseBoolean. It is true only for "true" in any letter
     * case, so "TRUE" gives true while "yes" or "1" gives false. A non-200 status, or a body or
     * data that is null, throws instead.
     */
    private boolean processResponse(Response<MustUpgradeResponse> response)
            throws Exception {
        if (response.code() != 200) {
            throw new Exception();
        } else if (response.body() == null || response.body().getData() == null) {
            throw new Exception();
        } else {
            return Boolean.parseBoolean(response.body().getData());
        }
    }
}
