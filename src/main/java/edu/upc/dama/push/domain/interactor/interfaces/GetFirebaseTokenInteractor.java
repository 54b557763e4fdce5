/*
 * Interactor contract for fetching the push token. Callback returns either the token string or an
 * integer error code.
 */
package edu.upc.dama.push.domain.interactor.interfaces;

import edu.upc.dama.threading.interactor.Interactor;

public interface GetFirebaseTokenInteractor extends Interactor {

    interface Callback {
        void onGetTokenSuccess(String token);

        void onGetTokenError(Integer errorCode);
    }
}
