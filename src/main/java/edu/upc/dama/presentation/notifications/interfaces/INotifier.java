/*
 * Contract for an object that shows a NotificationData, can dismiss it, and reports whether its
 * reference is valid.
 */
package edu.upc.dama.presentation.notifications.interfaces;

import edu.upc.dama.presentation.notifications.model.NotificationData;

public interface INotifier {

    boolean hasValidRef();

    void notify(NotificationData data);

    void dismiss();

}
