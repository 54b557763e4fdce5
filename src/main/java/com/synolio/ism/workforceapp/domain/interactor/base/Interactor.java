package com.synolio.ism.workforceapp.domain.interactor.base;

/**
 * This interface represents a type that will run..
 */
public interface Interactor {

    /**
     * Method for executing an interactor's operation.
     */
    void execute();
}
