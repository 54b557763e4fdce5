/*
 * Links a list of media to an issue and reports completion to the view. insertMediaIssuePresenter
 * shows progress and builds an interactor with both media repositories. It starts that interactor
 * only when the list has entries. An empty list skips straight to the success callback, so the
 * view always gets a hideProgress followed by a result. onMediaIssueInserted and
 * onInsertMediaIssueError are the two outcomes.
 */
package com.synolio.ism.workforceapp.presentation.presenter.impl;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.InsertMediaIssueInteractor;
import com.synolio.ism.workforceapp.domain.interactor.impl.InsertMediaIssueInteractorImpl;
import com.synolio.ism.workforceapp.domain.repository.MediaIssueRepository;
import com.synolio.ism.workforceapp.domain.repository.MediaRepository;
import com.synolio.ism.workforceapp.presentation.converter.MediaModelConverter;
import com.synolio.ism.workforceapp.presentation.model.MediaView;
import com.synolio.ism.workforceapp.presentation.presenter.InsertMediaIssuePresenter;
import com.synolio.ism.workforceapp.presentation.presenter.base.AbstractPresenter;

import java.util.List;

public class InsertMediaIssuePresenterImpl extends AbstractPresenter implements InsertMediaIssuePresenter,
        InsertMediaIssueInteractor.Callback {

    private static final String TAG = "InsertMediaIssuePresenterImpl";
    private View mView;

    private MediaIssueRepository mediaIssueRepository;
    private MediaRepository mediaRepository;

    public InsertMediaIssuePresenterImpl(Executor executor, MainThread mainThread, View mView,
                                         MediaIssueRepository mediaIssueRepository,
                                         MediaRepository mediaRepository) {
        super(executor, mainThread);
        this.mView = mView;
        this.mediaIssueRepository = mediaIssueRepository;
        this.mediaRepository = mediaRepository;
    }

    @Override
    public void insertMediaIssuePresenter(List<MediaView> mediaViewList, long issueId, String type) {
        this.mView.showProgress();
        // The interactor is built before the size check, so it is also created when the list is
        // empty, even though it is then never executed.
        InsertMediaIssueInteractor interactor = new InsertMediaIssueInteractorImpl(
                mExecutor,mMainThread,this,mediaIssueRepository,mediaRepository
        );
        // A null list throws NullPointerException here, after showProgress has already run. For a
        // list of three MediaView objects, all three are converted and sent in one execute call.
        if(mediaViewList.size() > 0) {
            // issueId and type are passed through unchanged. The list is converted to domain
            // models as a whole.
            interactor.execute(MediaModelConverter.convertMediaListToDomainModel(mediaViewList), issueId, type);
        } else onMediaIssueInserted();
    }

    @Override
    public void onMediaIssueInserted() {
        mView.hideProgress();
        // This runs both from the interactor and directly from the empty-list branch, so it must
        // not assume that any media were stored.
        mView.onMediaIssueInsertSuccessful();
    }

    @Override
    public void onInsertMediaIssueError(int errorCode) {
        mView.hideProgress();
        mView.onErrorMediaIssueInsert(errorCode);
    }
}
