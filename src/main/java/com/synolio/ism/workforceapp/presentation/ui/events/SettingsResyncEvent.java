/*
 * Marker event with no data; its type alone is the signal.
 */
package com.synolio.ism.workforceapp.presentation.ui.events;

public class SettingsResyncEvent {
    public SettingsResyncEvent() {

    }
}
