/*
 * Declares only a Callback that reports whether a location start succeeded or failed with an int
 * code.
 */
package com.synolio.ism.workforceapp.domain.interactor;

import com.synolio.ism.workforceapp.domain.interactor.base.Interactor;

public interface LocationInteractor extends Interactor {

    public interface Callback {
        void onStartSuccess();

        void onError(int errorCode);
    }
}
