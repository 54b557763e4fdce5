package com.synolio.ism.workforceapp.domain.interactor;

import com.synolio.ism.workforceapp.domain.interactor.base.Interactor;

public interface LogTablesInteractor extends Interactor {

    public interface Callback {

        void onLoggedSuccessfully();

        void onLoggedError(int errorCode);
    }

    /**
     * Takes the user id and a file name; results come only through the callback, because the
     * method returns void.
     */
    void execute(long userId, String nameFile);
}
