/*
 * Robolectric tests of saving the device's push token to the backend that AppRule provides. The
 * first test starts SaveRemoteTokenWorker as a service with a user id and a session token. It
 * waits until FirebasePrefUtils no longer reports a token to send, then checks the recorded POST:
 * its path, bearer header and JSON body. The second test drives SaveFirebaseTokenPresenterImpl
 * directly through setToken, scripting the backend's answers or stopping it, and checks which
 * error code reaches the callback. Every wait is a poll through AppTestSupport.waitFor, not an
 * assertion made right after the call.
 */
package edu.upc.dama.push.presentation.workers;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceId;
import com.synolio.ism.workforceapp.AppRule;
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

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SaveRemoteTokenWorkerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Rule
    public final AppRule rule = new AppRule();

    @Test
    public void savesTheDeviceTokenForTheUser() throws Exception {
        Intent intent = new Intent(app, SaveRemoteTokenWorker.class)
                .putExtra("userId", 42L).putExtra("sessionToken", "session-1");

        rule.startService(SaveRemoteTokenWorker.class, intent);
        // The request is read only after this flag clears, so get(0) finds the worker's POST.
        AppTestSupport.waitFor(() -> !FirebasePrefUtils.mustSendToken(app));

        RecordedRequest request = rule.backend.requests("/push/token").get(0);
        assertEquals("POST", request.getMethod());
        assertEquals("/push/token", request.getPath());
        assertEquals("Bearer session-1", request.getHeader("Authorization"));
        String token = FirebaseInstanceId.getInstance().getToken();
        // The expected token comes from the same FirebaseInstanceId the worker uses, and the stub
        // keeps it in SharedPreferences, so both reads give one value.
        assertEquals("{\"iduser\":42,\"token\":\"" + token + "\",\"flavor\":\"ism\"}", request.getBody().readUtf8());
    }

    @Test
    public void reportsRefusedAndUnreachableSavesWithTheirCodes() throws Exception {
        // A 500 and a 200 whose body says success false both end as SET_TOKEN_NET_OPERATION_ERROR.
        rule.backend.answer("/push/token", 500, "");
        assertEquals(Codes.SET_TOKEN_NET_OPERATION_ERROR, (int) setToken());
        rule.backend.answer("/push/token", 200, "{\"success\": false}");
        assertEquals(Codes.SET_TOKEN_NET_OPERATION_ERROR, (int) setToken());

        // With the server stopped no connection is made, which gives SET_TOKEN_NET_ERROR instead.
        rule.backend.stop();
        assertEquals(Codes.SET_TOKEN_NET_ERROR, (int) setToken());
    }

    /** Saves a token through the presenter and returns the error code it reports. */
    private Integer setToken() throws Exception {
        final List<Integer> errors = new ArrayList<>();
        // A one-element array lets the anonymous callback set a flag that the waitFor lambda
        // reads.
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
        AppTestSupport.waitFor(() -> done[0]);
        // Exactly one error must arrive: a success leaves the list empty and fails here.
        assertEquals(1, errors.size());
        return errors.get(0);
    }
}
