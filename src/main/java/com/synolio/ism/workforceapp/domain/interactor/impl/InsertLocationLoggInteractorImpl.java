/*
 * Saves one location log entry in the background and reports the saved id or a failure code to the
 * callback on the main thread. execute stores the location and queues this object on the executor;
 * run does the save and the post.
 */
package com.synolio.ism.workforceapp.domain.interactor.impl;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.InsertLocationLoggInteractor;
import com.synolio.ism.workforceapp.domain.interactor.base.AbstractInteractor;
import com.synolio.ism.workforceapp.domain.model.Location;
import com.synolio.ism.workforceapp.domain.repository.LocationLoggRepository;

public class InsertLocationLoggInteractorImpl extends AbstractInteractor implements InsertLocationLoggInteractor {

    private LocationLoggRepository repository;
    private Location location;

    private InsertLocationLoggInteractor.Callback callback;

    public InsertLocationLoggInteractorImpl(Executor threadExecutor, MainThread mainThread,
            Callback callback,
            LocationLoggRepository repository) {
        super(threadExecutor, mainThread);
        this.callback = callback;
        this.repository = repository;
    }

    @Override
    public void execute(Location location) {
        this.location = location;
        this.mThreadExecutor.execute(this);
    }

    @Override
    public void run() {
        long locationLoggId = this.repository.saveLocationLogg(location);
        // A result of zero or more is a stored id. A negative result signals failure and is itself
        // forwarded as the error code.
        if(locationLoggId >= 0) {
            postMessage(locationLoggId);
        } else {
            // The cast narrows the long to an int. A value like -1 stays -1, so the callback sees
            // the repository's own negative code.
            notifyError((int)locationLoggId);
        }
    }

    private void notifyError(final Integer errorCode) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.errorInserting(errorCode);
            }
        });
    }

    private void postMessage(final long locationId) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.insertedSuccesfully(locationId);
            }
        });
    }
}
