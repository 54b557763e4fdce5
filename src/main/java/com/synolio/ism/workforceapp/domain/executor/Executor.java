package com.synolio.ism.workforceapp.domain.executor;

import com.synolio.ism.workforceapp.domain.interactor.base.AbstractInteractor;

/**
 * This executor is responsible for running {@link AbstractInteractor} implementations.
 */
public interface Executor {

    /**
     * Takes the abstract base type, so an object typed only by the Interactor interface cannot be
     * passed here.
     */
    public void execute(final AbstractInteractor interactor);
}
