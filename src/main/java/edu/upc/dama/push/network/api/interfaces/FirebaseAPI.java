package edu.upc.dama.push.network.api.interfaces;

/**
 * Push calls to the server. Calls are synchronous: run them off the main thread.
 */
public interface FirebaseAPI {

    void pushToken(long iduser, String token, SetTokenCallback callback);

    void setMessageAsShown(long iduser, String messageId, SetMessageAsShownCallback callback);

    interface SetTokenCallback {
        void onSetTokenSuccess();

        void onSetTokenError(int errorCode);
    }

    interface SetMessageAsShownCallback {
        void onSetMsgShownSuccess();

        void onSetMsgShownError(int errorCode);
    }
}
