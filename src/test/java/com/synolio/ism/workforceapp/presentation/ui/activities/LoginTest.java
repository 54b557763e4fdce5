/*
 * Checks login through the login screen against the mock back end: a successful online login, a
 * refusal, a server error, and an offline login checked against the user stored by an earlier
 * online one. Each login goes through rule.login, which gives the intent of the next screen, or
 * null when no session opens. The tests then inspect the started services, the logged requests,
 * the scheduled jobs and the session flag.
 */
package com.synolio.ism.workforceapp.presentation.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import androidx.recyclerview.widget.RecyclerView;

import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;
import com.synolio.ism.workforceapp.AppRule;
import com.synolio.ism.workforceapp.AppTestSupport;
import com.synolio.ism.workforceapp.MockBackend;
import com.synolio.ism.workforceapp.R;
import com.synolio.ism.workforceapp.common.utils.BusUtils;
import com.synolio.ism.workforceapp.storage.repository.LocationServiceRepositoryImpl;

import edu.upc.dama.push.core.utils.FirebasePrefUtils;
import edu.upc.dama.push.presentation.workers.SaveRemoteTokenWorker;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Jobs 3 and 4: logging in through the login screen, online against the back end and offline against the stored user. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * The application context, used to read started services, system services and strings.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Rule
    public final AppRule rule = new AppRule();

    @Test
    public void onlineLoginRemembersUserStartsServicesLogsTablesSchedulesJobsAndShowsShops() {
        // Marks the push token as pending so that login also starts the worker that sends it; that
        // worker is checked below for its user id and session token.
        FirebasePrefUtils.setTokenPending(app);
        Intent next = rule.login("worker", "worker1", true);

        assertEquals(ShopActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(BusUtils.hasSession());
        Map<String, Intent> services = new HashMap<>();
        // Takes every service started during login, keyed by class name, so that the checks do not
        // depend on the order the services started in.
        for (Intent service = shadowOf(app).getNextStartedService(); service != null; service = shadowOf(app).getNextStartedService()) {
            services.put(service.getComponent().getClassName(), service);
        }
        assertTrue(services.containsKey(LocationServiceRepositoryImpl.class.getName()));
        Intent token = services.get(SaveRemoteTokenWorker.class.getName());
        assertEquals(MockBackend.USER_ID, token.getLongExtra("userId", 0));
        assertEquals(MockBackend.TOKEN, token.getStringExtra("sessionToken"));
        // Exactly eleven requests reach the log endpoint during login; any change to what login
        // logs changes this number.
        assertEquals(11, rule.backend.requests("/logger/logs").size());
        Set<String> jobs = new HashSet<>();
        for (JobRequest job : JobManager.instance().getAllJobRequests()) {
            jobs.add(job.getTag());
        }
        // The set must match exactly: five jobs are scheduled, and any extra or missing tag fails
        // the test.
        assertEquals(new HashSet<>(java.util.Arrays.asList("UpdateMediasJob", "UpdateWorkOrderExecJob",
                "AutomaticCheckOutWhenInactiveJob", "AutomaticCheckOutJob", "DeleteCreativitiesJob")), jobs);

        ShopActivity shops = rule.start(ShopActivity.class, next);
        assertEquals(2, ((RecyclerView) shops.findViewById(R.id.shop_item_list)).getAdapter().getItemCount());

        // Because the checkbox was ticked at login, a fresh login screen comes back filled with
        // the same user name and password.
        LoginActivity again = rule.start(LoginActivity.class, null);
        assertEquals("worker", again.mLoginUsernameText.getText().toString());
        assertEquals("worker1", again.mLoginPasswordText.getText().toString());
        assertTrue(again.mLoginCheckbox.isChecked());
    }

    @Test
    public void refusedOrFailedLoginSaysWhyAndOpensNoSession() {
        // The HTTP status is 201, but the body carries code 401, and this must still count as
        // refused credentials, so the body's code decides.
        rule.backend.answer("/auth/login", 201, "{\"code\":401,\"message\":\"incorrect username or password\"}");
        assertNull(rule.login("worker", "wrong1", false));
        assertEquals(app.getString(R.string.login_submit_incorrect_text), ShadowToast.getTextOfLatestToast());

        // A 500 status counts as a server failure and shows the API error message instead of the
        // incorrect-credentials one.
        rule.backend.answer("/auth/login", 500, "{}");
        assertNull(rule.login("worker", "worker1", false));
        assertEquals(app.getString(R.string.login_api_error_message), ShadowToast.getTextOfLatestToast());
        assertFalse(BusUtils.hasSession());
    }

    @Test
    public void offlineLoginChecksStoredUserAndPasswordDigest() {
        // The first login runs online, so that the user and its password digest are stored for the
        // offline checks that follow.
        assertEquals(ShopActivity.class.getName(), rule.login("worker", "worker1", false).getComponent().getClassName());
        AppTestSupport.clearSession();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the next logins are checked on the device against the stored
        // user.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        // worker2 does not match the digest stored for worker1, so this login is refused offline.
        assertNull(rule.login("worker", "worker2", false));
        assertEquals(app.getString(R.string.login_submit_incorrect_text), ShadowToast.getTextOfLatestToast());
        assertFalse(BusUtils.hasSession());

        assertEquals(ShopActivity.class.getName(), rule.login("worker", "worker1", false).getComponent().getClassName());
        assertTrue(BusUtils.hasSession());
        // Only the first, online login reached the back end; both offline attempts stayed on the
        // device.
        assertEquals(1, rule.backend.requests("/auth/login").size());
    }
}
