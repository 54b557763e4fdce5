/*
 * Declares only a Callback for deleting the input data store; it adds no execute of its own beyond
 * what Interactor provides.
 */
package com.synolio.ism.workforceapp.domain.interactor;

import com.synolio.ism.workforceapp.domain.interactor.base.Interactor;

public interface DeleteAllInputDataStoreInteractor extends Interactor {

    public interface Callback {
        void onSuccessfullyDeleted();
        void onErrorDeleting(Integer errorCode);
    }
}
