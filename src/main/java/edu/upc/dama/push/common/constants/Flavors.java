package edu.upc.dama.push.common.constants;

/**
 *
 * Interface with the flavors of the push notification library
 *
 */
public interface Flavors {

    /**
     * A flavor is matched by its exact string, so renaming a value changes what it matches.
     */
    public static final String MY_TRAC = "mytrac";
    public static final String BRM = "brm";
    public static final String ISM = "ism";
}
