package edu.upc.dama.push.presentation.workers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.iid.FirebaseInstanceId;
import com.synolio.ism.workforceapp.AppTestSupport;

import edu.upc.dama.push.common.constants.Codes;
import edu.upc.dama.push.core.utils.FirebasePrefUtils;
import edu.upc.dama.push.presentation.presenter.SaveFirebaseTokenPresenterImpl;
import edu.upc.dama.push.presentation.presenter.interfaces.SaveFirebaseTokenPresenter;
import edu.upc.dama.push.storage.FirebaseRepositoryImpl;
import edu.upc.dama.threading.executor.impl.ThreadExecutor;
import edu.upc.dama.threading.threading.impl.MainThreadImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SaveRemoteTokenWorkerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private MockWebServer server;

    @Before
    public void startServer() throws Exception {
        server = new MockWebServer();
        server.start(AppTestSupport.PORT);
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void savesTheDeviceTokenForTheUser() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"success\": true}"));
        Intent intent = new Intent(app, SaveRemoteTokenWorker.class)
                .putExtra("userId", 42L).putExtra("sessionToken", "session-1");

        Robolectric.buildService(SaveRemoteTokenWorker.class, intent).create().startCommand(0, 1);
        waitFor(() -> !FirebasePrefUtils.mustSendToken(app));

        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        assertEquals("/push/token", request.getPath());
        assertEquals("Bearer session-1", request.getHeader("Authorization"));
        String token = FirebaseInstanceId.getInstance().getToken();
        assertEquals("{\"iduser\":42,\"token\":\"" + token + "\",\"flavor\":\"ism\"}", request.getBody().readUtf8());
    }

    @Test
    public void reportsRefusedAndUnreachableSavesWithTheirCodes() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500));
        assertEquals(Codes.SET_TOKEN_NET_OPERATION_ERROR, (int) setToken());
        server.enqueue(new MockResponse().setBody("{\"success\": false}"));
        assertEquals(Codes.SET_TOKEN_NET_OPERATION_ERROR, (int) setToken());

        server.shutdown();
        assertEquals(Codes.SET_TOKEN_NET_ERROR, (int) setToken());
    }

    /** Saves a token through the presenter and returns the error code it reports. */
    private Integer setToken() throws Exception {
        final List<Integer> errors = new ArrayList<>();
        final boolean[] done = {false};
        new SaveFirebaseTokenPresenterImpl(ThreadExecutor.getInstance(), MainThreadImpl.getInstance(),
                new SaveFirebaseTokenPresenter.Callback() {
                    @Override
                    public void onSetTokenSuccess() {
                        done[0] = true;
                    }

                    @Override
                    public void onSetTokenError(int errorCode) {
                        errors.add(errorCode);
                        done[0] = true;
                    }
                }, new FirebaseRepositoryImpl(null)).setToken(7L, "device-token");
        waitFor(() -> done[0]);
        assertEquals(1, errors.size());
        return errors.get(0);
    }

    static void waitFor(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertFalse("timed out", System.currentTimeMillis() > deadline);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
