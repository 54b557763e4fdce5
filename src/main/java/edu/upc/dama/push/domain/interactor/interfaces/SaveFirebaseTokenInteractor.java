/*
 * Contract that takes a user id and push token through TokenInfo. Callback reports either success
 * or an integer error code.
 */
package edu.upc.dama.push.domain.interactor.interfaces;

import edu.upc.dama.push.domain.model.TokenInfo;

public interface SaveFirebaseTokenInteractor {

    void execute(TokenInfo tokenInfo);

    interface Callback {
        void onSaveFirebaseTokenSuccess();

        void onSaveFirebaseTokenError(Integer errorCode);
    }
}
