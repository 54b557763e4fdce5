/*
 * View contract that starts a token request and receives the token or an error code.
 */
package edu.upc.dama.push.presentation.views;

public interface IGetFirebaseTokenView {
    void getFirebaseToken();

    void onGetTokenSuccess(String token);

    void onGetTokenError(int errorCode);
}
