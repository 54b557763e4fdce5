/*
 * Contract for logging out with a token, reporting success or a boxed Integer error code.
 */
package com.synolio.ism.workforceapp.domain.interactor;

import com.synolio.ism.workforceapp.domain.interactor.base.Interactor;

public interface LogoutInteractor extends Interactor {
    public interface Callback {
        void onSuccessfullLogout();
        void onErrorLogout(Integer errorCode);
    }

    void execute(String token);
}
