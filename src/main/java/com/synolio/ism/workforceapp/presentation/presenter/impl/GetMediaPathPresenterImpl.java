/*
 * Each getMediaPath call builds a new interactor over the creativity media repository, using the
 * executor and main thread held by the base presenter. It returns whatever the interactor's
 * execute yields, so the caller gets the path from the call itself with no callback. The lifecycle
 * and error hooks do nothing.
 */
package com.synolio.ism.workforceapp.presentation.presenter.impl;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.impl.GetMediaPathInteractorImpl;
import com.synolio.ism.workforceapp.domain.repository.CreativityMediaRepository;
import com.synolio.ism.workforceapp.presentation.presenter.GetMediaPathPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.base.AbstractPresenter;

/**
 * Presenter that resolves a media path from an external URL or stored path and returns it to the
 * caller directly.
 */
public class GetMediaPathPresenterImpl extends AbstractPresenter implements GetMediaPathPresenter {

    private CreativityMediaRepository repository;

    public GetMediaPathPresenterImpl(Executor executor, MainThread mainThread, CreativityMediaRepository creativityMediaRepository) {
        super(executor, mainThread);
        this.repository = creativityMediaRepository;
    }

    @Override
    public String getMediaPath(String mediaExtUrl, String mediaPath) {
        GetMediaPathInteractorImpl interactor = new GetMediaPathInteractorImpl(mExecutor, mMainThread, repository);
        // Both arguments are forwarded in the same order, and choosing between them is left to the
        // interactor.
        return interactor.execute(mediaExtUrl, mediaPath);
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
    public void onError(String message) {
    }
}
