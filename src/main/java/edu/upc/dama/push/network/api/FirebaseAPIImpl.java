/*
 * Sends token registrations and message marks to the app server as JSON POSTs through Retrofit,
 * blocking the calling thread. Each public method builds a request body and passes it to send,
 * which reduces the outcome to one integer code. Then exactly one callback method runs: success
 * when the code equals Codes.NETWORK_OK, error with that code otherwise. The server's base URL is
 * read once, when the instance is built.
 */
package edu.upc.dama.push.network.api;

import edu.upc.dama.push.BuildConfig;
import edu.upc.dama.push.common.constants.Codes;
import edu.upc.dama.push.common.logging.Logger;
import edu.upc.dama.push.network.api.interfaces.FirebaseAPI;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Push calls to the app server at the system property ism.server.url. A non-null apiKey goes as
 * a Bearer token.
 */
public class FirebaseAPIImpl implements FirebaseAPI {

    private static final String TAG = FirebaseAPIImpl.class.getSimpleName();
    /**
     * Used when ism.server.url is unset. It ends in a slash, which Retrofit requires of a base
     * URL's path.
     */
    private static final String DEFAULT_SERVER = "http://localhost:8080/";

    private FirebaseService service;

    public FirebaseAPIImpl(final String apiKey) {
        // The interceptor runs for every request of this client. A null apiKey sends requests with
        // no Authorization header at all.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                Request.Builder request = chain.request().newBuilder();
                if (apiKey != null)
                    request.header("Authorization", "Bearer " + apiKey);
                return chain.proceed(request.build());
            }
        }).build();
        service = new Retrofit.Builder()
                .baseUrl(System.getProperty("ism.server.url", DEFAULT_SERVER))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(FirebaseService.class);
    }

    @Override
    public void pushToken(long iduser, String token, SetTokenCallback callback) {
        // The build flavor goes along with the token. A rejected answer and a failed connection
        // get distinct codes here.
        int code = send(service.pushToken(new TokenRequest(iduser, token, BuildConfig.FLAVOR)),
                Codes.SET_TOKEN_NET_OPERATION_ERROR, Codes.SET_TOKEN_NET_ERROR);
        if (code == Codes.NETWORK_OK)
            callback.onSetTokenSuccess();
        else
            callback.onSetTokenError(code);
    }

    @Override
    public void setMessageAsShown(long iduser, String messageId, SetMessageAsShownCallback callback) {
        // Both failure kinds map to MARK_MSG_NET_ERROR, so the callback cannot tell a rejected
        // mark from a lost connection.
        int code = send(service.markMessage(new MarkRequest(iduser, messageId)),
                Codes.MARK_MSG_NET_ERROR, Codes.MARK_MSG_NET_ERROR);
        if (code == Codes.NETWORK_OK)
            callback.onSetMsgShownSuccess();
        else
            callback.onSetMsgShownError(code);
    }

    /**
     * NETWORK_OK for a 200 answer with success true, operationError for any other answer,
     * netError when no answer arrives.
     */
    private int send(Call<PushResponse> call, int operationError, int netError) {
        try {
            // execute() is synchronous and blocks until the answer or an exception.
            Response<PushResponse> response = call.execute();
            // Codes.NETWORK_OK is compared with the HTTP status itself. For example, a 200 answer
            // with body {"success":false}, or with no success field (null, since
            // Boolean.TRUE.equals(null) is false), gives operationError; so does a 500.
            boolean ok = response.code() == Codes.NETWORK_OK && response.body() != null
                    && Boolean.TRUE.equals(response.body().success);
            return ok ? Codes.NETWORK_OK : operationError;
        } catch (Exception e) {
            Logger.logError(TAG, "send()", e);
            return netError;
        }
    }

    interface FirebaseService {
        @POST("push/token")
        Call<PushResponse> pushToken(@Body TokenRequest request);

        @POST("push/mark")
        Call<PushResponse> markMessage(@Body MarkRequest request);
    }

    /**
     * Gson writes the field names as the JSON keys, so renaming a field changes what the server
     * receives.
     */
    static class TokenRequest {
        long iduser;
        String token;
        String flavor;

        TokenRequest(long iduser, String token, String flavor) {
            this.iduser = iduser;
            this.token = token;
            this.flavor = flavor;
        }
    }

    static class MarkRequest {
        long iduser;
        String messageId;

        MarkRequest(long iduser, String messageId) {
            this.iduser = iduser;
            this.messageId = messageId;
        }
    }

    /**
     * Boxed Boolean, so a missing success field stays null and counts as failure.
     */
    static class PushResponse {
        Boolean success;
    }
}
