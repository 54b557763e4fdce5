package edu.upc.dama.push.common.constants;

/**
 *
 * Interface with the network parameters exchanged by the server and client
 *
 */
public interface Params {

    // Extras that can be passed as parameters to the library
    public static final String EXTRA_WRAPPER = "wrapper";

    /**
     * RemoteNotificationWrapper reads the same key from FCM data as a literal string, so keep both
     * spellings identical.
     */
    public static final String EXTRA_WARNING_BATCH_ID = "warningBatchID";

    public static final String EXTRA_USER_ID = "userId";
    public static final String EXTRA_SESSION_TOKEN = "sessionToken";
    public static final String EXTRA_FIRE_TOKEN = "fireToken";

    public static final String EXTRA_FIRE_MSG_ID = "fireMsgId";
}
