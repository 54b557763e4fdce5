/*
 * Saves media for a work order execution by passing the view's request to a background interactor
 * and relaying the outcome to the view. insertMediaWorkOrderExecution shows progress and builds a
 * new interactor from the three repositories held here, with this presenter as its callback. It
 * then runs the interactor on the converted media list, the codes and the execution identifier.
 * The interactor answers through onMediaWorkOrderExecutionInserted or
 * onInsertMediaWorkOrderExecutionError, and each forwards straight to the view.
 */
package com.synolio.ism.workforceapp.presentation.presenter.impl;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.InsertMediaWorkOrderExecutionInteractor;
import com.synolio.ism.workforceapp.domain.interactor.impl.InsertMediaWorkOrderExecutionInteractorImpl;
import com.synolio.ism.workforceapp.domain.repository.MediaRepository;
import com.synolio.ism.workforceapp.domain.repository.MediaWorkOrderExecutionRepository;
import com.synolio.ism.workforceapp.domain.repository.QRRepository;
import com.synolio.ism.workforceapp.presentation.converter.MediaModelConverter;
import com.synolio.ism.workforceapp.presentation.model.request.WordOrderExecutionMediaBundle;
import com.synolio.ism.workforceapp.presentation.presenter.InsertMediaWorkOrderExecutionPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.base.AbstractPresenter;

public class InsertMediaWorkOrderExecutionPresenterImpl extends AbstractPresenter
                   implements InsertMediaWorkOrderExecutionPresenter,
                              InsertMediaWorkOrderExecutionInteractor.Callback {

    private static final String TAG="InsertExecPresenterImpl";
    private InsertMediaWorkOrderExecutionPresenter.View mView;
    /**
     * The three repositories are kept only to be handed to each new interactor, and this class
     * calls none of them itself.
     */
    private MediaWorkOrderExecutionRepository mediaWorkOrderExecutionRepository;
    private MediaRepository mediaRepository;
    private QRRepository qrRepo;

    public InsertMediaWorkOrderExecutionPresenterImpl(Executor executor
            , MainThread mainThread
            , InsertMediaWorkOrderExecutionPresenter.View view
            , MediaWorkOrderExecutionRepository mediaWorkOrderExecutionRepository
            , MediaRepository mediaRepository
            , QRRepository qrRepository)  {

        super(executor, mainThread);
        this.mView=view;
        this.mediaWorkOrderExecutionRepository=mediaWorkOrderExecutionRepository;
        this.mediaRepository=mediaRepository;
        this.qrRepo=qrRepository;
    }


    /**
     * A new interactor is made for each request, so separate calls share no interactor instance.
     * showProgress runs first, so the view is busy before the work starts.
     */
    @Override
    public void insertMediaWorkOrderExecution(WordOrderExecutionMediaBundle request) {
        mView.showProgress();

        InsertMediaWorkOrderExecutionInteractor interactor =
                new InsertMediaWorkOrderExecutionInteractorImpl(mExecutor,
                            mMainThread,
                            this,
                            mediaWorkOrderExecutionRepository,
                            mediaRepository,
                            qrRepo);

        // Only the media list is converted to the domain model. The codes and the execution
        // identifier go to the interactor exactly as the request holds them.
        interactor.execute(MediaModelConverter.convertMediaListToDomainModel(request.getMediaViewList())
                                ,request.getCodes()
                                ,request.getWordOrderExecIdent());
    }


    /**
     * Success carries no data, so the view only learns that the insert finished.
     */
    @Override
    public void onMediaWorkOrderExecutionInserted() {
        mView.onMediaWorkOrderExecutionInsertSuccessful();
    }

    /**
     * The interactor's integer code reaches the view unchanged, and the view decides what it
     * means.
     */
    @Override
    public void onInsertMediaWorkOrderExecutionError(int errorCode) {
        mView.onErrorMediaWorkOrderExecutionInsert(errorCode);
    }

}
