/*
 * Launches the app under Robolectric and follows the splash to the login screen, checking the
 * upgrade-check request, the push-token flag and the next started screen. Each test goes through
 * launch, which starts the launcher activity through the rule and then settles the looper;
 * nextScreen then pops the next started intent. Answers on rule.backend must be set before launch,
 * since the splash calls the backend while starting.
 */
package com.synolio.ism.workforceapp.presentation.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.synolio.ism.workforceapp.AppRule;
import com.synolio.ism.workforceapp.AppTestSupport;

import edu.upc.dama.push.core.utils.FirebasePrefUtils;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job 1: from the launcher intent through the upgrade check and the push token to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Rule
    public final AppRule rule = new AppRule();

    /** Starts the app as the launcher does and lets the splash run its checks and its 2 s wait. */
    private void launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails if the manifest's launcher entry stops being SplashActivity, so the tests keep
        // starting the real entry point.
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        rule.start(SplashActivity.class, launcher);
        settle();
    }

    private static void settle() {
        AppTestSupport.drain();
        // Runs drain first, then moves the main looper clock two seconds so tasks posted with up
        // to that delay run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private Intent nextScreen() {
        // Removes the intent from the queue, so later calls see later starts; null means nothing
        // was started.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void launcherReachesLoginAfterUpgradeCheckAndToken() throws Exception {
        launch();

        // Compares the whole first body, so an added field or another value fails.
        assertEquals("{\"appversion\":168}", rule.backend.requests("/upgrade/check").get(0).getBody().readUtf8());
        assertTrue(FirebasePrefUtils.mustSendToken(app));
        assertEquals(LoginActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void upgradeAvailableAsksAndWithoutStoreSaysSoThenGoesOnToLogin() {
        rule.backend.answer("/upgrade/check", 200, "{\"data\":\"true\"}");
        launch();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(com.synolio.ism.workforceapp.R.string.msg_upgrade_available),
                shadowOf(ask).getMessage().toString());
        assertNull(nextScreen());

        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the click's posted work without moving the clock, so the second dialog exists
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog storeError = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(com.synolio.ism.workforceapp.R.string.msg_upgrade_store_error),
                shadowOf(storeError).getMessage().toString());
        storeError.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the splash finish its remaining steps and its wait once the error is dismissed.
        settle();
        assertEquals(LoginActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void failedUpgradeCheckDoesNotBlockTheStart() {
        rule.backend.answer("/upgrade/check", 500, "{}");
        launch();

        assertEquals(LoginActivity.class.getName(), nextScreen().getComponent().getClassName());
    }
}
