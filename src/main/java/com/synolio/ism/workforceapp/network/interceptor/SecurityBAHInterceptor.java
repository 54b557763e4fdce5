package com.synolio.ism.workforceapp.network.interceptor;

import java.io.IOException;

import okhttp3.Credentials;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * For calls made without a user session (background jobs, upgrade check): sends the app's own
 * credential as basic authentication; the body names the user.
 */
public class SecurityBAHInterceptor implements Interceptor {

    public static final String APP_USER = "app";
    public static final String APP_CREDENTIAL = "ism-workforce-app";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request().newBuilder()
                .header("Accept", "application/json")
                .header("Authorization", Credentials.basic(APP_USER, APP_CREDENTIAL))
                .build();
        return chain.proceed(request);
    }
}
