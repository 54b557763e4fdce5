/*
 * Thin instance wrapper over sticky events on the default EventBus: posting keeps the latest event
 * of its class, retrieving returns it or null, and removing clears it.
 */
package com.synolio.ism.workforceapp.common.bus;

import org.greenrobot.eventbus.EventBus;

public class BusWrapper {

    public BusWrapper() {
    }

    public void postEvent(Object obj) {
        EventBus.getDefault().postSticky(obj);
    }

    public Object retrieveEvent(Class clazz) {
        return EventBus.getDefault().getStickyEvent(clazz);
    }

    public void removeEvent(Class clazz) {
        EventBus.getDefault().removeStickyEvent(clazz);
    }
}
