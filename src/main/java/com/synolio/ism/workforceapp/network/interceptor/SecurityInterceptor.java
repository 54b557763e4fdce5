/*
 * Puts the Accept header and a bearer Authorization header on every request of the client it is
 * added to. The token is fixed per instance, so a new token needs a new interceptor and service.
 */
package com.synolio.ism.workforceapp.network.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the session token returned by the login as a bearer credential.
 */
public class SecurityInterceptor implements Interceptor {

    private final String token;

    public SecurityInterceptor(String token) {
        this.token = token;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // header() replaces any earlier value with the same name instead of adding a second one.
        Request request = chain.request().newBuilder()
                .header("Accept", "application/json")
                .header("Authorization", "Bearer " + token)
                .build();
        return chain.proceed(request);
    }
}
