/*
 * Contract that takes a message id and token in execute. Callback reports either success or an
 * integer error code.
 */
package edu.upc.dama.push.domain.interactor.interfaces;

import edu.upc.dama.push.domain.model.MarkFirebaseMessageInfo;

public interface MarkFirebaseMessageInteractor {

    void execute(MarkFirebaseMessageInfo info);

    interface Callback {
        void onMarkFirebaseMessageSuccess();

        void onMarkFirebaseMessageError(Integer errorCode);
    }
}
