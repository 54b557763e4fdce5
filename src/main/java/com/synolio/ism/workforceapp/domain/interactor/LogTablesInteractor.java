package com.synolio.ism.workforceapp.domain.interactor;

import com.synolio.ism.workforceapp.domain.interactor.base.Interactor;

public interface LogTablesInteractor extends Interactor {

    public interface Callback {

        void onLoggedSuccessfully();

        void onLoggedError(int errorCode);
    }

    /**
     * Takes the user id and the app version; results come only through the callback, because the
     * method returns void.
     */
    void execute(long userId, String appVersion);
}
