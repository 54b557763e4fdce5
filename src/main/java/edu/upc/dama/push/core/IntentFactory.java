/*
 * Holds the public intent name used to announce a new notification.
 */
package edu.upc.dama.push.core;

/**
 *
 * Intent factory
 *
 */
public interface IntentFactory {

    String NEW_NOTIFICATION_PUBLIC_INTENT = "edu.upc.dama.push.core.NEW_NOTIFICATION";
}
