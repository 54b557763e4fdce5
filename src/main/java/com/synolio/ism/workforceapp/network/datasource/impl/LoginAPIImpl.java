/*
 * Handles login, token logout and a supervisor check against two servers, all with blocking calls.
 * attemptLogin sends the username, password and device id. It reports through the LoginCallback:
 * onLoginSuccess with a user storage model, onLoginError for a 422 or a 201 that carries a code,
 * or onError(900100) for any other failure. logoutToken returns null on success or 900100. profile
 * always reports a boolean and reports false on any failure. attemptLogin puts the callback and
 * password into fields that processResponse reads, so they must be set before the request
 * executes.
 */
package com.synolio.ism.workforceapp.network.datasource.impl;

import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.synolio.ism.workforceapp.Crashlytics;
import com.synolio.ism.workforceapp.network.datasource.LoginAPI;
import com.synolio.ism.workforceapp.network.dto.converter.ResponseLoginStorageConverter;
import com.synolio.ism.workforceapp.network.dto.request.LoginRequest;
import com.synolio.ism.workforceapp.network.dto.response.LoginResponse;
import com.synolio.ism.workforceapp.network.dto.response.LogoutResponse;
import com.synolio.ism.workforceapp.network.dto.response.ProfileResponse;
import com.synolio.ism.workforceapp.network.interceptor.NonSecurityInterceptor;
import com.synolio.ism.workforceapp.network.interceptor.SecurityInterceptor;
import com.synolio.ism.workforceapp.network.service.LoginService;
import com.synolio.ism.workforceapp.network.service.ProfileService;
import com.synolio.ism.workforceapp.network.util.RetrofitClient;
import com.synolio.ism.workforceapp.network.util.Servers;
import com.synolio.ism.workforceapp.storage.model.UserDataStore;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class LoginAPIImpl implements LoginAPI {

    private static final String TAG = "LoginAPIImpl";

    private LoginService loginService;

    private ProfileService profileService;

    /**
     * Set by each attemptLogin call and read by processResponse.
     */
    private LoginCallback loginCallback;

    /**
     * The password given to the latest attemptLogin call, copied onto the user passed to
     * onLoginSuccess.
     */
    private String hashPassword;

    public LoginAPIImpl() {

        // Delegates with a null authcode, so the login service uses NonSecurityInterceptor.
        this(null);
    }

    public LoginAPIImpl(String authcode) {


        if (authcode == null) {
            loginService = RetrofitClient.getLoginService(Servers.BASE_URL_LOGIN,new NonSecurityInterceptor());
        } else {
            loginService = RetrofitClient.getLoginService(Servers.BASE_URL_LOGIN, new SecurityInterceptor(authcode));
        }

        // The profile service always uses NonSecurityInterceptor, whatever authcode was given.
        profileService = RetrofitClient.getProfileService(Servers.BASE_URL_PROFILE, new NonSecurityInterceptor());

    }

    @Override
    public void attemptLogin(String username, String password, String deviceId, final LoginCallback callback) {

        loginCallback = callback;
        // Both fields must be set before processResponse runs, because it reads them rather than
        // taking parameters.
        hashPassword = password;

        UserDataStore user = new UserDataStore();
        user.setUsername(username);
        // The same password value goes into the request and is later copied onto the returned
        // user.
        user.setHashPassword(password);

        LoginRequest loginRequest = new LoginRequest(user, deviceId);
        Call<LoginResponse> call = loginService.attemptLogin(loginRequest);
        try {
            // This blocks the calling thread. Network failures and exceptions from processResponse
            // both land in the catch.
            processResponse(call.execute());
        } catch (Exception ex) {
            ex.printStackTrace();
            Crashlytics.setString("Server URL", call.request().url().toString());
            Crashlytics.setString("Username", username);
            Crashlytics.setString("Android ID", deviceId);
            Crashlytics.log( "An error occur during login process "+username);
            Crashlytics.logException(ex);

            // Every exception, whatever its cause, is reported with this single code.
            callback.onError(900100);

        }

    }

    @Override
    public Integer logoutToken() {
        // Logout goes through loginService, so it uses the interceptor chosen from this instance's
        // authcode.
        Call<LogoutResponse> call = loginService.logoutToken();
        try {
            // A thrown exception returns 900100, the same code as an unsuccessful status.
            return processLogoutResponse(call.execute());
        } catch (Exception ex) {
            ex.printStackTrace();
            Crashlytics.setString("Server URL", call.request().url().toString());
            Crashlytics.logException(ex);

            return 900100;

        }
    }

    @Override
    public void profile(long idOp, final ProfileCallback callback) {

        Call<ProfileResponse> call = profileService.profile(idOp);
        try {
            // Any exception, including a network failure or a null response, reports false and
            // nothing is logged.
            callback.onProfileResult(isSupervisor(call.execute()));
        } catch (Exception ex) {
            callback.onProfileResult(false);
        }

    }

    // Profile code "025" marks a supervisor
    private boolean isSupervisor(Response<ProfileResponse> response)
    {
        // The null checks guard both a missing body and a missing profile, and trim() lets a
        // padded value such as " 025 " match.
        if (response.body()!=null&&response.body().getProfile()!= null&&response.body().getProfile().trim().equals("025")) return true;
        else return false;

    }
    /**
     * Null means success; a null response or any non-2xx status returns 900100.
     */
    private Integer processLogoutResponse(Response<LogoutResponse> response) throws Exception {
        if (response == null || !response.isSuccessful()) {
            return 900100;
        }  else {
            return null;
        }
    }
    /**
     * Order matters: a 422 error body is deliberately not thrown, so it reaches the 422 branch and
     * yields onLoginError. A 201 with a null code is success, and a 201 with any code is a login
     * error. Any other status, including 200, throws and ends in onError(900100). For example, a
     * 500 with an error body throws with the server's code.
     */
    private void processResponse(Response<LoginResponse> response) throws Exception {
        if (response == null) {
            throw new Exception("The response from WS is null ");
        } else if (response.errorBody() != null && response.code() != 422) {
            throw new Exception("Error with WS response  : "+ getErrorCode(response.errorBody()));
        }  else if (response.code() == 201) {
            // A 201 must carry a body here; a null body throws and ends in onError(900100).
            if (response.body().getCode() == null) {
                UserDataStore user = ResponseLoginStorageConverter.convertToStorageModel(response.body());
                user.setHashPassword(hashPassword);
                loginCallback.onLoginSuccess(user);

            } else if (response.body().getCode() == 401) {

                loginCallback.onLoginError();
            } else
                loginCallback.onLoginError();
        } else if (response.code() == 422){

            loginCallback.onLoginError();
        } else
        {
            throw new Exception("Error with WS response  : " + response.code());
        }
    }

    /**
     * Reads the integer "code" from a JSON error body and also logs it at debug level; a missing
     * "code" throws.
     */
    private int getErrorCode(ResponseBody errorBody) {

        JsonElement jelement = new JsonParser().parse(errorBody.charStream());
        JsonObject jobject = jelement.getAsJsonObject();

        Log.d(TAG, jobject.get("code").getAsString());
        return jobject.get("code").getAsInt();

    }


}
