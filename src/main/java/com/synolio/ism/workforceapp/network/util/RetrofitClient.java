/*
 * Each public getter turns a base URL and an interceptor into a Retrofit proxy for one service
 * interface through the private create method. Every call builds a new OkHttpClient and Retrofit,
 * so a caller that wants to reuse a service must keep the returned instance. The base client's
 * timeouts and the shared Gson apply to all of these services.
 */
package com.synolio.ism.workforceapp.network.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.synolio.ism.workforceapp.network.service.ActivityService;
import com.synolio.ism.workforceapp.network.service.DocumentService;
import com.synolio.ism.workforceapp.network.service.IssueTypeService;
import com.synolio.ism.workforceapp.network.service.LoggerService;
import com.synolio.ism.workforceapp.network.service.LoginService;
import com.synolio.ism.workforceapp.network.service.MediaService;
import com.synolio.ism.workforceapp.network.service.PeriodService;
import com.synolio.ism.workforceapp.network.service.ProfileService;
import com.synolio.ism.workforceapp.network.service.RetailerService;
import com.synolio.ism.workforceapp.network.service.ShopService;
import com.synolio.ism.workforceapp.network.service.UpgradeService;
import com.synolio.ism.workforceapp.network.service.WorkOrderService;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds each Retrofit service on a base URL with the given interceptor. All clients share one
 * connection pool; dates in responses read as "yyyy-MM-dd'T'HH:mm:ss".
 */
public class RetrofitClient {

    /**
     * setDateFormat only affects fields typed as Date, and the response classes shown keep their
     * dates as strings. Gson built this way also leaves null fields out of request bodies.
     */
    private static final Gson GSON = new GsonBuilder()
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            .create();

    /**
     * Built once. newBuilder in create copies these timeouts and shares this client's connection
     * pool and dispatcher with every derived client. A call fails after 30 s without a connection,
     * or after 60 s of silence while reading or writing.
     */
    private static final OkHttpClient BASE_CLIENT = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build();

    private static <T> T create(Class<T> service, String baseUrl, Interceptor interceptor) {
        // Each derived client gets only the one interceptor passed in, so services built with
        // different interceptors never share headers.
        OkHttpClient client = BASE_CLIENT.newBuilder().addInterceptor(interceptor).build();
        // Retrofit throws IllegalArgumentException unless baseUrl ends in "/". Relative paths such
        // as "periods" are then appended to it.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(GSON))
                .build()
                .create(service);
    }

    public static ActivityService getActivityService(String baseUrl, Interceptor interceptor) {
        return create(ActivityService.class, baseUrl, interceptor);
    }

    public static DocumentService getDocumentService(String baseUrl, Interceptor interceptor) {
        return create(DocumentService.class, baseUrl, interceptor);
    }

    public static IssueTypeService getIssueTypeService(String baseUrl, Interceptor interceptor) {
        return create(IssueTypeService.class, baseUrl, interceptor);
    }

    public static LoggerService getLoggerService(String baseUrl, Interceptor interceptor) {
        return create(LoggerService.class, baseUrl, interceptor);
    }

    public static LoginService getLoginService(String baseUrl, Interceptor interceptor) {
        return create(LoginService.class, baseUrl, interceptor);
    }

    public static MediaService getMediaService(String baseUrl, Interceptor interceptor) {
        return create(MediaService.class, baseUrl, interceptor);
    }

    public static PeriodService getPeriodService(String baseUrl, Interceptor interceptor) {
        return create(PeriodService.class, baseUrl, interceptor);
    }

    public static ProfileService getProfileService(String baseUrl, Interceptor interceptor) {
        return create(ProfileService.class, baseUrl, interceptor);
    }

    public static RetailerService getRetailerService(String baseUrl, Interceptor interceptor) {
        return create(RetailerService.class, baseUrl, interceptor);
    }

    public static ShopService getShopService(String baseUrl, Interceptor interceptor) {
        return create(ShopService.class, baseUrl, interceptor);
    }

    public static UpgradeService getUpgradeService(String baseUrl, Interceptor interceptor) {
        return create(UpgradeService.class, baseUrl, interceptor);
    }

    public static WorkOrderService getWorkOrderService(String baseUrl, Interceptor interceptor) {
        return create(WorkOrderService.class, baseUrl, interceptor);
    }
}
