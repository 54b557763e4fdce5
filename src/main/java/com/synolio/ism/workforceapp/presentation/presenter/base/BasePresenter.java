package com.synolio.ism.workforceapp.presentation.presenter.base;

/**
 * Base interface for the presenter to extend upon
 */
public interface BasePresenter {

    /**
     * Call the presenter interactor
     */
    void resume();

    /**
     * Stop the presenter interactor
     */
    void stop();

    /**
     * Pause any subscriptions
     */
    void pause();

    /**
     * Destroys the resources needed
     */
    void destroy();

    /**
     * Called when an error has been triggered. This method uses a string as an identifier in case
     * you need more than one action triggered from only one method implementation or even multiple
     * message cases.
     *
     * @param message Message to identify any exceptions
     */
    void onError(String message);

}
