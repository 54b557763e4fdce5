/*
 * Contract for storing a user's push token remotely and marking a message as shown, each reporting
 * its outcome through a success-or-error callback.
 */
package edu.upc.dama.push.storage.interfaces;

public interface FirebaseRepository {

    void saveTokenInRemoteServer(long iduser, String token, SaveTokenCallback callback);

    void markMsgAsShown(long iduser, String messageId, MarkMessageCallback callback);

    interface SaveTokenCallback {
        void onSaveTokenSuccess();
        void onSaveTokenError(Integer errorCode);
    }

    interface MarkMessageCallback {
        void onMarkMsgSuccess();
        void onMarkMsgError(Integer errorCode);
    }
}
