/*
 * Contract for requesting a token, with a callback reporting the token or an int error code.
 */
package edu.upc.dama.push.presentation.presenter.interfaces;

public interface GetFirebaseTokenPresenter {
    void getToken();

    interface Callback {
        void onGetTokenSuccess(String token);

        void onGetTokenError(int errorCode);
    }
}
