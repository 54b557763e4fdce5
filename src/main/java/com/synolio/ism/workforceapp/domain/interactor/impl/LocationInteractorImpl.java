/*
 * Starts location updates through the location service repository and turns its connection
 * outcomes into this class's own error codes for the caller. run either starts requests, passing
 * itself as the repository callback, or reports success at once when the service already runs in
 * the foreground. Success and errors are both delivered through mMainThread.post.
 */
package com.synolio.ism.workforceapp.domain.interactor.impl;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.LocationInteractor;
import com.synolio.ism.workforceapp.domain.interactor.base.AbstractInteractor;
import com.synolio.ism.workforceapp.domain.repository.LocationRepository;
import com.synolio.ism.workforceapp.domain.repository.LocationServiceRepository;

public class LocationInteractorImpl extends AbstractInteractor implements LocationInteractor, LocationServiceRepository.Callback {

    /**
     * These are the codes handed to callback.onError; the handlers below map each incoming service
     * code onto one of these four values.
     */
    public static final int API_UNAVAILABLE_CODE = 100;
    public static final int NETWORK_ERROR_CODE = 101;
    public static final int SERVICE_MISSING_CODE = 102;
    public static final int SERVICE_UPDATE_CODE = 103;

    private LocationInteractor.Callback callback;
    private LocationServiceRepository repository;
    private LocationRepository locationRepository;

    public LocationInteractorImpl(Executor threadExecutor, MainThread mainThread, LocationInteractor.Callback callback, LocationServiceRepository repository, LocationRepository locationRepository) {
        super(threadExecutor, mainThread);

        this.callback = callback;
        this.repository = repository;
        this.locationRepository = locationRepository;
    }

    @Override
    public void run() {
        // When the service is already in the foreground, no new request is made.
        // onConnectionCorrect is called directly, so the caller still receives onStartSuccess.
        if (!repository.serviceIsRunningInForeground())
            repository.startLocationRequests(this, locationRepository);
        else
            onConnectionCorrect();
    }

    private void notifyError(final Integer error) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(error);
            }
        });
    }

    @Override
    public void onConnectionCorrect() {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onStartSuccess();
            }
        });
    }

    /**
     * Causes 1 and 2 both become NETWORK_ERROR_CODE. Any other cause posts nothing, so the caller
     * gets no callback. The switch unboxes cause, so it must not be null.
     */
    @Override
    public void onConnectionSuspended(Integer cause) {
        // Suspension causes reported by the location service
        switch (cause) {
            case 1:
                notifyError(NETWORK_ERROR_CODE);
                break;
            case 2:
                notifyError(NETWORK_ERROR_CODE);
                break;
        }
    }

    /**
     * Several incoming codes share a target: 1 and 3 give SERVICE_MISSING_CODE, 2 and 18 give
     * SERVICE_UPDATE_CODE, 7 and 14 give NETWORK_ERROR_CODE, and 16 gives API_UNAVAILABLE_CODE.
     * Unlisted codes post nothing, and a null code cannot be switched on.
     */
    @Override
    public void onError(Integer errorCode) {
        // Connection result codes reported by the location service
        switch (errorCode) {
            case 1:
                notifyError(SERVICE_MISSING_CODE);
                break;
            case 2:
                notifyError(SERVICE_UPDATE_CODE);
                break;
            case 3:
                notifyError(SERVICE_MISSING_CODE);
                break;
            case 7:
                notifyError(NETWORK_ERROR_CODE);
                break;
            case 14:
                notifyError(NETWORK_ERROR_CODE);
                break;
            case 16:
                notifyError(API_UNAVAILABLE_CODE);
                break;
            case 18:
                notifyError(SERVICE_UPDATE_CODE);
                break;
        }
    }
}
