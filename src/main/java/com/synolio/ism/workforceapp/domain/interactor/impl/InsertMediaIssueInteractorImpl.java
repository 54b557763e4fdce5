/*
 * Stores a batch of media in the background, linking each one to a single issue, then tells the
 * callback on the main thread whether the whole batch went through. execute stores the list and
 * the issue id and queues this object. run walks the list, inserting each media and then its link
 * before moving on to the next.
 */
package com.synolio.ism.workforceapp.domain.interactor.impl;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.InsertMediaIssueInteractor;
import com.synolio.ism.workforceapp.domain.interactor.base.AbstractInteractor;
import com.synolio.ism.workforceapp.domain.model.Media;
import com.synolio.ism.workforceapp.domain.repository.MediaIssueRepository;
import com.synolio.ism.workforceapp.domain.repository.MediaRepository;

import java.util.List;

public class InsertMediaIssueInteractorImpl
        extends AbstractInteractor
        implements InsertMediaIssueInteractor {

    private List<Media> mediaList;
    private long issueId;
    private String type;
    private InsertMediaIssueInteractor.Callback mCallback;
    private MediaIssueRepository mediaIssueRepository;
    private MediaRepository mediaRepository;

    public InsertMediaIssueInteractorImpl(Executor threadExecutor, MainThread mainThread,
            InsertMediaIssueInteractor.Callback callback, MediaIssueRepository mediaIssueRepository,
            MediaRepository mediaRepository) {
        super(threadExecutor, mainThread);
        this.mCallback = callback;
        this.mediaIssueRepository = mediaIssueRepository;
        this.mediaRepository = mediaRepository;
    }

    public void execute(List<Media> mediaList, long issueId, String type) {
        this.mediaList = mediaList;
        this.issueId = issueId;
        this.type = type;
        this.mThreadExecutor.execute(this);
    }

    @Override
    public void run() {
        // The first failure posts an error and returns at once, so later media are not tried and
        // only one callback fires. Rows saved for earlier media are not removed here. An empty
        // list skips the loop and reports success.
        for (Media media : mediaList) {
            long mediaId = mediaRepository.insertMedia(media);
            if (mediaId != -1) {
                long mediaIssueId = mediaIssueRepository.insertMediaIssue(mediaId, this.issueId);
                // Here a link id of zero also counts as failure and gives code 1040200; a media
                // insert returning -1 gives 700200.
                if (mediaIssueId <= 0) {
                    notifyError(1040200);
                    return;
                }
            } else {
                notifyError(700200);
                return;
            }
        }
        this.postMessage();
    }

    private void notifyError(final Integer errorCode) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.onInsertMediaIssueError(errorCode);
            }
        });
    }

    private void postMessage() {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                mCallback.onMediaIssueInserted();
            }
        });
    }
}
