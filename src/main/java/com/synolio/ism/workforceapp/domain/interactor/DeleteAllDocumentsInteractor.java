/*
 * Contract for deleting all documents, reporting success or an int error code to its Callback.
 */
package com.synolio.ism.workforceapp.domain.interactor;

import com.synolio.ism.workforceapp.domain.interactor.base.Interactor;

public interface DeleteAllDocumentsInteractor extends Interactor {
    interface Callback {
        void onDocumentsDeleted();

        void onDeleteError(int errorCode);
    }

    @Override
    void execute();
}
