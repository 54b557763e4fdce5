/*
 * Stores a location log entry and tells the view the resulting id or an error code.
 * insertLocationLogg shows progress and converts the LocationView to a domain model. It then keeps
 * a new interactor in a field and starts it on the base class executor and main thread.
 * insertedSuccesfully and errorInserting are the interactor's two outcomes, and each one hides the
 * progress before calling the matching view method.
 */
package com.synolio.ism.workforceapp.presentation.presenter.impl;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.InsertLocationLoggInteractor;
import com.synolio.ism.workforceapp.domain.interactor.impl.InsertLocationLoggInteractorImpl;
import com.synolio.ism.workforceapp.domain.repository.LocationLoggRepository;
import com.synolio.ism.workforceapp.presentation.converter.LocationModelConverter;
import com.synolio.ism.workforceapp.presentation.model.LocationView;
import com.synolio.ism.workforceapp.presentation.presenter.InsertLocationLoggPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.base.AbstractPresenter;

public class InsertLocationLoggPresenterImpl extends  AbstractPresenter implements
        InsertLocationLoggPresenter, InsertLocationLoggInteractor.Callback {

    private static final String TAG = "SaveLocationLoggPresenter";

    private View mView;
    private LocationLoggRepository repository;
    /**
     * Replaced with a new interactor on each insertLocationLogg call; only the latest one is
     * referenced.
     */
    private InsertLocationLoggInteractor interactor;


    public InsertLocationLoggPresenterImpl(Executor executor, MainThread mainThread, View mView,
                                           LocationLoggRepository repository) {
        super(executor, mainThread);
        this.mView = mView;
        this.repository = repository;
    }

    @Override
    public void insertLocationLogg(LocationView locationView) {
        // Shown before the interactor is built and started. It is cleared only by the two
        // callbacks below.
        this.mView.showProgress();

        this.interactor = new InsertLocationLoggInteractorImpl(
                this.mExecutor,
                this.mMainThread,
                this,
                this.repository
        );

        // The conversion runs on the calling thread, before the work is handed to the executor.
        this.interactor.execute(LocationModelConverter.convertToDomainModel(locationView));
    }

    @Override
    public void insertedSuccesfully(long locationId) {
        this.mView.hideProgress();
        // locationId is whatever id the interactor reports for the stored entry, passed through
        // unchanged.
        this.mView.onInsertLocationLoggSuccess(locationId);
    }

    @Override
    public void errorInserting(int errorCode) {
        this.mView.hideProgress();
        // The error code reaches the view unchanged, after the progress indicator is hidden.
        this.mView.onInsertLocationLoggError(errorCode);
    }
}
