/*
 * Checks the session calls against the mock back end. Login, profile and upgrade report through
 * callbacks, while logout and log sending return null on success or an error code. Login has three
 * outcomes. A 201 with user data succeeds. A 201 whose body carries a code is a refusal through
 * onLoginError. A 401 status is an error with 900100. Authorization differs per call: none on
 * login, Bearer with the token on logout, Basic on the upgrade check.
 */
package com.synolio.ism.workforceapp.network.datasource.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.synolio.ism.workforceapp.MockBackend;
import com.synolio.ism.workforceapp.storage.model.UserDataStore;

import org.json.JSONObject;
import org.junit.Test;

/** Login, profile, logout, upgrade check and device-table log. */
public class SessionAPIImplTest extends APICallTest {

    /**
     * Passed as the password hash. It is sent in the login body and expected back on the returned
     * user.
     */
    private static final String DIGEST = "ebad64149cc767ba26ef069819279fd5";

    @Test
    public void loginAcceptedOn201() {
        new LoginAPIImpl().attemptLogin("worker", DIGEST, "android-1", this);
        UserDataStore user = (UserDataStore) result;
        assertEquals(Long.valueOf(MockBackend.USER_ID), user.getId());
        assertEquals(MockBackend.TOKEN, user.getToken());
        assertEquals(DIGEST, user.getHashPassword());
        String body = body("/auth/login");
        assertTrue(body, body.contains("\"username\":\"worker\"") && body.contains("\"hashPassword\":\"" + DIGEST + "\"")
                && body.contains("\"device\":\"android-1\""));
        // Login is sent with no Authorization header at all.
        assertNull(sent("/auth/login").getHeader("Authorization"));
    }

    @Test
    public void loginRefusedOn201WithACodeAndFailingOn401() {
        // Status 201 with a code in the body counts as a refusal: refused is set and result stays
        // null.
        backend.answer("/auth/login", 201, "{\"code\":401,\"message\":\"incorrect username or password\"}");
        new LoginAPIImpl().attemptLogin("worker", "bad", "android-1", this);
        assertTrue(refused);
        assertNull(result);

        backend.answer("/auth/login", 401, "{\"code\":401}");
        new LoginAPIImpl().attemptLogin("worker", DIGEST, "android-1", clear());
        // A 401 status is an error instead, giving 900100 with refused left false.
        assertEquals(Integer.valueOf(900100), error);
        assertFalse(refused);
    }

    @Test
    public void profileCode025MarksASupervisorAndAFailureDoesNot() {
        // The profile value has spaces around 025 and still marks a supervisor.
        backend.answer("/profile/2", 200, "{\"profile\":\" 025 \"}");
        new LoginAPIImpl().profile(2, this);
        assertEquals(true, result);

        // User 3 gets no answer set here, and the callback still receives false in result rather
        // than an error.
        new LoginAPIImpl().profile(3, clear());
        assertEquals(false, result);
    }

    @Test
    public void logoutSendsTheToken() {
        // logoutToken returns null on success instead of using a callback.
        assertNull(new LoginAPIImpl(MockBackend.TOKEN).logoutToken());
        assertEquals("Bearer " + MockBackend.TOKEN, sent("/auth/logout").getHeader("Authorization"));
    }

    @Test
    public void upgradeCheck() {
        // The data field is the string "true", and the callback receives boolean true.
        backend.answer("/upgrade/check", 200, "{\"data\":\"true\"}");
        new UpgradeAPIImpl().mustUpgrade(3, this);
        assertEquals(true, result);
        assertEquals("{\"appversion\":3}", body("/upgrade/check"));
        assertTrue(sent("/upgrade/check").getHeader("Authorization").startsWith("Basic "));

        backend.answer("/upgrade/check", 200, "{}");
        // A 200 body without a data field is an error, 1600000.
        new UpgradeAPIImpl().mustUpgrade(3, clear());
        assertEquals(Integer.valueOf(1600000), error);
    }

    @Test
    public void deviceTableLog() throws Exception {
        JSONObject log = new JSONObject().put("repository", "ShopRepository");
        // sendLog returns null once sent, and the body carries user_id with the log's contents.
        assertNull(new LoggerAPIImpl(MockBackend.TOKEN).sendLog(1, log));
        String body = body("/logger/logs");
        assertTrue(body, body.contains("\"user_id\":1") && body.contains("ShopRepository"));

        backend.answer("/logger/logs", 200, "{}");
        // With no token and a 200 answer of {}, sendLog returns 1500100.
        assertEquals(Integer.valueOf(1500100), new LoggerAPIImpl(null).sendLog(1, log));
    }
}
