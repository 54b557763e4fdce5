package com.synolio.ism.workforceapp.presentation.ui;

public interface BaseView {

    /**
     * Show progress indicating that the app is working.
     */
    void showProgress();

    /**
     * Hide the progress.
     */
    void hideProgress();

    /**
     * Takes the failure as an Integer code rather than a message text.
     */
    void showError(Integer errCode);
}
