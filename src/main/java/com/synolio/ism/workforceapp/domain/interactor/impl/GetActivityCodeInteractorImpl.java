/*
 * Looks up the code for an activity item on a background thread and delivers either the code or
 * error 1110200 to the callback on the main thread. execute stores the item and queues run, which
 * asks the repository once and posts the result.
 */
package com.synolio.ism.workforceapp.domain.interactor.impl;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.GetActivityCodeInteractor;
import com.synolio.ism.workforceapp.domain.interactor.base.AbstractInteractor;
import com.synolio.ism.workforceapp.domain.repository.ActivityRepository;

public class GetActivityCodeInteractorImpl extends AbstractInteractor implements GetActivityCodeInteractor {

    private GetActivityCodeInteractor.Callback callback;
    private ActivityRepository repository;
    private String item;

    public GetActivityCodeInteractorImpl(Executor threadExecutor, MainThread mainThread, ActivityRepository repository, Callback callback){
        super(threadExecutor,mainThread);
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void execute(String item) {
        this.item = item;
        mThreadExecutor.execute(this);
    }

    @Override
    public void run() {
        String code = repository.getActivityCode(item);
        // The repository is expected to return a non-null string, with "" meaning no code was
        // found; that case posts the fixed error 1110200 instead of the code.
        if(code.equals("")){
            notifyError(1110200);
        }else{
            postCode(code);
        }
    }

    private void postCode(final String code){
        // Posting moves the callback onto the main thread, since run executes on the executor's
        // thread.
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onCodeRetrieved(code);
            }
        });
    }

    private void notifyError(final int code) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onRetrievalError(code);
            }
        });
    }
}
