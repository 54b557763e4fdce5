/*
 * Uploads the pending media of a work-order issue, then sends the issue to the web service and
 * reports a single success or error to the callback through the main-thread poster. execute()
 * saves the token and issue id and queues this interactor. run() stops at the first media upload
 * whose URL is null or whose URL update returns an error code. Otherwise it loads the issue, sends
 * it with its media and the user's Android ID, and marks it synced. Repository calls signal
 * failure by returning a non-null Integer.
 */
package com.synolio.ism.workforceapp.domain.interactor.impl;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.SendWorkOrderIssueInteractor;
import com.synolio.ism.workforceapp.domain.interactor.base.AbstractInteractor;
import com.synolio.ism.workforceapp.domain.repository.IssueRepository;
import com.synolio.ism.workforceapp.domain.repository.LoginRepository;
import com.synolio.ism.workforceapp.domain.repository.MediaRepository;
import com.synolio.ism.workforceapp.storage.model.query.IssueJoinWorkOrderQueryModel;
import com.synolio.ism.workforceapp.storage.model.query.MediaIssueQueryModel;
import com.synolio.ism.workforceapp.storage.model.query.MediaJoinExecutionQueryModel;

import java.util.List;

public class SendWorkOrderIssueInteractorImpl extends AbstractInteractor implements SendWorkOrderIssueInteractor {

    private SendWorkOrderIssueInteractor.Callback callback;
    private IssueRepository issueRepository;
    private LoginRepository loginRepository;
    private MediaRepository mediaRepository;
    private long issueId;
    private String token;

    public SendWorkOrderIssueInteractorImpl (Executor threadExecutor, MainThread mainThread,
                                         SendWorkOrderIssueInteractor.Callback callback,
                                         IssueRepository issueRepository,
                                         MediaRepository mediaRepository,
                                         LoginRepository loginRepository) {
        super(threadExecutor, mainThread);

        this.callback = callback;
        this.issueRepository = issueRepository;
        this.mediaRepository = mediaRepository;
        this.loginRepository = loginRepository;
    }

    @Override
    public void execute(String token, long issueId) {
        this.token = token;
        this.issueId = issueId;
        mThreadExecutor.execute(this);
    }

    @Override
    public void run() {
        // Pending media are fetched by the issue id; an empty list skips straight to sending the
        // issue.
        List<MediaIssueQueryModel> mediaIssueQueryModelList = mediaRepository.getWorkOrderMediaToSend(issueId);

        for (MediaIssueQueryModel media : mediaIssueQueryModelList) {
            String url = mediaRepository.sendMediaToWS(media);
            // A null URL means the upload failed; that or a failed URL update ends the run with an
            // error, leaving earlier uploads in place.
            if (url != null) {
                Integer errorCode = mediaRepository.updateMediaUrl(url, media.getId());
                if (errorCode != null) {
                    notifyError();
                    return;
                }
            } else {
                notifyError();
                return;
            }
        }

        IssueJoinWorkOrderQueryModel issueJoinWorkOrderQueryModel = issueRepository.getWorkOrderIssues(issueId);
        // If no issue row is found, nothing is sent and the run still falls through to
        // postMessage() and reports success.
        if (issueJoinWorkOrderQueryModel != null) {
            // Built after the upload loop, so URLs saved above are already stored; it is keyed by
            // the loaded model's getId(), not by the id passed to execute().
            List<MediaJoinExecutionQueryModel> synchedMediaQueryModels = mediaRepository.getMediasFromIssueId(issueJoinWorkOrderQueryModel.getId());

            String androidId = loginRepository.getUserAndroidID(issueJoinWorkOrderQueryModel.getUserId());

            Integer errorCode = issueRepository.sendWorkOrderIssueToWS(issueJoinWorkOrderQueryModel, synchedMediaQueryModels, androidId);

            // Sending and syncing are ordered: the issue is marked synced only after the web
            // service returned no error code, and either failure posts
            // onErrorSendingWorkOrderIssue.
            if (errorCode == null) {
                errorCode = issueRepository.updateSynced(issueJoinWorkOrderQueryModel.getId());
                if (errorCode != null) {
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
                callback.onErrorSendingWorkOrderIssue();
            }
        });
    }

    private void postMessage() {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccessfullySendWorkOrderIssue();
            }
        });
    }
}
