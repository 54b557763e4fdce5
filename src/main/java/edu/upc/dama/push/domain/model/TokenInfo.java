/*
 * Read-only value built in one step from a user id and a push token, used as the argument of
 * SaveFirebaseTokenInteractor.execute.
 */
package edu.upc.dama.push.domain.model;

public class TokenInfo {

    private long userId;
    private String fireToken;

    public TokenInfo(long userId, String fireToken) {
        this.userId = userId;
        this.fireToken = fireToken;
    }

    public long getUserId() {
        return userId;
    }

    public String getFireToken() {
        return fireToken;
    }
}
