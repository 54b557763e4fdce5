package com.synolio.ism.workforceapp.domain.interactor.impl;

import com.synolio.ism.workforceapp.Crashlytics;
import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.DeleteAllSendMediasInteractor;
import com.synolio.ism.workforceapp.domain.interactor.base.AbstractInteractor;
import com.synolio.ism.workforceapp.domain.model.Media;
import com.synolio.ism.workforceapp.domain.repository.CreativityMediaRepository;
import com.synolio.ism.workforceapp.domain.repository.LocationLoggRepository;
import com.synolio.ism.workforceapp.domain.repository.MediaIssueRepository;
import com.synolio.ism.workforceapp.domain.repository.MediaRepository;
import com.synolio.ism.workforceapp.domain.repository.MediaWorkOrderExecutionRepository;

import java.util.List;

/**
 * Removes sent media of both kinds together with their relation rows and location logs. These are
 * the same two steps that DeleteAllInputDataStoreInteractorImpl runs fourth and sixth.
 */
public class DeleteAllSendMediasInteractorImpl extends AbstractInteractor implements DeleteAllSendMediasInteractor {

    private MediaRepository repository;
    private Callback callback;
    private MediaWorkOrderExecutionRepository mediaWorkOrderExecutionRepository;
    private LocationLoggRepository locationLoggRepository;
    private MediaIssueRepository mediaIssueRepository;
    private CreativityMediaRepository creativityMediaRepository;
    private long userId;

    /**
     * Constructor
     * @param threadExecutor the thread executor.
     * @param mainThread the main thread to execute the call back methods.
     * @param callback the callback to notify success or error.
     * @param repository the repository of media.
     * @param mediaWorkOrderExecutionRepository the media to work order execution relation.
     * @param locationLoggRepository the location log repository.
     * @param mediaIssueRepository the media to issue relation.
     * @param creativityMediaRepository the creativity media repository.
     */
    public DeleteAllSendMediasInteractorImpl(Executor threadExecutor, MainThread mainThread,
                                             Callback callback, MediaRepository repository,
                                             MediaWorkOrderExecutionRepository mediaWorkOrderExecutionRepository,
                                             LocationLoggRepository locationLoggRepository,
                                             MediaIssueRepository mediaIssueRepository,
                                             CreativityMediaRepository creativityMediaRepository) {
        super(threadExecutor, mainThread);
        this.repository = repository;
        this.mediaWorkOrderExecutionRepository = mediaWorkOrderExecutionRepository;
        this.locationLoggRepository = locationLoggRepository;
        this.mediaIssueRepository = mediaIssueRepository;
        this.callback = callback;
        this.creativityMediaRepository = creativityMediaRepository;
    }

    /**
     * Notify error to callback in main thread.
     * @param errorCode the error code.
     */
    private void notifyError(final Integer errorCode) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onErrorDeleting(errorCode);
            }
        });
    }

    /***
     * Post message to callback.
     */
    private void postMessage() {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onDeletedSuccessfully();
            }
        });
    }

    @Override
    public void run() {
        try {
            // First, delete all the send to work order images.
            List<Media> medias = this.repository.deleteAllSendWorkOrderMedias();
            // Relations and the log are deleted one media at a time. If one call throws, the media
            // after it keep theirs and the error path runs.
            for (Media media : medias) {
                this.mediaWorkOrderExecutionRepository.deleteRelationByMediaId(media.getId());
                this.locationLoggRepository.deleteLocationLoggById(media.getLocationId());
            }

            // Then, delete all the send issue images.
            medias = this.repository.deleteAllSendIssueMedias();
            for (Media media : medias) {
                this.mediaIssueRepository.deleteRelationByMediaId(media.getId());
                this.locationLoggRepository.deleteLocationLoggById(media.getLocationId());
            }

            postMessage();

        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.log("An error occur deleting all send images");
            Crashlytics.logException(e);
            // Failure is reported with 700200 and carries no detail of how far deletion got.
            notifyError(700200);
        }
    }

    @Override
    public void execute(long userId) {
        this.userId = userId;
        // Hands off to the executor directly, without the base class's running flag or idling
        // count.
        mThreadExecutor.execute(this);
    }
}
