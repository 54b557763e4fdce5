/*
 * Checks logging out from the shop list, once through the drawer's logout item and once through
 * the dialog raised by two back presses. Both paths end in the same checks: the back end gets a
 * logout call with the bearer token, the session closes, a success toast shows and the login
 * screen starts. The dialog's text depends on whether unsent executions exist.
 */
package com.synolio.ism.workforceapp.presentation.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.synolio.ism.workforceapp.AppRule;
import com.synolio.ism.workforceapp.AppTestSupport;
import com.synolio.ism.workforceapp.MockBackend;
import com.synolio.ism.workforceapp.R;
import com.synolio.ism.workforceapp.common.utils.BusUtils;
import com.synolio.ism.workforceapp.storage.model.WorkOrderExecutionDataStore;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 5: logging out from the shop list, through the drawer or through the logout dialog. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Rule
    public final AppRule rule = new AppRule();
    /**
     * The shop list, opened before each test; every logout path starts from it.
     */
    private ShopActivity shops;

    @Before
    public void setUp() {
        shops = rule.shops();
    }

    private void assertLoggedOutToLogin() {
        // The first logout request must carry the session token as a bearer header.
        assertEquals("Bearer " + MockBackend.TOKEN, rule.backend.requests("/auth/logout").get(0).getHeader("Authorization"));
        assertFalse(BusUtils.hasSession());
        assertEquals(app.getString(R.string.logout_successfully_message), ShadowToast.getTextOfLatestToast());
        // This reads the next started activity from the queue, so it expects the login screen to
        // be the first one started after the logout.
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void drawerItemLogsOutOnServerAndReturnsToLogin() {
        NavigationView drawer = shops.findViewById(R.id.shop_navigation_view);
        // Fires the logout menu item as a tap would, without opening the drawer.
        drawer.getMenu().performIdentifierAction(R.id.menu_nav_logout, 0);
        AppTestSupport.drain();

        assertLoggedOutToLogin();
    }

    /** Two back presses ask before logging out, and warn when executions are still unsent. */
    private AlertDialog askToLogOut() {
        shops.onBackPressed();
        shops.onBackPressed();
        AppTestSupport.drain();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void logoutDialogWarnsOfUnsentData() {
        AlertDialog dialog = askToLogOut();
        assertEquals(app.getString(R.string.logout_dialog_text),
                ((TextView) dialog.findViewById(R.id.logout_dialog_explanation)).getText().toString());
        // Cancelling keeps the session open, so no logout request is sent.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppTestSupport.drain();
        assertEquals(0, rule.backend.requests("/auth/logout").size());

        // An unsynced execution stored for the user makes the next dialog show the unsent-data
        // warning instead of the plain text.
        WorkOrderExecutionDataStore execution = new WorkOrderExecutionDataStore();
        execution.setWorkOrderId(5001);
        execution.setUserId(MockBackend.USER_ID);
        execution.setSynced(false);
        execution.insert();
        dialog = askToLogOut();
        assertEquals(app.getString(R.string.logout_dialog_data_text),
                ((TextView) dialog.findViewById(R.id.logout_dialog_explanation)).getText().toString());
        // Confirming logs out even with unsent data still stored.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.drain();

        assertLoggedOutToLogin();
    }
}
