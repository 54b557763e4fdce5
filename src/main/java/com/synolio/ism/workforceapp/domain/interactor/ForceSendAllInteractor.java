/*
 * Contract to force-send everything for one user id, reporting success or an int error code
 * through its Callback.
 */
package com.synolio.ism.workforceapp.domain.interactor;

import com.synolio.ism.workforceapp.domain.interactor.base.Interactor;

public interface ForceSendAllInteractor extends Interactor {

    interface Callback {
        void onSendAllSuccess();

        void onError(int errorCode);
    }

    void execute(long userId);
}
