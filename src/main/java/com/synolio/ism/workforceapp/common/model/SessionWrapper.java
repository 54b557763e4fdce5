/*
 * Mutable holder for a flag saying whether a session exists; the no-argument constructor starts it
 * as false.
 */
package com.synolio.ism.workforceapp.common.model;

public class SessionWrapper {

    private boolean session = false;

    public SessionWrapper(boolean b) {
        session = b;
    }

    public SessionWrapper() {
        this(false);
    }

    public boolean hasSession() {
        return session;
    }

    public void setSession(boolean session) {
        this.session = session;
    }
}
