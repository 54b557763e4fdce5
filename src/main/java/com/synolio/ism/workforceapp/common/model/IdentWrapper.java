package com.synolio.ism.workforceapp.common.model;

/**
 * The id of the logged-in user, posted as a sticky event after login.
 */
public class IdentWrapper {

    private long value;

    public IdentWrapper(long value) {
        this.value = value;
    }

    public long getValue() {
        return value;
    }
}
