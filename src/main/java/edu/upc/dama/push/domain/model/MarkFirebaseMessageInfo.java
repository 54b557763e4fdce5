/*
 * Read-only value built in one step from a message id and a token, used as the argument of
 * MarkFirebaseMessageInteractor.execute.
 */
package edu.upc.dama.push.domain.model;

public class MarkFirebaseMessageInfo {

    private long id;
    private String token;

    public MarkFirebaseMessageInfo(long id, String token) {
        this.id = id;
        this.token = token;
    }

    public long getId() {
        return id;
    }

    public String getToken() {
        return token;
    }
}
