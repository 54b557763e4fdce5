/*
 * Contract for marking a message by its backend id together with a token.
 */
package edu.upc.dama.push.presentation.presenter.interfaces;

public interface MarkFirebaseMessagePresenter {
    void markMessage(long backendMsgId, String token);
}
