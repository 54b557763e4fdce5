/*
 * Fetches the last known location for a view. Each getLastKnownLocation call builds a fresh
 * interactor with this presenter as its callback and starts it. Results come back through
 * onLastLocationRetrieved, which converts the domain Location to a presentation model for the
 * view, or through the Integer onError, which hands the code to the view unchanged. The lifecycle
 * hooks keep no state.
 */
package com.synolio.ism.workforceapp.presentation.presenter.impl;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.GetLastLocationInteractor;
import com.synolio.ism.workforceapp.domain.interactor.impl.GetLastLocationInteractorImpl;
import com.synolio.ism.workforceapp.domain.model.Location;
import com.synolio.ism.workforceapp.domain.repository.LocationRepository;
import com.synolio.ism.workforceapp.presentation.converter.LocationModelConverter;
import com.synolio.ism.workforceapp.presentation.presenter.GetLastLocationPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.base.AbstractPresenter;

public class GetLastLocationPresenterImpl extends AbstractPresenter implements GetLastLocationPresenter, GetLastLocationInteractor.Callback {

    private View view;
    private LocationRepository repository;

    public GetLastLocationPresenterImpl(Executor executor, MainThread mainThread, View view, LocationRepository repository) {
        super(executor, mainThread);
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void getLastKnownLocation() {
        GetLastLocationInteractor interactor = new GetLastLocationInteractorImpl(mExecutor, mMainThread, this, repository);
        interactor.execute();
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void stop() {
    }

    @Override
    public void destroy() {
    }

    @Override
    public void onError(Integer errorCode) {
        this.view.showError(errorCode);
    }

    /**
     * String messages end here; only the Integer overload reaches the view, so errors reported
     * this way are not shown.
     */
    @Override
    public void onError(String message) {
    }

    @Override
    public void onLastLocationRetrieved(Location location) {
        this.view.onLastKnownLocationRetrieved(LocationModelConverter.convertToPresentationModel(location));
    }
}
