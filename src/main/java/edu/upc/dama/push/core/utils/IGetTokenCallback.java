/*
 * Result pair through which FirebaseUtils reports a token or a failure.
 */
package edu.upc.dama.push.core.utils;

public interface IGetTokenCallback {
    void onGetTokenSuccess(String token);
    void onGetTokenError();
}
