/*
 * Starts location updates through a background interactor and tells the view whether starting
 * succeeded. startLocationUpdates builds a new interactor from the location service repository and
 * the location repository, with this presenter as its callback. The interactor then calls
 * onStartSuccess or onError with an integer code, and each is forwarded to the view. The lifecycle
 * hooks are empty.
 */
package com.synolio.ism.workforceapp.presentation.presenter.impl;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.LocationInteractor;
import com.synolio.ism.workforceapp.domain.interactor.impl.LocationInteractorImpl;
import com.synolio.ism.workforceapp.domain.repository.LocationRepository;
import com.synolio.ism.workforceapp.domain.repository.LocationServiceRepository;
import com.synolio.ism.workforceapp.presentation.presenter.LocationPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.base.AbstractPresenter;

public class LocationPresenterImpl extends AbstractPresenter implements LocationPresenter
                                                ,LocationInteractor.Callback {

    private LocationPresenter.View view;
    /**
     * Despite its generic name, this field holds the location service repository. Both
     * repositories are only passed to the interactor.
     */
    private LocationServiceRepository repository;
    private LocationRepository locationRepository;

    public LocationPresenterImpl(Executor executor
            , MainThread mainThread
            , LocationPresenter.View view
            , LocationServiceRepository locationServiceRepository
            , LocationRepository locationRepository)
    {
        super(executor, mainThread);
        this.view =view;
        this.repository =locationServiceRepository;
        this.locationRepository=locationRepository;
    }

    @Override
    public void startLocationUpdates() {
            // A new interactor is created on every call, so calling this twice starts two separate
            // interactors.
            LocationInteractor interactor = new LocationInteractorImpl(mExecutor, mMainThread,this ,repository,locationRepository);
            interactor.execute();
    }

    @Override
    public void onStartSuccess() {
            view.onLocationStartCorrect();
    }

    /**
     * Only this int overload reaches the view. The onError(String) overload below is distinct and
     * does nothing.
     */
    @Override
    public void onError(int errorCode) {
            view.showError(errorCode);
    }

    @Override
    public void destroy() {}

    @Override
    public void onError(String message) {}

    @Override
    public void pause() {}

    @Override
    public void resume() {}

    @Override
    public void stop() {}

}
