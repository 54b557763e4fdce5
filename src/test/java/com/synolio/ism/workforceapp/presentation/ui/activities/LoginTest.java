package com.synolio.ism.workforceapp.presentation.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import androidx.recyclerview.widget.RecyclerView;

import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;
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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Jobs 3 and 4: logging in through the login screen, online against the back end and offline against the stored user. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private MockBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = startBackendAsLoggingInNeeds();
    }

    @After
    public void tearDown() throws Exception {
        endSession(backend);
    }

    /** The permissions a user grants at the first login, and the back end. */
    static MockBackend startBackendAsLoggingInNeeds() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppTestSupport.installProviders();
        return new MockBackend().start();
    }

    static void endSession(MockBackend backend) throws Exception {
        backend.stop();
        AppTestSupport.clearSession();
        JobManager.instance().cancelAll();
    }

    /** Types the credentials into a new login screen and taps the button; returns the screen the app opens next, if any. */
    static Intent login(String username, String password, boolean remember) {
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        screen.mLoginUsernameText.setText(username);
        screen.mLoginPasswordText.setText(password);
        screen.mLoginCheckbox.setChecked(remember);
        screen.findViewById(R.id.login_submit_user).performClick();
        AppTestSupport.drain();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void onlineLoginRemembersUserStartsServicesLogsTablesSchedulesJobsAndShowsShops() {
        FirebasePrefUtils.setTokenPending(app);
        Intent next = login("worker", "worker1", true);

        assertEquals(ShopActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(BusUtils.hasSession());
        Map<String, Intent> services = new HashMap<>();
        for (Intent service = shadowOf(app).getNextStartedService(); service != null; service = shadowOf(app).getNextStartedService()) {
            services.put(service.getComponent().getClassName(), service);
        }
        assertTrue(services.containsKey(LocationServiceRepositoryImpl.class.getName()));
        Intent token = services.get(SaveRemoteTokenWorker.class.getName());
        assertEquals(MockBackend.USER_ID, token.getLongExtra("userId", 0));
        assertEquals(MockBackend.TOKEN, token.getStringExtra("sessionToken"));
        assertEquals(11, backend.requests("/logger/logs").size());
        Set<String> jobs = new HashSet<>();
        for (JobRequest job : JobManager.instance().getAllJobRequests()) {
            jobs.add(job.getTag());
        }
        assertEquals(new HashSet<>(java.util.Arrays.asList("UpdateMediasJob", "UpdateWorkOrderExecJob",
                "AutomaticCheckOutWhenInactiveJob", "AutomaticCheckOutJob", "DeleteCreativitiesJob")), jobs);

        ShopActivity shops = Robolectric.buildActivity(ShopActivity.class, next).setup().get();
        AppTestSupport.drain();
        assertEquals(2, ((RecyclerView) shops.findViewById(R.id.shop_item_list)).getAdapter().getItemCount());

        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("worker", again.mLoginUsernameText.getText().toString());
        assertEquals("worker1", again.mLoginPasswordText.getText().toString());
        assertTrue(again.mLoginCheckbox.isChecked());
    }

    @Test
    public void refusedOrFailedLoginSaysWhyAndOpensNoSession() {
        backend.answer("/auth/login", 201, "{\"code\":401,\"message\":\"incorrect username or password\"}");
        assertNull(login("worker", "wrong1", false));
        assertEquals(app.getString(R.string.login_submit_incorrect_text), ShadowToast.getTextOfLatestToast());

        backend.answer("/auth/login", 500, "{}");
        assertNull(login("worker", "worker1", false));
        assertEquals(app.getString(R.string.login_api_error_message), ShadowToast.getTextOfLatestToast());
        assertFalse(BusUtils.hasSession());
    }

    @Test
    public void offlineLoginChecksStoredUserAndPasswordDigest() {
        assertEquals(ShopActivity.class.getName(), login("worker", "worker1", false).getComponent().getClassName());
        AppTestSupport.clearSession();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);

        assertNull(login("worker", "worker2", false));
        assertEquals(app.getString(R.string.login_submit_incorrect_text), ShadowToast.getTextOfLatestToast());
        assertFalse(BusUtils.hasSession());

        assertEquals(ShopActivity.class.getName(), login("worker", "worker1", false).getComponent().getClassName());
        assertTrue(BusUtils.hasSession());
        assertEquals(1, backend.requests("/auth/login").size());
    }
}
