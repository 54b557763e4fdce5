/*
 * Runs as a foreground service that reports whether any local data is still unsynced. Each start
 * command immediately shows a notification with empty text, then checks four repositories on a
 * background executor and replaces the notification with a synced or unsynced message posted
 * through MainThreadImpl. The start extras "manual" and "in_progress" choose the restart mode and
 * whether the unsynced notification can be dismissed. stopService and onTaskRemoved both remove
 * the notification and stop the service.
 */
package com.synolio.ism.workforceapp.background;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.synolio.ism.workforceapp.R;
import com.synolio.ism.workforceapp.domain.executor.impl.ThreadExecutor;
import com.synolio.ism.workforceapp.domain.interactor.base.AbstractInteractor;
import com.synolio.ism.workforceapp.domain.repository.IssueRepository;
import com.synolio.ism.workforceapp.domain.repository.MediaRepository;
import com.synolio.ism.workforceapp.domain.repository.ShopExecutionRepository;
import com.synolio.ism.workforceapp.domain.repository.WorkOrderExecutionRepository;
import com.synolio.ism.workforceapp.presentation.util.Constants;
import com.synolio.ism.workforceapp.presentation.util.NotificationUtils;
import com.synolio.ism.workforceapp.storage.repository.IssueRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.MediaRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.ShopExecutionRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.WorkOrderExecutionRepositoryImpl;
import com.synolio.ism.workforceapp.threading.MainThreadImpl;

public class CheckPendingSyncDataService extends Service {

    private static final String TAG = CheckPendingSyncDataService.class.getSimpleName();

    /**
     * The repositories are built with a null argument, and this service uses them only for their
     * isAnyDataUnsynced checks.
     */
    private IssueRepository issueRepository = new IssueRepositoryImpl(null);
    private MediaRepository mediaRepository = new MediaRepositoryImpl(null);
    private ShopExecutionRepository shopExecutionRepository = new ShopExecutionRepositoryImpl(null);
    private WorkOrderExecutionRepository workOrderExecutionRepository = new WorkOrderExecutionRepositoryImpl(null);


    /**
     * When true, the unsynced notification is built as non-cancellable; it is read later by the
     * callback that doWork posts.
     */
    private boolean inProgress;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Going foreground at once, before the background check finishes, uses placeholder text;
        // the later calls reuse the same id, so the notification is replaced rather than
        // duplicated.
        startForeground(Constants.PENDING_SYNC_DATA_CHANNEL, createNotification(R.string.empty_text, false));
        doWork();

        // A null intent, as a sticky restart delivers, leaves both flags false; a manual start
        // asks the system to redeliver the same intent if the service is killed.
        boolean manually = intent != null && intent.getBooleanExtra("manual", false);
        inProgress = intent != null && intent.getBooleanExtra("in_progress", false);
        return manually ? Service.START_REDELIVER_INTENT : Service.START_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is used only through start commands.
        return null;
    }

    @Override
    public boolean stopService(Intent name) {
        // The notification is removed before the service stops itself and the default stop runs.
        stopForeground(true);
        stopSelf();
        return super.stopService(name);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        stopForeground(true);
        stopSelf();
    }

    private Notification createNotification(int msg, boolean cancellable) {

        // Tapping the notification opens the app's launch activity, bringing an existing task
        // forward when there is one.
        return NotificationUtils.createJobNotification(this,
                R.drawable.ico_notifications,
                R.color.colorPrimary,
                R.string.notification_title, msg,
                NotificationCompat.PRIORITY_MAX,
                PendingIntent.getActivity(this, 0,
                        getPackageManager().getLaunchIntentForPackage(getPackageName())
                                .setPackage(null)
                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED),
                        0), false, cancellable
        );
    }

    private void doWork() {

        ThreadExecutor.getInstance().execute(new AbstractInteractor(ThreadExecutor.getInstance(), MainThreadImpl.getInstance()) {
            @Override
            public void run() {
                // The checks short-circuit in this order, so the first repository that reports
                // unsynced data ends the check.
                boolean pendingInformation = mediaRepository.isAnyDataUnsynced()
                        || issueRepository.isAnyDataUnsynced()
                        || shopExecutionRepository.isAnyDataUnsynced()
                        || workOrderExecutionRepository.isAnyDataUnsynced();

                if (pendingInformation) {
                    MainThreadImpl.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            // The message can be dismissed only when the start intent did not mark
                            // work as in progress.
                            startForeground(Constants.PENDING_SYNC_DATA_CHANNEL, createNotification(R.string.data_unsynced, !inProgress));
                        }
                    });
                }
                else {
                    MainThreadImpl.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            // The synced message is always built as non-cancellable.
                            startForeground(Constants.PENDING_SYNC_DATA_CHANNEL, createNotification(R.string.data_synced, false));
                        }
                    });
                }

            }
        });
    }

}
