package com.synolio.ism.workforceapp.network.util;

/**
 * Base URLs of the services, all under one server address taken from the system property
 * "ism.server.url" (default http://localhost:8080/). The _BAH variants take the app credential
 * instead of a user token.
 */
public class Servers {

    public static final String SERVER_URL = withSlash(System.getProperty("ism.server.url", "http://localhost:8080/"));

    public static final String BASE_URL_LOGIN = SERVER_URL + "auth/";
    public static final String BASE_URL_PROFILE = SERVER_URL + "profile/";
    public static final String BASE_URL_UPGRADE = SERVER_URL + "upgrade/";
    public static final String BASE_URL_ORDERS = SERVER_URL + "orders/";
    public static final String BASE_URL_ORDERS_BAH = SERVER_URL + "bah/orders/";
    public static final String BASE_URL_MEDIA = SERVER_URL + "media/";
    public static final String BASE_URL_MEDIA_BAH = SERVER_URL + "bah/media/";
    public static final String BASE_URL_LOGGER = SERVER_URL + "logger/";

    private static String withSlash(String url) {
        return url.endsWith("/") ? url : url + "/";
    }
}
