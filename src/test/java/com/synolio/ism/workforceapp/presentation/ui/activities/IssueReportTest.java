/*
 * Checks issue reporting from the shop list and from a work order execution: the report screen's
 * defaults, the rule that a type with mandatory media needs a photo, and which types a work order
 * offers. A report is sent by filling the description and pressing the report button. The tests
 * then check the stored issue rows and that no upload request has gone out yet, so the issue waits
 * for a later sync.
 */
package com.synolio.ism.workforceapp.presentation.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.synolio.ism.workforceapp.AppRule;
import com.synolio.ism.workforceapp.AppTestSupport;
import com.synolio.ism.workforceapp.MockBackend;
import com.synolio.ism.workforceapp.R;
import com.synolio.ism.workforceapp.storage.model.IssueDataStore;
import com.synolio.ism.workforceapp.storage.model.IssueShopDataStore;
import com.synolio.ism.workforceapp.storage.model.IssueWorkOrderDataStore;
import com.synolio.ism.workforceapp.storage.model.MediaIssueDataStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Issue reports for a shop (types CEN) and for a work order (types SOP of its activity). */
@RunWith(RobolectricTestRunner.class)
public class IssueReportTest {

    @Rule
    public final AppRule rule = new AppRule();

    /**
     * Opens the report screen through the grey report icon in the shop list.
     */
    private ShopIssueActivity openShopIssue() {
        AppRule.click(rule.shops(), R.id.shop_item_list, R.id.shop_report_text_grey);
        return rule.next(ShopIssueActivity.class);
    }

    /**
     * Every test sends this way: it types the comments, presses send and drains the queued work so
     * that the assertions see the stored result.
     */
    private static void send(BaseIssueReportActivity issue, String comments) {
        ((EditText) issue.findViewById(R.id.issue_report_description_edit)).setText(comments);
        issue.findViewById(R.id.issue_report_button).performClick();
        AppTestSupport.drain();
    }

    @Test
    public void shopIssueWithPhotoIsStoredForSync() throws Exception {
        ShopIssueActivity issue = openShopIssue();
        assertEquals("Sol", ((TextView) issue.findViewById(R.id.issue_report_advertiser)).getText().toString());
        assertEquals("Shop closed", ((Spinner) issue.findViewById(R.id.issue_report_type)).getSelectedItem().toString());
        // The photo button starts the camera request, and the drain lets it go out before the
        // captured picture is answered back to the screen.
        issue.findViewById(R.id.issue_report_addphoto_button).performClick();
        AppTestSupport.drain();
        AppRule.answerCamera(issue, AppRule.picture());

        send(issue, "Shutter down");

        assertTrue(issue.isFinishing());
        IssueDataStore stored = SQLite.select().from(IssueDataStore.class).querySingle();
        assertEquals("Shutter down", stored.getComments());
        assertEquals(MockBackend.PERIOD_ID, stored.getPeriodId());
        assertFalse(stored.isSynced());
        // The shop link row holds shop 101, taken from the list, and the media table holds the
        // single photo taken above.
        assertEquals(101, SQLite.select().from(IssueShopDataStore.class).querySingle().getShopId());
        assertEquals(1, SQLite.selectCountOf().from(MediaIssueDataStore.class).count());
        // The issue is only stored on the device: no request reached the shop issue endpoint, so
        // it stays unsynced until a later upload.
        assertTrue(rule.backend.requests("/orders/issues/shop").isEmpty());
    }

    @Test
    public void issueTypeWithMandatoryMediaNeedsAPhoto() {
        ShopIssueActivity issue = openShopIssue();

        // No photo was added, and the default type demands media, so sending is refused with a
        // toast and the screen stays open with nothing stored.
        send(issue, "Shutter down");

        assertEquals(issue.getString(R.string.issue_report_mandatory_images), ShadowToast.getTextOfLatestToast());
        assertFalse(issue.isFinishing());
        assertEquals(0, SQLite.selectCountOf().from(IssueDataStore.class).count());
    }

    @Test
    public void workOrderIssueOffersTheTypesOfItsActivity() {
        // Four types are served, but only the two SOP types with no item or with item POS are
        // offered: the CEN type and the SOP type with item DSP are left out for this work order.
        rule.backend.answer("/orders/issuetypes", 200, "[" + type(1, "CEN", "Shop closed", "") + "," + type(2, "SOP", "Material missing", "")
                + "," + type(3, "SOP", "Poster missing", "POS") + "," + type(4, "SOP", "Display damaged", "DSP") + "]");
        rule.openExecution().findViewById(R.id.reportIncidentRelativeLayout).performClick();
        WorkOrderIssueActivity issue = rule.next(WorkOrderIssueActivity.class);

        Spinner types = issue.findViewById(R.id.issue_report_type);
        assertEquals(2, types.getAdapter().getCount());
        assertEquals("Material missing", types.getAdapter().getItem(0).toString());
        assertEquals("Poster missing", types.getAdapter().getItem(1).toString());
        send(issue, "Torn");

        assertTrue(issue.isFinishing());
        // The stored link points at work order 5001, the one whose execution screen was opened.
        assertEquals(5001, SQLite.select().from(IssueWorkOrderDataStore.class).querySingle().getWorkOrderId());
    }

    /**
     * Builds one issue-type JSON object in the form the back end serves it. Media and comments are
     * never mandatory here, so these types accept a report without a photo.
     */
    private static String type(long id, String code, String description, String item) {
        return "{\"ID\":" + id + ",\"Code\":\"" + code + "\",\"Description\":\"" + description + "\",\"Country\":\"ES\",\"Item\":\""
                + item + "\",\"MandatoryMedia\":false,\"MandatoryComments\":false,\"CommentsHelp\":\"\"}";
    }
}
