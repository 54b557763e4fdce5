/*
 * Resolves a media path for a URL and a path by delegating to CreativityMediaRepository.
 */
package com.synolio.ism.workforceapp.domain.interactor.impl;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.GetMediaPathInteractor;
import com.synolio.ism.workforceapp.domain.interactor.base.AbstractInteractor;
import com.synolio.ism.workforceapp.domain.repository.CreativityMediaRepository;

public class GetMediaPathInteractorImpl extends AbstractInteractor implements GetMediaPathInteractor {

    private CreativityMediaRepository repository;

    public GetMediaPathInteractorImpl(Executor threadExecutor, MainThread mainThread, CreativityMediaRepository repository) {
        super(threadExecutor, mainThread);
        this.repository = repository;
    }

    @Override
    public String execute(String url, String path) {
        // This runs synchronously on the caller's thread and returns the repository's answer as
        // is. It does not go through mThreadExecutor, so the caller waits for the result.
        return this.repository.getMediaPath(url, path);
    }

    @Override
    public void run() {

    }
}
