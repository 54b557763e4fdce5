package com.synolio.ism.workforceapp.domain.interactor;

import com.synolio.ism.workforceapp.domain.interactor.base.Interactor;

/**
 * Return true if there is data to send
 */
public interface HasDataToSendInteractor extends Interactor {

    public interface Callback {
        /**
         * The callback has no error method, so every outcome must be expressed as this boolean.
         */
        void onHasDataToSendRetrieve(boolean hasDataToSend);
    }

    void execute(long userId);
}
