/*
 * Logs users in online and offline and keeps their accounts in the local UserDataStore table.
 * attemptLoginAPI hashes the password and calls LoginAPIImpl with this object as callback. On
 * success, a profile request adds the supervisor flag, and saveAndReturn replaces any stored row
 * with the same id, stamping it with the held username, hash and androidId, before reporting a
 * domain User. loginOffline later matches the username and hash against these rows, and getJSONLog
 * dumps the newest rows for logging.
 */
package com.synolio.ism.workforceapp.storage.repository;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.synolio.ism.workforceapp.domain.model.User;
import com.synolio.ism.workforceapp.domain.repository.IRawRepository;
import com.synolio.ism.workforceapp.domain.repository.LoginRepository;
import com.synolio.ism.workforceapp.network.datasource.LoginAPI;
import com.synolio.ism.workforceapp.network.datasource.impl.LoginAPIImpl;
import com.synolio.ism.workforceapp.storage.model.UserDataStore;
import com.synolio.ism.workforceapp.storage.model.UserDataStore_Table;
import com.synolio.ism.workforceapp.storage.model.converter.UserModelConverter;
import com.synolio.ism.workforceapp.storage.util.MethodUtils;

import java.net.HttpURLConnection;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginRepositoryImpl implements LoginRepository, LoginAPI.LoginCallback, IRawRepository {

    private LoginAPI loginAPI;
    private LoginRepository.Callback loginRepositoryCallback;

    /**
     * Credentials of the latest attempt, held until the asynchronous response arrives;
     * saveAndReturn writes them into the stored row.
     */
    private String username;
    private String hashPassword;
    private String androidId;

    public void setLoginAPI(LoginAPI loginAPI){
        this.loginAPI = loginAPI;
    }

    /**
     * Returns null when no row has this id.
     */
    public UserDataStore getUser(long userID) {
        return SQLite.select()
                .from(UserDataStore.class)
                .where(UserDataStore_Table.id.eq(userID))
                .querySingle();
    }

    @Override
    public User loginOffline(String username, String password) {

        // Uses the same hashing as attemptLoginAPI, so offline login works only after a successful
        // online login has stored the hash.
        String hashPassword = MethodUtils.encryptPassword(password);

        UserDataStore userDS = SQLite.select()
                .from(UserDataStore.class)
                .where(UserDataStore_Table.username.eq(username))
                .and(UserDataStore_Table.hashPassword.eq(hashPassword))
                .querySingle();

        // Null means no stored user has both this username and this password hash.
        return userDS == null ? null : UserModelConverter.convertToDomainModel(userDS);
    }

    @Override
    public Integer logoutToken(String token) {
        // Replaces loginAPI with a client bound to the given token before logging out.
        loginAPI = new LoginAPIImpl(token);
        return loginAPI.logoutToken();
    }

    @Override
    public String getUserAndroidID(long userID) {
        UserDataStore user = getUser(userID);
        return user == null ? null : user.getAndroidId();
    }

    @Override
    public void attemptLoginAPI(String username, String rawPassword, String androidId, LoginRepository.Callback callback) {
        this.loginRepositoryCallback = callback;
        this.username = username;
        this.androidId = androidId;
        hashPassword = MethodUtils.encryptPassword(rawPassword);
        // A new client without a token is made for each attempt; getProfile later reuses it.
        loginAPI = new LoginAPIImpl();
        loginAPI.attemptLogin(username, hashPassword, androidId, this);
    }

    @Override
    public void onLoginSuccess(UserDataStore userDataStore) {
        getProfile(userDataStore);
    }

    private void getProfile(final UserDataStore userDataStore) {
        // With a null user, the profile is still requested with id 0, and saveAndReturn then
        // reports an error.
        loginAPI.profile(userDataStore != null ? userDataStore.getId() : 0, new LoginAPI.ProfileCallback() {
            @Override
            public void onProfileResult(boolean isSupervisor) {
                if (userDataStore != null) {
                    userDataStore.setSupervisor(isSupervisor);
                }
                saveAndReturn(userDataStore);
            }
        });
    }

    /**
     * Deletes and then inserts, so the server's copy fully replaces any earlier row with the same
     * id.
     */
    private void saveAndReturn(UserDataStore userDataStore) {

        UserDataStore userDS = userDataStore != null ? getUser(userDataStore.getId()) : null;
        if (userDS != null){
            userDS.delete();
        }
        if (userDataStore != null){
            userDataStore.setUsername(username);
            userDataStore.setHashPassword(hashPassword);
            userDataStore.setAndroidId(androidId);
            userDataStore.insert();
            loginRepositoryCallback.onLoginSuccess(UserModelConverter.convertToDomainModel(userDataStore));
        }else {
            // A missing user from the server is reported as HTTP 401 unauthorized.
            loginRepositoryCallback.onError(HttpURLConnection.HTTP_UNAUTHORIZED);
        }
    }

    @Override
    public void onLoginError() {
        // Rejected credentials go to onLoginIncorrect; other failures pass their code through
        // onError.
        loginRepositoryCallback.onLoginIncorrect();
    }

    @Override
    public void onError(Integer error) {
        loginRepositoryCallback.onError(error);
    }

    @Override
    public JSONArray getJSONLog() {

        List<UserDataStore> list;

        // Descending id order, so this returns the newest ENTRY_LIMIT rows.
        list = SQLite.select()
                .from(UserDataStore.class)
                .orderBy(UserDataStore_Table.id.withTable(), false)
                .limit(ENTRY_LIMIT)
                .queryList();

        JSONArray array = new JSONArray();

        for (UserDataStore u : list) {
            array.put(toJSON(u));
        }
        return array;
    }

    /**
     * Leaves out the password hash. On JSONException it returns null, which is added to the array
     * as it is.
     */
    private JSONObject toJSON(UserDataStore log) {
        JSONObject obj = null;
        try {
            obj = new JSONObject()
                    .put("id", log.getId())
                    .put("name", log.getName())
                    .put("lastname", log.getLastname())
                    .put("username", log.getUsername())
                    .put("email", log.getEmail())
                    .put("androidId", log.getAndroidId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return obj;
    }

}
