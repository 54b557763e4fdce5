package edu.upc.dama.push.common.constants;

/**
 *
 * Interface with the network error codes exchanged among the Server and Client
 *
 */
public interface Codes {

    /**
     * 200 matches the HTTP success status, while the error codes below lie outside the HTTP status
     * range.
     */
    public static final int NETWORK_OK = 200;

    /**
     * Each code must stay distinct, since a receiver tells errors apart only by this number.
     */
    public static final int SET_TOKEN_NET_OPERATION_ERROR = 1000103;
    public static final int SET_TOKEN_NET_ERROR = 1000102;
    public static final int MARK_MSG_NET_ERROR = 1000201;

    /** Indicates the firebase token couldnt be generated */
    public static final int GET_TOKEN_ERROR = 700100;
}
