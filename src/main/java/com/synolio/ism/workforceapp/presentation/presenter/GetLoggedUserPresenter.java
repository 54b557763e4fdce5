package com.synolio.ism.workforceapp.presentation.presenter;

import com.synolio.ism.workforceapp.presentation.model.UserView;
import com.synolio.ism.workforceapp.presentation.presenter.base.BasePresenter;

/**
 * Synchronous: the user is returned directly, with no view callback.
 */
public interface GetLoggedUserPresenter extends BasePresenter {

    /**
     * Retrieves Logged User information
     * @return The User logged in the application
     */
    UserView getLoggerUser();
}
