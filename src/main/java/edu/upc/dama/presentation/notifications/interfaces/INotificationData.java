/*
 * Empty marker interface; NotificationData implements it.
 */
package edu.upc.dama.presentation.notifications.interfaces;

public interface INotificationData {

}
