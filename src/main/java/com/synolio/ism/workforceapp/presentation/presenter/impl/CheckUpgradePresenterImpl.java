/*
 * Asks, through an UpgradeInteractorImpl built for each upgrade call, whether an upgrade is needed
 * for the given current value, and hands the boolean answer or the int error code to the view. The
 * presenter passes a new anonymous callback on each call rather than implementing the interactor
 * callback itself, and it overrides no lifecycle methods here.
 */
package com.synolio.ism.workforceapp.presentation.presenter.impl;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.UpgradeInteractor;
import com.synolio.ism.workforceapp.domain.interactor.impl.UpgradeInteractorImpl;
import com.synolio.ism.workforceapp.domain.repository.UpgradeRepository;
import com.synolio.ism.workforceapp.presentation.presenter.CheckUpgradePresenter;
import com.synolio.ism.workforceapp.presentation.presenter.base.AbstractPresenter;

public class CheckUpgradePresenterImpl extends AbstractPresenter
        implements CheckUpgradePresenter {

    private UpgradeRepository repo;
    View view;

    public CheckUpgradePresenterImpl(Executor executor, MainThread mainThread,
                                     UpgradeRepository repo, View view) {
        super(executor, mainThread);
        this.repo = repo;
        this.view = view;

    }

    @Override
    public void upgrade(int current) {
        buildInteractor().execute(current, new UpgradeInteractor.Callback() {
            @Override
            public void onSuccess(boolean upgrade) {
                view.onSuccess(upgrade);
            }

            @Override
            public void onError(int code) {
                view.onError(code);
            }
        });
    }

    /**
     * Combines the executor and main thread inherited from AbstractPresenter with the upgrade
     * repository; each call gets a separate interactor.
     */
    private UpgradeInteractor buildInteractor() {
        return new UpgradeInteractorImpl(mExecutor, mMainThread, repo);
    }
}
