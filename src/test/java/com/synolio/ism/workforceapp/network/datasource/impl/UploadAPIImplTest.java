/*
 * Checks the upload calls, which return their outcome instead of using callbacks. Execution and
 * issue reports return null when sent or an error code when not. Photo uploads return a
 * MediaUseCaseResponse holding either the stored URL or an error. The photoUrls and execution
 * builders give a fixed report with one photo. Each test reads the JSON body the back end
 * recorded, checks fields by substring, then sets a failing status to see the code or error flag.
 */
package com.synolio.ism.workforceapp.network.datasource.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.synolio.ism.workforceapp.AppTestSupport;
import com.synolio.ism.workforceapp.MockBackend;
import com.synolio.ism.workforceapp.network.dto.response.MediaUseCaseResponse;
import com.synolio.ism.workforceapp.storage.model.query.IssueJoinShopQueryModel;
import com.synolio.ism.workforceapp.storage.model.query.IssueJoinWorkOrderQueryModel;
import com.synolio.ism.workforceapp.storage.model.query.MediaIssueQueryModel;
import com.synolio.ism.workforceapp.storage.model.query.MediaJoinExecutionQueryModel;
import com.synolio.ism.workforceapp.storage.model.query.ShopExecutionJoinLocationQueryModel;
import com.synolio.ism.workforceapp.storage.model.query.WorkOrderExecutionJoinQueryModel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Reports (executions, issues, check-ins) and photos sent to the orders server. */
public class UploadAPIImplTest extends APICallTest {

    /**
     * Not where the test writes the file: that is ISM/p1.jpg in the app's external files dir. An
     * upload given this path still succeeds and sends the name p1.jpg.
     */
    private static final String PHOTO = "/sdcard/old/ISM/p1.jpg";

    /**
     * One photo whose URL, time and position are expected back in the report bodies.
     */
    private static List<MediaJoinExecutionQueryModel> photoUrls() {
        MediaJoinExecutionQueryModel media = new MediaJoinExecutionQueryModel();
        media.setUrl("files/photo.jpg");
        media.setTimestamp(1700000000000L);
        media.setLatitude(41.4);
        media.setLongitude(2.2);
        return new ArrayList<>(Collections.singletonList(media));
    }

    /**
     * Fixed execution for work order 5001 with quantity 2, whose fields are matched in the body
     * below.
     */
    private static WorkOrderExecutionJoinQueryModel execution() {
        WorkOrderExecutionJoinQueryModel execution = new WorkOrderExecutionJoinQueryModel();
        execution.setUserId(1);
        execution.setWorkOrderId(5001);
        execution.setDate(1700000000000L);
        execution.setExecQuantity(2);
        execution.setExecutionCode("003");
        return execution;
    }

    @Test
    public void workOrderExecutionWithPhotoUrlsAndQrCodes() {
        ExecutionAPIImpl api = new ExecutionAPIImpl(MockBackend.TOKEN);
        assertNull(api.updateWorkOrderExecution(execution(), photoUrls(), Arrays.asList("QR1", "QR2"), "android-1"));
        String body = body("/orders/executions/workorder");
        // The millisecond date 1700000000000 is sent as seconds, 1700000000. The QR codes are
        // joined with semicolons into one string, "QR1;QR2".
        assertTrue(body, body.contains("\"workorderid\":5001") && body.contains("\"date\":1700000000")
                && body.contains("\"execquantity\":2") && body.contains("\"qrcode\":\"QR1;QR2\"")
                && body.contains("\"urls\":[{\"url\":\"files/photo.jpg\",\"date\":1700000000"));

        // a 401 is not told apart here: the execution stays unsent with the report's code
        backend.answer("/orders/executions/workorder", 401, "{}");
        // With a 401 the call returns 400100, the same as any failing report here.
        assertEquals(Integer.valueOf(400100), api.updateWorkOrderExecution(execution(), photoUrls(), Collections.<String>emptyList(), "android-1"));
    }

    @Test
    public void issuesAndCheckIns() {
        // A null token, and the issue and check-in reports below still return null.
        ExecutionAPIImpl api = new ExecutionAPIImpl(null);
        IssueJoinWorkOrderQueryModel workOrderIssue = new IssueJoinWorkOrderQueryModel();
        workOrderIssue.setWorkOrderId(5001);
        assertNull(api.updateWorkOrderIssue(workOrderIssue, photoUrls(), "android-1"));
        // The work-order issue goes out with execution code 004, though none was set on the model.
        assertTrue(body("/orders/issues/workorder").contains("\"executioncode\":\"004\""));

        IssueJoinShopQueryModel shopIssue = new IssueJoinShopQueryModel();
        shopIssue.setShopId(101);
        shopIssue.setIssueTypeId(1);
        assertNull(api.updateShopIssue(shopIssue, photoUrls(), "android-1"));
        String body = body("/orders/issues/shop");
        // Shop issues go out with 005 and carry the photo URL.
        assertTrue(body, body.contains("\"shopid\":101") && body.contains("\"executioncode\":\"005\"") && body.contains("files/photo.jpg"));

        ShopExecutionJoinLocationQueryModel checkIn = new ShopExecutionJoinLocationQueryModel();
        checkIn.setShopId(101);
        checkIn.setExecutionCode("001");
        assertNull(api.updateShopExecution(checkIn, "android-1"));
        // The check-in keeps the code set on its model, 001.
        assertTrue(body("/orders/executions/shop").contains("\"executioncode\":\"001\""));

        backend.answer("/orders/issues/shop", 500, "{}");
        // A 500 on shop issues returns 1100100.
        assertEquals(Integer.valueOf(1100100), api.updateShopIssue(shopIssue, photoUrls(), "android-1"));
    }

    @Test
    public void photosAreSentAsBase64AndAnswerTheirUrl() throws Exception {
        // Writes a JPEG into the app's external ISM folder so the upload has a file to read.
        AppTestSupport.jpeg(new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "ISM/p1.jpg"));
        MediaJoinExecutionQueryModel workOrderPhoto = new MediaJoinExecutionQueryModel();
        workOrderPhoto.setPath(PHOTO);
        workOrderPhoto.setWorkOrderCode("WO-5001");
        workOrderPhoto.setUsername("worker");
        MediaUseCaseResponse response = new MediaWorkOrderAPIImpl(MockBackend.TOKEN).updateMedia(workOrderPhoto);
        assertFalse(response.getDescription(), response.isError());
        // On success the description holds the URL the back end answered, not an error text.
        assertEquals("files/photo.jpg", response.getDescription());
        String body = body("/orders/medias/workorder");
        assertTrue(body, body.contains("\"name\":\"p1.jpg\"") && body.contains("\"workordercode\":\"WO-5001\"")
                && body.matches(".*\"base\":\"[A-Za-z0-9+/=]{20,}\".*"));

        MediaIssueQueryModel issuePhoto = new MediaIssueQueryModel();
        issuePhoto.setPath(PHOTO);
        issuePhoto.setName("S101");
        issuePhoto.setShopId(101);
        response = new MediaAPIImpl(MockBackend.TOKEN).updateMedia(issuePhoto);
        assertEquals("files/issue.jpg", response.getDescription());
        // The issue photo is sent under the model's name plus .jpg, S101.jpg, not the file's own
        // name.
        assertTrue(body("/orders/medias/issue").contains("\"name\":\"S101.jpg\""));

        backend.answer("/orders/medias/issue", 500, "{}");
        // A 500 on the issue upload yields a response flagged as an error.
        assertTrue(new MediaAPIImpl(MockBackend.TOKEN).updateMedia(issuePhoto).isError());
        // a photo outside the app's ISM folder fails before any upload
        workOrderPhoto.setPath("/sdcard/p2.jpg");
        // Compares request counts instead of reading the last request, since earlier uploads to
        // this path are already recorded.
        int before = backend.requests("/orders/medias/workorder").size();
        assertTrue(new MediaWorkOrderAPIImpl(MockBackend.TOKEN).updateMedia(workOrderPhoto).isError());
        assertEquals(before, backend.requests("/orders/medias/workorder").size());
    }
}
