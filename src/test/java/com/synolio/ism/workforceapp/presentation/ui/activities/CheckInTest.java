/*
 * Drives check-in and check-out from the work-order header and from the dialogs that guard them.
 * AppTestSupport.executions() returns the stored shop executions as "shop:code" strings; in these
 * tests "001" follows a check-in and "002" a check-out, so "101:001" means a check-in at shop 101.
 * AppRule.press answers the dialog that is showing, and drain() is called after clicks so the
 * background storage has run before the rows are read. The helpers at the end check in at shop
 * 101, optionally add an issue there, then open shop 102, which is the setup for the tests about
 * moving between shops.
 */
package com.synolio.ism.workforceapp.presentation.ui.activities;

import static com.synolio.ism.workforceapp.AppRule.press;
import static com.synolio.ism.workforceapp.AppTestSupport.drain;
import static com.synolio.ism.workforceapp.AppTestSupport.executions;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

import com.synolio.ism.workforceapp.AppRule;
import com.synolio.ism.workforceapp.MockBackend;
import com.synolio.ism.workforceapp.R;
import com.synolio.ism.workforceapp.storage.model.IssueShopDataStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Job 11: check-in and check-out at a shop, and the dialogs that guard them. */
@RunWith(RobolectricTestRunner.class)
public class CheckInTest {

    @Rule
    public final AppRule rule = new AppRule();

    /**
     * The header text shows the action the next tap will take: check in while checked out, and
     * check out while checked in.
     */
    private static String checkLabel(WorkOrderActivity screen) {
        return ((TextView) screen.findViewById(R.id.workorder_check_text)).getText().toString();
    }

    @Test
    public void theHeaderChecksInAndOutWarningOfUnfinishedWorkOrders() {
        WorkOrderActivity screen = rule.openShop(rule.shops(), 0);
        assertEquals(screen.getString(R.string.workorder_check_in_text), checkLabel(screen));
        // Before check-in the work-order frame is dimmed to 0.4 alpha; after check-in it is at
        // full opacity.
        assertEquals(0.4f, screen.findViewById(R.id.workorder_frame_layout).getAlpha(), 0.01f);

        screen.findViewById(R.id.workorder_check_icon).performClick();
        drain();
        assertEquals(asList("101:001"), executions());
        assertEquals(screen.getString(R.string.workorder_check_out_text), checkLabel(screen));
        assertEquals(1f, screen.findViewById(R.id.workorder_frame_layout).getAlpha(), 0.01f);

        screen.findViewById(R.id.workorder_check_icon).performClick();
        drain();
        // The default work order is not finished, so check-out first shows the warning dialog, and
        // the row is stored only after the positive answer.
        AlertDialog warning = press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(screen.getString(R.string.check_out_warning_dialog_text), shadowOf(warning).getMessage().toString());
        assertEquals(asList("101:001", "101:002"), executions());
        assertEquals(screen.getString(R.string.workorder_check_in_text), checkLabel(screen));
    }

    @Test
    public void checkingOutWithEveryWorkOrderDoneNeedsNoWarning() {
        // The backend answers with this single work order, and the test's premise is that it is
        // already done, so check-out should need no confirmation.
        rule.backend.answer("/orders/workorders", 200, "[" + MockBackend.workOrder(5001, 101, "Poster", 4, null) + "]");
        WorkOrderActivity screen = rule.openShop(rule.shops(), 0);

        screen.findViewById(R.id.workorder_check_icon).performClick();
        drain();
        screen.findViewById(R.id.workorder_check_icon).performClick();
        drain();

        assertEquals(asList("101:001", "101:002"), executions());
        // No dialog at all leaves latest null, which still differs from the warning text and
        // passes.
        AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
        assertNotEquals(screen.getString(R.string.check_out_warning_dialog_text),
                latest == null ? null : String.valueOf(shadowOf(latest).getMessage()));
    }

    @Test
    public void aWorkOrderOpenedWithoutCheckInAsksForItAndThenOpens() {
        WorkOrderActivity screen = rule.openWorkOrder(rule.shops());

        // Opening a work order while not checked in asks for a check-in; a yes stores "101:001"
        // and then starts the execution screen for work order 5001.
        AlertDialog needed = press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(screen.getString(R.string.check_in_needed_dialog_text), shadowOf(needed).getMessage().toString());
        assertEquals(asList("101:001"), executions());
        Intent execution = shadowOf(screen).getNextStartedActivity();
        assertEquals(WorkOrderExecutionActivity.class.getName(), execution.getComponent().getClassName());
        assertEquals(5001L, execution.getLongExtra("workorder", 0));
    }

    @Test
    public void checkingInWhileCheckedInElsewhereFirstChecksOutThere() {
        WorkOrderActivity gracia = secondShopCheckedInAtTheFirst(false);
        gracia.findViewById(R.id.workorder_check_icon).performClick();
        drain();
        // Without an issue at shop 101, moving to shop 102 takes two positive answers before both
        // rows are stored.
        press(DialogInterface.BUTTON_POSITIVE);
        press(DialogInterface.BUTTON_POSITIVE);

        assertCheckedOutThereAndInHere();
        assertEquals(gracia.getString(R.string.workorder_check_out_text), checkLabel(gracia));
    }

    @Test
    public void checkingOutOfAShopWithIssuesChecksInHereToo() {
        WorkOrderActivity gracia = secondShopCheckedInAtTheFirst(true);
        gracia.findViewById(R.id.workorder_check_icon).performClick();
        drain();
        // With an issue linked to shop 101, a single positive answer is enough to check out there
        // and check in here.
        press(DialogInterface.BUTTON_POSITIVE);

        assertCheckedOutThereAndInHere();
        assertEquals(gracia.getString(R.string.workorder_check_out_text), checkLabel(gracia));
    }

    @Test
    public void aDoubleTapAsksTwiceAndTheSecondYesChangesNothing() {
        WorkOrderActivity gracia = secondShopCheckedInAtTheFirst(true);

        // Idling the main looper shows the first dialog before the second tap, so two dialogs are
        // open at once.
        gracia.findViewById(R.id.workorder_check_icon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        gracia.findViewById(R.id.workorder_check_icon).performClick();
        drain();
        press(DialogInterface.BUTTON_POSITIVE);
        // Answers yes on every dialog still showing; the end state must hold only three rows, so
        // the second yes stores nothing more.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            }
        }
        drain();

        assertCheckedOutThereAndInHere();
    }

    /** Checks in at the first shop, with an issue there when asked, then opens the second. */
    private WorkOrderActivity secondShopCheckedInAtTheFirst(boolean withIssue) {
        ShopActivity shops = rule.shops();
        rule.checkInAt(shops, 0);
        if (withIssue) {
            // Links issue id 1 to shop 101, which is what makes shop 101 count as having an issue.
            new IssueShopDataStore(1, 101).insert();
        }
        return rule.openShop(shops, 1);
    }

    /** The check-out there and the check-in here are stored from two background threads. */
    private static void assertCheckedOutThereAndInHere() {
        // The two rows are written from different threads, so their order varies and they are
        // sorted before comparing.
        List<String> rows = executions();
        Collections.sort(rows);
        assertEquals(asList("101:001", "101:002", "102:001"), rows);
    }
}
