/*
 * Reads the last known location from LocationRepository and reports it through the Callback via
 * mMainThread. No parameters are stored beforehand: run does the whole lookup and posts either the
 * Location or error code 300200.
 */
package com.synolio.ism.workforceapp.domain.interactor.impl;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.GetLastLocationInteractor;
import com.synolio.ism.workforceapp.domain.interactor.base.AbstractInteractor;
import com.synolio.ism.workforceapp.domain.model.Location;
import com.synolio.ism.workforceapp.domain.repository.LocationRepository;

public class GetLastLocationInteractorImpl extends AbstractInteractor implements GetLastLocationInteractor {

    private Callback callback;
    private LocationRepository repository;

    public GetLastLocationInteractorImpl(Executor threadExecutor, MainThread mainThread, Callback callback, LocationRepository repository) {
        super(threadExecutor, mainThread);
        this.callback = callback;
        this.repository = repository;
    }

    @Override
    public void run() {
        Location location = repository.getLastKnownLocation();
        // A null location is the failure case and becomes 300200, so the callback is never given a
        // null Location.
        if(location == null){
            notifyError(300200);
        }else{
            postMessage(location);
        }
    }

    /**
     * Both helpers post instead of calling the Callback directly, so it runs via mMainThread.
     */
    private void postMessage(final Location location){
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onLastLocationRetrieved(location);
            }
        });
    }

    private void notifyError(final Integer errorCode){
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(errorCode);
            }
        });
    }

}
