/*
 * Contract for saving a user's token, with a callback reporting success or an int error code.
 */
package edu.upc.dama.push.presentation.presenter.interfaces;

public interface SaveFirebaseTokenPresenter {
    void setToken(long userId, String token);

    interface Callback {
        void onSetTokenSuccess();

        void onSetTokenError(int errorCode);
    }
}
