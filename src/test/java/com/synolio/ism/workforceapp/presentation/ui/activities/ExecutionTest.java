/*
 * Drives the work-order execution screens end to end: opening the report screen, taking photos
 * through AppRule's camera answers, scanning a QR code, reporting a quantity, and what is stored
 * and sent. rule.openReport picks the report path by the layout clicked: uploadPhotoRelativeLayout
 * for the worker's photo report, manageRelativeLayout for the supervisor simulation.
 * AppRule.report enters the quantity and submits it, and sentExecution() parses the first request
 * posted to the executions endpoint. The remaining tests cover the guards: mandatory photo,
 * quantity limits, a failed save, a failed send that is left for the sync service, the tabs, and
 * the check-in dialog.
 */
package com.synolio.ism.workforceapp.presentation.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.synolio.barcode.ui.BarcodeReaderActivity;
import com.synolio.ism.workforceapp.AppRule;
import com.synolio.ism.workforceapp.AppTestSupport;
import com.synolio.ism.workforceapp.MockBackend;
import com.synolio.ism.workforceapp.R;
import com.synolio.ism.workforceapp.background.CheckPendingSyncDataService;
import com.synolio.ism.workforceapp.storage.model.ShopExecutionDataStore;
import com.synolio.ism.workforceapp.storage.model.WorkOrderExecutionDataStore;

import java.awt.image.BufferedImage;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

/** Work order execution: report with photos and QR codes, supervisor simulation, the tabs. */
@RunWith(RobolectricTestRunner.class)
public class ExecutionTest {

    /**
     * Endpoint that receives each reported execution; tests read its recorded bodies or check that
     * it stayed empty.
     */
    private static final String EXECUTIONS = "/orders/executions/workorder";

    @Rule
    public final AppRule rule = new AppRule();

    /**
     * Parses only the first request, so tests that report once read exactly that send.
     */
    private JsonObject sentExecution() {
        return JsonParser.parseString(rule.backend.requests(EXECUTIONS).get(0).getBody().readUtf8()).getAsJsonObject();
    }

    @Test
    public void reportWithPhotoIsStoredAndSent() throws Exception {
        WorkOrderExecutionReportPhotoActivity report = rule.openReport(rule.openExecution(), R.id.uploadPhotoRelativeLayout);
        // the work order type asks for a photo, so the camera opens by itself
        AppRule.answerCamera(report, AppRule.picture());
        assertEquals(1, ((GridView) report.findViewById(R.id.workorderexecution_media_list)).getAdapter().getCount());

        AppRule.report(report, "2");

        assertTrue(report.isFinishing());
        WorkOrderExecutionDataStore stored = SQLite.select().from(WorkOrderExecutionDataStore.class).querySingle();
        assertEquals(5001, stored.getWorkOrderId());
        assertEquals(2, stored.getQuantity());
        // The execution row is marked synced only when the send succeeded; compare
        // failedSendKeepsTheExecutionForSync.
        assertTrue(stored.isSynced());
        assertEquals(1, rule.backend.requests("/orders/medias/workorder").size());
        JsonObject sent = sentExecution();
        assertEquals(2, sent.get("execquantity").getAsInt());
        // A worker report with a photo is sent with execution code "003", one photo URL and the
        // entered quantity.
        assertEquals("003", sent.get("executioncode").getAsString());
        assertEquals("files/photo.jpg", sent.getAsJsonArray("urls").get(0).getAsJsonObject().get("url").getAsString());
    }

    @Test
    public void supervisorSimulatesWithoutPhotoUnderCode007() {
        // Profile "025" turns the logged-in user into a supervisor, so no camera opens and no
        // photo is required.
        rule.backend.answer("/profile/1", 200, "{\"profile\":\"025\"}");
        WorkOrderExecutionReportPhotoActivity report = rule.openReport(rule.openExecution(), R.id.manageRelativeLayout);
        assertNull(AppRule.nextStarted(MediaStore.ACTION_IMAGE_CAPTURE));

        AppRule.report(report, "1");

        assertTrue(report.isFinishing());
        JsonObject sent = sentExecution();
        // A supervisor simulation is sent with code "007" and an empty URL list.
        assertEquals("007", sent.get("executioncode").getAsString());
        assertEquals(0, sent.getAsJsonArray("urls").size());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scannedQrCodeIsListedAndSent() throws Exception {
        WorkOrderExecutionReportPhotoActivity report = rule.openReport(rule.openExecution(), R.id.uploadPhotoRelativeLayout);
        ActivityController<WorkOrderExecutionReportPhotoActivity> controller = rule.controllerOf(report);
        AppRule.answerCamera(report, AppRule.picture());

        ((Toolbar) report.findViewById(R.id.workorderexecution_media_toolbar)).getMenu()
                .performIdentifierAction(R.id.item_workorder_qr, 0);
        Intent scan = AppRule.nextStarted(BarcodeReaderActivity.class.getName());
        // The report is paused and stopped before the reader starts, as happens when one activity
        // covers another.
        controller.pause().stop();
        BarcodeReaderActivity reader = rule.start(BarcodeReaderActivity.class, scan);
        BitMatrix code = new QRCodeWriter().encode("PALLET-42", BarcodeFormat.QR_CODE, 240, 240);
        // Copies the 240x240 QR matrix into an RGB picture, black for set modules and white
        // elsewhere.
        BufferedImage picture = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) {
                picture.setRGB(x, y, code.get(x, y) ? 0x000000 : 0xffffff);
            }
        }
        AppRule.answerCamera(reader, picture);
        // Restart, result delivery and resume follow the order Android uses when the reader
        // returns to the report.
        controller.restart();
        shadowOf(report).receiveResult(scan, shadowOf(reader).getResultCode(), shadowOf(reader).getResultIntent());
        controller.resume();

        assertEquals(1, ((RecyclerView) report.findViewById(R.id.workorderexecution_qr_list)).getAdapter().getItemCount());
        // the code outlasts a rotation
        controller.recreate();
        AppTestSupport.drain();
        AppRule.report(controller.get(), "1");
        assertTrue(sentExecution().get("qrcode").getAsString().contains("PALLET-42"));
    }

    @Test
    public void aPhotoAfterAFailedReportOpensTheCamera() throws Exception {
        WorkOrderExecutionReportPhotoActivity report = rule.openReport(rule.openExecution(), R.id.uploadPhotoRelativeLayout);
        AppRule.answerCamera(report, AppRule.picture());
        // The trigger silently drops every insert into the execution table, so saving fails
        // without an SQL error and the screen shows the unknown-error toast.
        FlowManager.getWritableDatabaseForTable(WorkOrderExecutionDataStore.class).execSQL(
                "CREATE TRIGGER refuse_executions BEFORE INSERT ON `WorkOrderExecutionDataStore` BEGIN SELECT RAISE(IGNORE); END", Collections.emptyList());
        AppRule.report(report, "1");
        assertEquals(report.getString(R.string.unknown_error), ShadowToast.getTextOfLatestToast());

        // After the failed report the take-photo button still opens the camera, and the second
        // picture makes two media entries.
        report.findViewById(R.id.workorderexecution_media_takephoto).performClick();
        AppTestSupport.drain();
        AppRule.answerCamera(report, AppRule.picture());

        assertEquals(2, ((GridView) report.findViewById(R.id.workorderexecution_media_list)).getAdapter().getCount());
    }

    @Test
    public void observationsAndCreativityTabsShowTheWorkOrder() {
        // The work order's creativity image is served by the mock backend on the test port, so the
        // creativity tab can list it.
        rule.backend.answer("/orders/workorders", 200, "[" + MockBackend.workOrder(5001, 101, "Poster", 0,
                "http://localhost:" + AppTestSupport.PORT + "/images/summer.png") + "]");
        WorkOrderExecutionActivity execution = rule.openExecution();
        ViewPager pager = execution.findViewById(R.id.work_order_execution_viewpager);

        // Tab 1 shows the work order's observation, and tab 2 its creativity images; each switch
        // is drained so the tab has loaded.
        pager.setCurrentItem(1);
        AppTestSupport.drain();
        assertEquals("Near the door", ((TextView) execution.findViewById(R.id.work_order_execution_observation_text)).getText().toString());
        pager.setCurrentItem(2);
        AppTestSupport.drain();
        assertEquals(1, ((GridView) execution.findViewById(R.id.workorderexecution_creativity_list)).getAdapter().getCount());
    }

    @Test
    public void photoIsMandatoryForTheWorker() throws Exception {
        WorkOrderExecutionReportPhotoActivity report = rule.openReport(rule.openExecution(), R.id.uploadPhotoRelativeLayout);
        // A null camera answer means no photo was taken, so the report is refused with the
        // mandatory-images toast and nothing is sent.
        AppRule.answerCamera(report, null);

        AppRule.report(report, "1");

        assertEquals(report.getString(R.string.issue_report_mandatory_images), ShadowToast.getTextOfLatestToast());
        assertFalse(report.isFinishing());
        assertTrue(rule.backend.requests(EXECUTIONS).isEmpty());
    }

    @Test
    public void quantityStaysWithinScheduledAndFirstReportNeedsOne() throws Exception {
        WorkOrderExecutionReportPhotoActivity report = rule.openReport(rule.openExecution(), R.id.uploadPhotoRelativeLayout);
        AppRule.answerCamera(report, AppRule.picture());
        EditText quantity = report.findViewById(R.id.workorderexecution_media_number);

        // Typing 9 is clamped to the scheduled quantity of 4 with a toast; then 0 is refused,
        // because a first report needs at least one.
        quantity.setText("9");
        assertEquals("4", quantity.getText().toString());
        assertEquals(report.getString(R.string.quantity_exceed_report_error), ShadowToast.getTextOfLatestToast());
        AppRule.report(report, "0");
        assertEquals(report.getString(R.string.report_mandatory), ShadowToast.getTextOfLatestToast());
        assertTrue(rule.backend.requests(EXECUTIONS).isEmpty());
    }

    @Test
    public void failedSendKeepsTheExecutionForSync() throws Exception {
        // The executions endpoint answers 500, so the send fails after the local save.
        rule.backend.answer(EXECUTIONS, 500, "{}");
        WorkOrderExecutionReportPhotoActivity report = rule.openReport(rule.openExecution(), R.id.uploadPhotoRelativeLayout);
        AppRule.answerCamera(report, AppRule.picture());
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Clearing earlier started services makes the next started service the one launched by
        // this failed send.
        app.clearStartedServices();

        AppRule.report(report, "1");

        assertTrue(report.isFinishing());
        assertFalse(SQLite.select().from(WorkOrderExecutionDataStore.class).querySingle().isSynced());
        // The unsynced row is left for CheckPendingSyncDataService, which the report screen starts
        // before it finishes.
        assertEquals(CheckPendingSyncDataService.class.getName(), app.getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void workOrderNeedsCheckInFirst() {
        rule.openWorkOrder(rule.shops());

        // Declining the check-in dialog opens no execution screen and stores no shop execution.
        AppRule.press(DialogInterface.BUTTON_NEGATIVE);

        assertNull(AppRule.nextStarted(WorkOrderExecutionActivity.class.getName()));
        assertEquals(0, SQLite.selectCountOf().from(ShopExecutionDataStore.class).count());
    }
}
