/*
 * Adapts the network API to the repository contract. Each repository method passes its user id and
 * string argument to the matching API call. It hands over an anonymous listener that relays
 * success, or the integer error code, to the caller's callback. The API client is built from the
 * key during construction.
 */
package edu.upc.dama.push.storage;

import edu.upc.dama.push.network.api.FirebaseAPIImpl;
import edu.upc.dama.push.network.api.interfaces.FirebaseAPI;
import edu.upc.dama.push.storage.interfaces.FirebaseRepository;

public class FirebaseRepositoryImpl implements FirebaseRepository {

    /**
     * Assigned in the constructor, so both repository methods can rely on it being set.
     */
    private FirebaseAPI api;

    public FirebaseRepositoryImpl(String apiKey) {
        initComponents(apiKey);
    }

    private void initComponents(String apiKey) {
        this.api = new FirebaseAPIImpl(apiKey);
    }

    @Override
    public void saveTokenInRemoteServer(long iduser, String token, final SaveTokenCallback callback) {
        api.pushToken(iduser, token, new FirebaseAPI.SetTokenCallback() {
            @Override
            public void onSetTokenSuccess() {
                callback.onSaveTokenSuccess();
            }

            @Override
            public void onSetTokenError(int errorCode) {
                // The int code is autoboxed into the Integer that the repository callback
                // declares.
                callback.onSaveTokenError(errorCode);
            }
        });
    }


    @Override
    public void markMsgAsShown(long iduser, String messageId, final MarkMessageCallback callback) {
        api.setMessageAsShown(iduser, messageId, new FirebaseAPI.SetMessageAsShownCallback() {
            @Override
            public void onSetMsgShownSuccess() {
                callback.onMarkMsgSuccess();
            }

            @Override
            public void onSetMsgShownError(int errorCode) {
                callback.onMarkMsgError(errorCode);
            }
        });
    }
}
