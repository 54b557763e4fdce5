package com.synolio.ism.workforceapp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.synolio.ism.workforceapp.presentation.ui.activities.LoginActivity;
import com.synolio.ism.workforceapp.presentation.ui.activities.ShopActivity;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Rule for the tests of the jobs that follow login: the mock back end runs during each test and the
 * session is cleared after it; {@link #login()} logs in through the screen.
 */
public class LoggedInApp extends ExternalResource {

    public final MockBackend backend;

    public LoggedInApp() {
        this(new MockBackend());
    }

    public LoggedInApp(MockBackend backend) {
        this.backend = backend;
    }

    @Override
    protected void before() throws Throwable {
        backend.start();
    }

    @Override
    protected void after() {
        try {
            backend.stop();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        AppTestSupport.clearSession();
    }

    /** Types worker/worker1 on a new LoginActivity and submits; returns the screen once its work is done. */
    public LoginActivity login() {
        AppTestSupport.installProviders();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_edit_text_user)).setText("worker");
        ((EditText) login.findViewById(R.id.login_edit_text_password)).setText("worker1");
        login.findViewById(R.id.login_submit_user).performClick();
        AppTestSupport.drain();
        return login;
    }

    /** Logs in and opens the shop list that login leads to. */
    public ShopActivity shops() {
        Intent next = shadowOf(login()).getNextStartedActivity();
        ShopActivity shops = Robolectric.buildActivity(ShopActivity.class, next).setup().get();
        AppTestSupport.drain();
        return shops;
    }

    /** Waits for work that the app's thread pools don't run (a service's own thread, a blocked call). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
