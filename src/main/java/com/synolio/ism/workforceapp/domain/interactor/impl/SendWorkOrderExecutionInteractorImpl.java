/*
 * Sends one work-order execution to the web service after uploading its pending media, then
 * reports success or failure to the callback through the main-thread poster. execute() stores the
 * token and execution id and queues this interactor. run() locks the media table, uploads each
 * pending media file, saves its URL and unlocks the table. Unlike the issue senders, upload
 * failures are only logged and the run continues. It then loads the execution, gathers its synced
 * media, its street QR codes and the user's Android ID, sends them, and marks the execution
 * synced.
 */
package com.synolio.ism.workforceapp.domain.interactor.impl;

import android.util.Log;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.SendWorkOrderExecutionInteractor;
import com.synolio.ism.workforceapp.domain.interactor.base.AbstractInteractor;
import com.synolio.ism.workforceapp.domain.model.MediaJoinWorkOrderExecution;
import com.synolio.ism.workforceapp.domain.model.WorkOrderExecJoin;
import com.synolio.ism.workforceapp.domain.repository.LoginRepository;
import com.synolio.ism.workforceapp.domain.repository.MediaRepository;
import com.synolio.ism.workforceapp.domain.repository.QRRepository;
import com.synolio.ism.workforceapp.domain.repository.WorkOrderExecutionRepository;
import com.synolio.ism.workforceapp.storage.model.query.MediaJoinExecutionQueryModel;

import java.util.List;

public class SendWorkOrderExecutionInteractorImpl extends AbstractInteractor implements
        SendWorkOrderExecutionInteractor {

    private SendWorkOrderExecutionInteractor.Callback callback;
    private WorkOrderExecutionRepository workOrderExecRepository;
    private MediaRepository mediaRepository;
    private QRRepository qrRepository;
    private LoginRepository loginRepository;
    private long executionId;
    private String token;
    private static final String TAG = SendWorkOrderExecutionInteractorImpl.class.getSimpleName();

    public SendWorkOrderExecutionInteractorImpl(Executor threadExecutor, MainThread mainThread,
            SendWorkOrderExecutionInteractor.Callback callback, WorkOrderExecutionRepository workOrderExecRepository,
            MediaRepository mediaRepository, QRRepository qrRepository, LoginRepository loginRepository) {
        super(threadExecutor, mainThread);

        this.callback = callback;
        this.workOrderExecRepository = workOrderExecRepository;
        this.mediaRepository = mediaRepository;
        this.qrRepository = qrRepository;
        this.loginRepository = loginRepository;
    }

    @Override
    public void execute(String token, long id) {
        this.token = token;
        this.executionId = id;
        mThreadExecutor.execute(this);
    }

    @Override
    public void run() {
        // The lock is held across the whole upload loop and released by unlockMediaTable() below,
        // before the execution itself is read or sent.
        mediaRepository.lockMediaTable();
        List<MediaJoinExecutionQueryModel> mediaJoinWorkOrderExecutionLists =
                mediaRepository.getMediaToSend(executionId);

        // Each failure, whether a null URL or a non-null error code from updateMediaUrl, is only
        // logged and the next media is tried; none of them stops the send.
        for (MediaJoinExecutionQueryModel media : mediaJoinWorkOrderExecutionLists) {
            String url = mediaRepository.sendWOMediaToWS(media);
            if (url != null) {
                Integer errorCode = mediaRepository.updateMediaUrl(url, media.getIdMedia());
                if (errorCode != null) {
                    Log.e(TAG, "run()", null);
                }
            } else {
                Log.d(TAG, "run() no URL");
            }
        }

        mediaRepository.unlockMediaTable();

        WorkOrderExecJoin workOrderExecJoin = workOrderExecRepository
                .getWorkOrderExecution(executionId);
        // With no execution found, nothing is sent and the run goes on to report success.
        if (workOrderExecJoin != null) {
            // Read after the upload loop, so URLs saved during it are already stored when this
            // list is built.
            List<MediaJoinWorkOrderExecution> synchedMediaQueryModels = mediaRepository.
                    getMediasFromWorkOrderExec(workOrderExecJoin.getId());

            // QR codes are looked up by the execution id given to execute(), while the media
            // lookup and the sync update use the loaded join's getId().
            List<String> streetQRs = qrRepository.getQRCodesByWorkOrderExecIDAsString(executionId);

            String androidId = loginRepository.getUserAndroidID(workOrderExecJoin.getUserId());

            Integer errorCode = workOrderExecRepository.sendWorkOrderExecutionToWS(workOrderExecJoin, synchedMediaQueryModels, streetQRs, androidId);

            // A null error code means the web service accepted the execution, and only then is it
            // marked synced; an exception from that update is turned into an error callback.
            if (errorCode == null) {
                try {
                    workOrderExecRepository.updateSynced(workOrderExecJoin.getId());
                } catch (Exception e) {
                    notifyError();
                    return;
                }
            } else {
                notifyError();
                return;
            }

        }
        postMessage();
    }

    private void notifyError() {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onErrorSendingWorkOrderExecution();
            }
        });
    }

    private void postMessage() {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccessfullySendWorkOrderExecution();
            }
        });
    }
}
