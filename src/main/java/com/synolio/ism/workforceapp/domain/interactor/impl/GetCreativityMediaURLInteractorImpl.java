/*
 * Loads the creativity media URLs of one work order and reports them through the Callback via
 * mMainThread. execute records the work order id and hands this object to mThreadExecutor. run
 * then queries the repository directly and posts either the list or an error code.
 */
package com.synolio.ism.workforceapp.domain.interactor.impl;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.GetCreativityMediaURLInteractor;
import com.synolio.ism.workforceapp.domain.interactor.base.AbstractInteractor;
import com.synolio.ism.workforceapp.domain.model.CreativityMediaURL;
import com.synolio.ism.workforceapp.domain.repository.CreativityMediaRepository;

import java.util.List;

public class GetCreativityMediaURLInteractorImpl extends AbstractInteractor implements GetCreativityMediaURLInteractor {

    private Callback callback;
    private long workOrderId;
    private CreativityMediaRepository creativityMediaRepository;

    public GetCreativityMediaURLInteractorImpl(Executor threadExecutor, MainThread mainThread, Callback callback, CreativityMediaRepository repository){
        super(threadExecutor, mainThread);
        this.callback = callback;
        this.creativityMediaRepository = repository;
    }

    @Override
    public void execute(long workOrderId){
        this.workOrderId = workOrderId;
        mThreadExecutor.execute(this);
    }

    private void notifyError(final Integer errorCode) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onRetrievalFailed(errorCode);
            }
        });
    }

    /**
     * The posted Runnable captures the final parameter, so the callback receives exactly this list
     * when mMainThread runs it.
     */
    private void postMessage(final List<CreativityMediaURL> list) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onCreativityRetrieved(list);
            }
        });
    }

    @Override
    public void run() {
        // This repository call returns its result directly instead of through a callback. A null
        // result is the failure case, while an empty list is still posted as a success.
        List<CreativityMediaURL> creativityMediaURLS = creativityMediaRepository.getCreativityMediaByWorkOrder(this.workOrderId);
        if(creativityMediaURLS != null){
            postMessage(creativityMediaURLS);
        }else{
            // Code 800200 is what this interactor reports when the repository returns null.
            notifyError(800200);
        }
    }
}
