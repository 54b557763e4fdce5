/*
 * Runs the delete-all-sent-media operation for a user id by building
 * DeleteAllSendMediasInteractorImpl with five repositories: media, media per work order execution,
 * location log, media per issue and creativity media. A new interactor is built on each request
 * with this presenter as callback, and its success or Integer error code is relayed to the view.
 * The repositories are only stored and passed on. The lifecycle methods and onError(String) are
 * empty.
 */
package com.synolio.ism.workforceapp.presentation.presenter.impl;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.DeleteAllSendMediasInteractor;
import com.synolio.ism.workforceapp.domain.interactor.impl.DeleteAllSendMediasInteractorImpl;
import com.synolio.ism.workforceapp.domain.repository.CreativityMediaRepository;
import com.synolio.ism.workforceapp.domain.repository.LocationLoggRepository;
import com.synolio.ism.workforceapp.domain.repository.MediaIssueRepository;
import com.synolio.ism.workforceapp.domain.repository.MediaRepository;
import com.synolio.ism.workforceapp.domain.repository.MediaWorkOrderExecutionRepository;
import com.synolio.ism.workforceapp.presentation.presenter.DeleteAllSentMediasPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.base.AbstractPresenter;

public class DeleteAllSendMediasPresenterImpl extends AbstractPresenter
        implements DeleteAllSentMediasPresenter, DeleteAllSendMediasInteractor.Callback {

    /**
     * Only onSuccessfullyDeleted and onErrorDeleting are called on it.
     */
    private View mView;

    /**
     * Repositories are fixed at construction and passed to every interactor this presenter
     * creates.
     */
    private MediaRepository mediaRepository;
    private MediaWorkOrderExecutionRepository mediaWorkOrderExecutionRepository;
    private LocationLoggRepository locationLoggRepository;
    private MediaIssueRepository mediaIssueRepository;
    private CreativityMediaRepository creativityMediaRepository;

    /**
     * Parameter order differs from the interactor's: here the view comes third, there the callback
     * does; the five repositories keep the same order in both.
     */
    public DeleteAllSendMediasPresenterImpl(Executor executor, MainThread mainThread,
                                            View view, MediaRepository mediaRepository,
                                            MediaWorkOrderExecutionRepository mediaWorkOrderExecutionRepository,
                                            LocationLoggRepository locationLoggRepository,
                                            MediaIssueRepository mediaIssueRepository,
                                            CreativityMediaRepository creativityMediaRepository) {
        super(executor, mainThread);
        mView = view;
        this.mediaRepository = mediaRepository;
        this.mediaWorkOrderExecutionRepository = mediaWorkOrderExecutionRepository;
        this.locationLoggRepository = locationLoggRepository;
        this.mediaIssueRepository = mediaIssueRepository;
        this.creativityMediaRepository = creativityMediaRepository;
    }

    @Override
    public void resume() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void deleteAllSendMedias(long userId) {
        final DeleteAllSendMediasInteractor interactor =
                new DeleteAllSendMediasInteractorImpl(mExecutor,
                        mMainThread,
                        this,
                        mediaRepository,
                        mediaWorkOrderExecutionRepository,
                        locationLoggRepository,
                        mediaIssueRepository,
                        creativityMediaRepository);
        // The user id is passed through as is; no range or zero check happens here.
        interactor.execute(userId);
    }

    @Override
    public void onErrorDeleting(Integer errorCode) {
        // Reported via the interactor callback; the Integer code goes unchanged to the view.
        mView.onErrorDeleting(errorCode);
    }

    @Override
    public void onDeletedSuccessfully() {
        // The callback name and the view method name differ: onDeletedSuccessfully becomes
        // onSuccessfullyDeleted.
        mView.onSuccessfullyDeleted();
    }

    @Override
    public void onError(String message) {

    }
}
