package com.synolio.ism.workforceapp.domain.interactor;

import com.synolio.ism.workforceapp.domain.interactor.base.Interactor;

public interface LogoutInteractor extends Interactor {
    public interface Callback {
        void onSuccessfullLogout();
        void onErrorLogout(Integer errorCode);
    }

    /**
     * The user id is a String here, while every other interactor shown takes it as a long.
     */
    void execute(String userId);
}
