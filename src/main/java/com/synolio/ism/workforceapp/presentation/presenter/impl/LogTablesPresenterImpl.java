/*
 * Sends log tables for a user by running a background interactor over a list of raw repositories
 * plus a logger repository, then reports the result to the view. sendLogTables shows progress and
 * passes the user identifier and the app version to a new interactor. Both callbacks hide progress
 * before telling the view whether logging succeeded or which error code occurred.
 */
package com.synolio.ism.workforceapp.presentation.presenter.impl;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.LogTablesInteractor;
import com.synolio.ism.workforceapp.domain.interactor.impl.LogTablesInteractorImpl;
import com.synolio.ism.workforceapp.domain.repository.IRawRepository;
import com.synolio.ism.workforceapp.domain.repository.LoggerRepository;
import com.synolio.ism.workforceapp.presentation.presenter.LogTablesPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.base.AbstractPresenter;

import java.util.List;

public class LogTablesPresenterImpl extends AbstractPresenter
             implements LogTablesPresenter, LogTablesInteractor.Callback{


            private static final String TAG="LogTablesPresenterImpl";
            private LogTablesPresenter.View view;
            /**
             * The caller's list reference is stored as given, not copied, so later changes to that
             * list are seen by interactors created afterwards.
             */
            private List<IRawRepository> rawRepositoryList;
            private LoggerRepository loggerRepository;

            public LogTablesPresenterImpl(Executor executor
                    , MainThread mainThread
                    , LogTablesPresenter.View view
                    , List<IRawRepository> list
                    , LoggerRepository loggerRepository)
              {
                super(executor, mainThread);
                this.view=view;
                this.rawRepositoryList=list;
                this.loggerRepository=loggerRepository;
              }


    @Override
    public void sendLogTables(long idUser, String appVersion) {
              view.showProgress();
              // Unlike the other presenters shown, this interactor takes the callback last, after
              // the repositories.
              LogTablesInteractor interactor=new LogTablesInteractorImpl(mExecutor, mMainThread, rawRepositoryList, loggerRepository, this);
              interactor.execute(idUser,appVersion);
    }

    @Override
    public void onLoggedSuccessfully() {
              view.hideProgress();
              view.onLoggedSuccessfully();
    }

    /**
     * hideProgress comes first, so the indicator clears before the error code is shown.
     */
    @Override
    public void onLoggedError(int errCode) {
              view.hideProgress();
              view.onLoggedError(errCode);
    }
}
