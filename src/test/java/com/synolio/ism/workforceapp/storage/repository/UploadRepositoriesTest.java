/*
 * Sends a work-order execution and a shop issue, each with a stored photo, through the send
 * interactors. It checks the request bodies MockBackend receives and the sync flags left in the
 * database. setUp stores the user whose name and device id the bodies carry, plus a location row
 * that the photo, execution and issue reference. The callbacks record the outcome as a string, and
 * the issue test shows that the issue is only sent after its photo upload succeeds.
 */
package com.synolio.ism.workforceapp.storage.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.synolio.ism.workforceapp.AppRule;
import com.synolio.ism.workforceapp.AppTestSupport;
import com.synolio.ism.workforceapp.MockBackend;
import com.synolio.ism.workforceapp.domain.executor.impl.ThreadExecutor;
import com.synolio.ism.workforceapp.domain.interactor.SendShopIssueInteractor;
import com.synolio.ism.workforceapp.domain.interactor.SendWorkOrderExecutionInteractor;
import com.synolio.ism.workforceapp.domain.interactor.impl.SendShopIssueInteractorImpl;
import com.synolio.ism.workforceapp.domain.interactor.impl.SendWorkOrderExecutionInteractorImpl;
import com.synolio.ism.workforceapp.storage.model.IssueDataStore;
import com.synolio.ism.workforceapp.storage.model.IssueShopDataStore;
import com.synolio.ism.workforceapp.storage.model.IssueTypeDataStore;
import com.synolio.ism.workforceapp.storage.model.LocationLoggDataStore;
import com.synolio.ism.workforceapp.storage.model.MediaDataStore;
import com.synolio.ism.workforceapp.storage.model.MediaIssueDataStore;
import com.synolio.ism.workforceapp.storage.model.MediaWorkOrderDataStore;
import com.synolio.ism.workforceapp.storage.model.QRDataStore;
import com.synolio.ism.workforceapp.storage.model.UserDataStore;
import com.synolio.ism.workforceapp.storage.model.WorkOrderDataStore;
import com.synolio.ism.workforceapp.storage.model.WorkOrderExecutionDataStore;
import com.synolio.ism.workforceapp.threading.MainThreadImpl;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** A work-order execution and a shop issue sent with their photos, as the send interactors run the repositories. */
@RunWith(RobolectricTestRunner.class)
public class UploadRepositoriesTest implements SendWorkOrderExecutionInteractor.Callback, SendShopIssueInteractor.Callback {

    /**
     * One fixed timestamp shared by the photos, the execution and the issue.
     */
    private static final long TIME = 1700000000000L;

    @Rule
    public final AppRule rule = new AppRule();
    /**
     * Starts empty so the execution success callback can tell whether an error came first.
     */
    private String outcome = "";
    private long locationId;

    @Before
    public void setUp() {
        UserDataStore user = new UserDataStore();
        user.setId(MockBackend.USER_ID);
        user.setUsername("worker");
        user.setAndroidId("android-1");
        user.insert();
        LocationLoggDataStore location = new LocationLoggDataStore();
        location.setLatitude(41.396);
        location.setLongitude(2.161);
        location.insert();
        // Kept so the photo, execution and issue rows all point at this one location.
        locationId = location.getId();
    }

    // a camera photo kept where the app keeps them, under its ISM folder
    private long photo(String name) throws Exception {
        // The file sits under ISM/ in the app's external files directory; AppTestSupport.jpeg
        // writes image data into it before the media row records its path.
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "ISM/" + name);
        AppTestSupport.jpeg(file);
        MediaDataStore media = new MediaDataStore();
        media.setPath(file.getPath());
        media.setTimestamp(TIME);
        media.setLocationId(locationId);
        media.insert();
        // The generated media id is what the execution and issue link rows take as their second
        // argument.
        return media.getId();
    }

    private static MediaDataStore firstMedia() {
        // Returns the first media row; the execution test stores only one, so it is that photo.
        return SQLite.select().from(MediaDataStore.class).querySingle();
    }

    @Test
    public void workOrderExecutionGoesWithItsPhotoUrlsAndQrCodes() throws Exception {
        WorkOrderDataStore workOrder = new WorkOrderDataStore();
        workOrder.setId(5001L);
        workOrder.setCodeExt("WO-5001");
        workOrder.insert();
        WorkOrderExecutionDataStore execution = new WorkOrderExecutionDataStore();
        execution.setWorkOrderId(5001);
        execution.setUserId(MockBackend.USER_ID);
        execution.setExecutionCode("003");
        execution.setQuantity(2);
        execution.setLocationId(locationId);
        execution.setTimestamp(TIME);
        execution.insert();
        // photo() runs as a constructor argument, so the media row and its id exist before the
        // link row is inserted.
        new MediaWorkOrderDataStore(execution.getId(), photo("p1.jpg")).insert();
        QRDataStore qr = new QRDataStore();
        qr.setWorkOrderExecId(execution.getId());
        qr.setCode("QR1");
        qr.insert();

        new SendWorkOrderExecutionInteractorImpl(ThreadExecutor.getInstance(), MainThreadImpl.getInstance(), this,
                new WorkOrderExecutionRepositoryImpl(MockBackend.TOKEN), new MediaRepositoryImpl(MockBackend.TOKEN),
                new QRRepositoryImpl(MockBackend.TOKEN), new LoginRepositoryImpl()).execute(MockBackend.TOKEN, execution.getId());
        AppTestSupport.drain();

        assertEquals("execution sent", outcome);
        String photo = rule.backend.requests("/orders/medias/workorder").get(0).getBody().readUtf8();
        // The photo upload names the user from setUp and the work order's external code WO-5001.
        assertTrue(photo, photo.contains("\"username\":\"worker\"") && photo.contains("\"workordercode\":\"WO-5001\""));
        String body = rule.backend.requests("/orders/executions/workorder").get(0).getBody().readUtf8();
        // The execution body lists the photo under urls and carries the QR code, the device id
        // from setUp and the quantity 2.
        assertTrue(body, body.contains("\"urls\":[{\"url\":\"files/photo.jpg\"") && body.contains("\"qrcode\":\"QR1\"")
                && body.contains("\"deviceId\":\"android-1\"") && body.contains("\"execquantity\":2"));
        // After success the photo is flagged synced and no execution is left unsynced.
        assertTrue(firstMedia().isSynced());
        assertFalse(new WorkOrderExecutionRepositoryImpl(MockBackend.TOKEN).isAnyDataUnsynced());
    }

    @Test
    public void shopIssueGoesAfterItsPhoto() throws Exception {
        new IssueTypeDataStore(1L, "CEN", "Shop closed", "", "ES", true, false, "").insert();
        IssueDataStore issue = new IssueDataStore();
        issue.setIssueType(1);
        issue.setUserId(MockBackend.USER_ID);
        issue.setPeriodId(MockBackend.PERIOD_ID);
        issue.setComments("Closed");
        issue.setLocationId(locationId);
        issue.setTime(TIME);
        issue.insert();
        new IssueShopDataStore(issue.getId(), 101).insert();
        new MediaIssueDataStore(issue.getId(), photo("i1.jpg")).insert();

        // A 500 on the photo upload stops the send: the error callback fires and no issue request
        // is made.
        rule.backend.answer("/orders/medias/issue", 500, "{}");
        sendShopIssue(issue.getId());
        assertEquals("issue not sent", outcome);
        assertTrue(rule.backend.requests("/orders/issues/shop").isEmpty());

        // With the upload now answered by a name, the same issue is sent again; success replaces
        // the earlier outcome because the issue callback overwrites it unconditionally.
        rule.backend.answer("/orders/medias/issue", 200, "{\"name\":\"S101_i1.jpg\"}");
        sendShopIssue(issue.getId());
        assertEquals("issue sent", outcome);
        // Index 1 is the second upload, from the retry; it names the photo S101.jpg and sends the
        // issue type id as a string.
        String photo = rule.backend.requests("/orders/medias/issue").get(1).getBody().readUtf8();
        assertTrue(photo, photo.contains("\"name\":\"S101.jpg\"") && photo.contains("\"issuetypeid\":\"1\""));
        String body = rule.backend.requests("/orders/issues/shop").get(0).getBody().readUtf8();
        // The issue body carries shop 101 from the link row and issue type 1, and uses as its
        // photo url the name the upload response returned, S101_i1.jpg.
        assertTrue(body, body.contains("\"shopid\":101") && body.contains("\"periodid\":12") && body.contains("\"issuetypeid\":1")
                && body.contains("\"urls\":[{\"url\":\"S101_i1.jpg\""));
        assertFalse(new IssueRepositoryImpl(MockBackend.TOKEN).isAnyDataUnsynced());
    }

    private void sendShopIssue(long issueId) {
        new SendShopIssueInteractorImpl(ThreadExecutor.getInstance(), MainThreadImpl.getInstance(), this,
                new IssueRepositoryImpl(MockBackend.TOKEN), new MediaRepositoryImpl(MockBackend.TOKEN), new LoginRepositoryImpl())
                .execute(MockBackend.TOKEN, issueId);
        AppTestSupport.drain();
    }

    // the interactor reports success after an error too: the error wins
    @Override public void onSuccessfullySendWorkOrderExecution() { outcome = outcome.isEmpty() ? "execution sent" : outcome; }
    /**
     * An error always replaces outcome, so a later success callback leaves it as execution not
     * sent.
     */
    @Override public void onErrorSendingWorkOrderExecution() { outcome = "execution not sent"; }
    @Override public void onSuccessfullySendShopIssue() { outcome = "issue sent"; }
    @Override public void onErrorSendingShopIssue() { outcome = "issue not sent"; }
}
