package com.synolio.ism.workforceapp.common.model;

/**
 * Whether a network connection is available, posted as a sticky event on each change.
 */
public class NetSettingsWrapper {

    private boolean available;

    public NetSettingsWrapper(boolean available) {
        this.available = available;
    }

    public boolean isAvailable() {
        return available;
    }
}
