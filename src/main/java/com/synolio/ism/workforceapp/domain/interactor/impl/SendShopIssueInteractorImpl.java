/*
 * Uploads an issue's pending shop media, then sends the issue itself to the web service and
 * reports one success or error to the callback. execute() stores the token and issue id and queues
 * this interactor. run() first uploads each pending media file and saves its returned URL,
 * stopping at the first failure. It then loads the issue, sends it with its media and the user's
 * Android ID, and marks it synced. Repository methods signal failure with a non-null Integer error
 * code, and results reach the callback through the main-thread poster.
 */
package com.synolio.ism.workforceapp.domain.interactor.impl;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.SendShopIssueInteractor;
import com.synolio.ism.workforceapp.domain.interactor.base.AbstractInteractor;
import com.synolio.ism.workforceapp.domain.repository.IssueRepository;
import com.synolio.ism.workforceapp.domain.repository.LoginRepository;
import com.synolio.ism.workforceapp.domain.repository.MediaRepository;
import com.synolio.ism.workforceapp.storage.model.query.IssueJoinShopQueryModel;
import com.synolio.ism.workforceapp.storage.model.query.MediaIssueQueryModel;
import com.synolio.ism.workforceapp.storage.model.query.MediaJoinExecutionQueryModel;

import java.util.List;

public class SendShopIssueInteractorImpl extends AbstractInteractor implements SendShopIssueInteractor {

    private SendShopIssueInteractor.Callback callback;
    private IssueRepository issueRepository;
    private LoginRepository loginRepository;
    private MediaRepository mediaRepository;
    private long issueId;
    private String token;

    public SendShopIssueInteractorImpl (Executor threadExecutor, MainThread mainThread,
                                         SendShopIssueInteractor.Callback callback,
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
        // An empty list skips the loop and goes straight to sending the issue.
        List<MediaIssueQueryModel> mediaIssueQueryModelList = mediaRepository.getShopMediaToSend(issueId);

        for (MediaIssueQueryModel media : mediaIssueQueryModelList) {
            String url = mediaRepository.sendMediaToWS(media);
            // A null URL means the upload failed; the run stops there, and media uploaded earlier
            // in the loop keep their saved URLs.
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

        // Loaded by the interactor's issue id; the model's own getId() is used for the media
        // lookup and sync update that follow.
        IssueJoinShopQueryModel issueJoinShopQueryModel = issueRepository.getShopIssues(issueId);
        // When no issue is found, nothing is sent, yet the run still falls through to
        // postMessage() and reports success.
        if (issueJoinShopQueryModel != null) {
            // Read after the upload loop, so URLs saved by updateMediaUrl above are already stored
            // when this list is built.
            List<MediaJoinExecutionQueryModel> synchedMediaQueryModels = mediaRepository.getMediasFromIssueId(issueJoinShopQueryModel.getId());

            String androidId = loginRepository.getUserAndroidID(issueJoinShopQueryModel.getUserId());

            Integer errorCode = issueRepository.sendShopIssueToWS(issueJoinShopQueryModel, synchedMediaQueryModels, androidId);

            if (errorCode != null) {
                notifyError();
                return;
            }

            // The issue is marked synced only after the web service accepted it; a failure here
            // still posts an error even though the send succeeded.
            errorCode = issueRepository.updateSynced(issueJoinShopQueryModel.getId());

            if (errorCode != null) {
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
                callback.onErrorSendingShopIssue();
            }
        });
    }

    private void postMessage() {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccessfullySendShopIssue();
            }
        });
    }
}
