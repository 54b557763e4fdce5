/*
 * Loads the periods for a worker and date and shows them in a view. loadPeriods builds a new
 * interactor with this presenter as its callback and runs it with the two values.
 * onPeriodsRetrieved converts the period list to presentation models for displayPeriodList.
 * Failures reach the view's showError by two paths: an integer code from onRetrievalFailed is
 * passed as is, while a string message from onError is replaced by a fixed code.
 */
package com.synolio.ism.workforceapp.presentation.presenter.impl;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.GetAllPeriodInteractor;
import com.synolio.ism.workforceapp.domain.interactor.impl.GetAllPeriodInteractorImpl;
import com.synolio.ism.workforceapp.domain.model.Period;
import com.synolio.ism.workforceapp.domain.repository.PeriodRepository;
import com.synolio.ism.workforceapp.presentation.converter.PeriodModelConverter;
import com.synolio.ism.workforceapp.presentation.presenter.GetPeriodPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.base.AbstractPresenter;

import java.util.List;

public class GetPeriodPresenterImpl extends AbstractPresenter implements GetPeriodPresenter, GetAllPeriodInteractor.Callback {

    private View view;
    private PeriodRepository periodRepository;

    public GetPeriodPresenterImpl(Executor executor, MainThread mainThread, View view, PeriodRepository periodRepository) {
        super(executor, mainThread);
        this.view = view;
        this.periodRepository = periodRepository;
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
    public void loadPeriods(long workerId, long date) {
        GetAllPeriodInteractor interactor = new GetAllPeriodInteractorImpl(
                mExecutor, mMainThread, this, periodRepository);
        interactor.execute(workerId, date);
    }

    @Override
    public void onError(String message) {
        // The message text is dropped and the view always receives 404, so it cannot tell this
        // failure from another one reported with that same code.
        this.view.showError(404);
    }

    @Override
    public void onPeriodsRetrieved(List<Period> periods) {
        this.view.displayPeriodList(PeriodModelConverter.convertPeriodListToPresentationModel(periods));
    }

    @Override
    public void onRetrievalFailed(Integer errorCode) {
        this.view.showError(errorCode);
    }
}
