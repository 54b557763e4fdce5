/*
 * Pushes all pending local data for one user by handing it to a force-send-all presenter built
 * over newly created repositories, working on the IntentService worker thread. The user id comes
 * from the intent extras and is then replaced by any IdentWrapper kept on the bus. With no user,
 * the service reports error code 1200200. The static isIntentServiceRunning flag is set before
 * sending and cleared in the two result callbacks, so intents arriving while it is set are
 * ignored. Results show a toast through the handler made in onCreate, and the pending-sync state
 * is broadcast only when a session exists.
 */
package com.synolio.ism.workforceapp.domain.worker;

import android.app.IntentService;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.synolio.ism.workforceapp.R;
import com.synolio.ism.workforceapp.common.bus.BusWrapper;
import com.synolio.ism.workforceapp.common.model.IdentWrapper;
import com.synolio.ism.workforceapp.common.utils.BusUtils;
import com.synolio.ism.workforceapp.domain.executor.impl.ThreadExecutor;
import com.synolio.ism.workforceapp.presentation.presenter.ForceSendAllPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.impl.ForceSendAllPresenterImpl;
import com.synolio.ism.workforceapp.presentation.ui.Navigator;
import com.synolio.ism.workforceapp.storage.repository.IssueRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.LoginRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.MediaRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.QRRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.ShopExecutionRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.WorkOrderExecutionRepositoryImpl;
import com.synolio.ism.workforceapp.threading.MainThreadImpl;

public class SyncNowService extends IntentService implements ForceSendAllPresenter.View {
    private static final String TAG = SyncNowService.class.getSimpleName();

    /**
     * These are the extra keys plus the sentinels for no user (-1) and no token.
     */
    public interface Extras {
        String EXTRA_USER = "extra_user";
        String EXTRA_TOKEN = "extra_token";
        long NO_USER = -1;
        String NO_TOKEN = "";
    }

    //To avoid to call the service multiple times
    public static boolean isIntentServiceRunning;

    private String token = Extras.NO_TOKEN;
    /**
     * Starts at NO_USER, so validData fails unless an intent extra or a bus event supplies an id.
     */
    private long user = Extras.NO_USER;
    private ForceSendAllPresenter forceSendAllPresenter;
    private Handler handler;

    public SyncNowService() {
        super("SyncNowService"); //Thread Name
        Log.d(TAG, "SyncNowService()");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "onCreate()");
        // onCreate runs on the main thread, so this Handler posts to the main looper. Runnables
        // posted from the worker thread can therefore show toasts.
        handler = new Handler();
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "OnDestroy()");
        super.onDestroy();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Log.d(TAG, "onHandleIntent()");

        Log.d(TAG, "isIntentServiceRunning " + isIntentServiceRunning);
        // While the static flag is still set, a newly handled intent returns here and does
        // nothing.
        if (!isIntentServiceRunning) {
            isIntentServiceRunning = true;
            extractExtras(intent);
            toggleAction(true);
            // Runs after extractExtras, so a bus IdentWrapper, when present, wins. For example,
            // extra 5 and bus value 9 sync user 9.
            retrieveUserID();
            initPresenter();
            if (validData()) {
                forceSendAllPresenter.forceSendAll(user);
            } else {
                Log.e(TAG, "no valid user to sync info");
                // showError already clears the flag and calls toggleAction(false), so the next
                // line sends the same broadcast a second time.
                showError(1200200);
                toggleAction(false);
            }
        }
    }

    /**
     * Sends true plus the disable value to Navigator.broadcastPendingSync, and only when BusUtils
     * reports a session; with no session nothing is broadcast.
     */
    private void toggleAction(boolean disable) {
        if (BusUtils.hasSession()) {
            Navigator.broadcastPendingSync(getApplicationContext(), true, disable);
        }
    }

    /**
     * Each field changes only when its key is present. Bundle.getLong returns NO_USER if the
     * stored value is not a long.
     */
    private void extractExtras(Intent intent) {
        if ((intent != null) && (intent.getExtras() != null)) {
            if (intent.getExtras().containsKey(Extras.EXTRA_USER)) {
                user = intent.getExtras().getLong(Extras.EXTRA_USER, Extras.NO_USER);
            }
            if (intent.getExtras().containsKey(Extras.EXTRA_TOKEN)) {
                token = intent.getExtras().getString(Extras.EXTRA_TOKEN, Extras.NO_TOKEN);
            }
        }
    }

    private void retrieveUserID() {
        // Casts the retrieved event to IdentWrapper; a null result leaves the user from the extras
        // in place.
        IdentWrapper userId = (IdentWrapper) new BusWrapper().retrieveEvent(IdentWrapper.class);
        if (userId != null) {
            user = userId.getValue();
        }
    }

    private void initPresenter() {
        // Builds a new presenter for each intent that passes the flag check. The repositories are
        // given null arguments, and this service acts as the view that receives onSendAllSuccess
        // or showError.
        forceSendAllPresenter = new ForceSendAllPresenterImpl(
                ThreadExecutor.getInstance(),
                MainThreadImpl.getInstance(),
                new WorkOrderExecutionRepositoryImpl(null),
                new MediaRepositoryImpl(null),
                new IssueRepositoryImpl(null),
                new ShopExecutionRepositoryImpl(null),
                new QRRepositoryImpl(null),
                new LoginRepositoryImpl(),
                this
        );
    }

    private boolean validData() {
        return user != Extras.NO_USER;
    }

    @Override
    public void onSendAllSuccess() {
        Log.d(TAG, "data sent successfully");

        handler.post(new Runnable() {
            @Override
            public void run() {
                // Sent through LocalBroadcastManager, so only receivers registered with this app's
                // local manager get it.
                Intent it = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
                LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(it);
                Toast.makeText(SyncNowService.this, R.string.data_synced_successfully, Toast.LENGTH_LONG).show();
            }
        });

        // Cleared on the calling thread right away, before the posted toast runs.
        isIntentServiceRunning = false;
        toggleAction(false);
    }

    @Override
    public void showError(final Integer error) {
        Log.e(TAG, "error sending data " + error);

        handler.post(new Runnable() {
            @Override
            public void run() {
                Intent it = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
                LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(it);
                Toast.makeText(SyncNowService.this, R.string.data_synced_error, Toast.LENGTH_LONG).show();
            }
        });

        isIntentServiceRunning = false;
        toggleAction(false);
    }

    /**
     * Left empty because the service has no screen of its own to show progress on.
     */
    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }
}
