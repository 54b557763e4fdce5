/*
 * Bundles the client and server props needed to show one remote notification, plus an optional
 * renderer. Only the two props objects are parceled; the renderer is dropped on parceling and must
 * be set again on the receiving side. validate() and containsLinks() combine the checks of both
 * props classes.
 */
package edu.upc.dama.push.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import edu.upc.dama.push.common.utils.StringUtils;
import edu.upc.dama.push.presentation.notifier.INotificationRenderer;

/**
 *
 * Data class holding the server/client props to render a remote notification
 *
 */
public class RemoteNotificationDisplay implements Parcelable {

    private RemoteNotificationClientProps clientProps;
    private RemoteNotificationServerProps serverProps;
    /**
     * Not written to the parcel, so it is null after unparceling.
     */
    private INotificationRenderer renderer;

    public RemoteNotificationDisplay() {
        this(null, null, null);
    }

    public RemoteNotificationDisplay(RemoteNotificationClientProps clientProps, RemoteNotificationServerProps serverProps) {
        this(clientProps, serverProps, null);
    }

    public RemoteNotificationDisplay(RemoteNotificationClientProps clientProps,
                                     RemoteNotificationServerProps serverProps,
                                     INotificationRenderer renderer) {
        this.clientProps = clientProps;
        this.serverProps = serverProps;
        this.renderer = renderer;
    }

    /* PARCELABLE CODE */
    protected RemoteNotificationDisplay(Parcel in) {
        // Each nested props object is read with its own class loader, in the same order
        // writeToParcel writes them.
        clientProps = in.readParcelable(RemoteNotificationClientProps.class.getClassLoader());
        serverProps = in.readParcelable(RemoteNotificationServerProps.class.getClassLoader());
        // The renderer is never restored from a parcel; hasRenderer() returns false until
        // setRenderer is called.
        renderer = null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(clientProps, flags);
        dest.writeParcelable(serverProps, flags);
    }

    public static final Creator<RemoteNotificationDisplay> CREATOR = new Creator<RemoteNotificationDisplay>() {
        @Override
        public RemoteNotificationDisplay createFromParcel(Parcel in) {
            return new RemoteNotificationDisplay(in);
        }

        @Override
        public RemoteNotificationDisplay[] newArray(int size) {
            return new RemoteNotificationDisplay[size];
        }
    };
    /* END PARCELABLE CODE */

    /* GETTERS AND SETTERS */
    public RemoteNotificationClientProps getClientProps() {
        return clientProps;
    }

    public void setClientProps(RemoteNotificationClientProps clientProps) {
        this.clientProps = clientProps;
    }

    public RemoteNotificationServerProps getServerProps() {
        return serverProps;
    }

    public void setServerProps(RemoteNotificationServerProps serverProps) {
        this.serverProps = serverProps;
    }

    /* CHECKERS */
    public boolean validate() {
        // Null checks come first, so a missing props object yields false instead of an exception;
        // both halves must also pass their own validate().
        return clientProps != null && clientProps.validate() && serverProps != null && serverProps.validate();
    }

    public boolean containsLinks() {
        // Null or blank content extracts to an empty list, so this is false without server props
        // or without content.
        return serverProps != null && StringUtils.containsLinks(StringUtils.extractLinks(serverProps.getNotiContent()));
    }

    /* RENDERER */
    public INotificationRenderer getRenderer() {
        return renderer;
    }

    public void setRenderer(INotificationRenderer renderer) {
        this.renderer = renderer;
    }

    public boolean hasRenderer() {
        return renderer != null;
    }

    /* UTILS */
    /*
     * Util method to write props contents to String.
     */
    @Override
    public String toString() {
        // Relies on each props object's toString and prints "null" for a missing one.
        StringBuffer sb = new StringBuffer();
        sb.append("RemoteNotificationDisplay{");
        sb.append("clientProps=");
        sb.append(clientProps);
        sb.append(", serverProps=");
        sb.append(serverProps);
        sb.append('}');
        return sb.toString();
    }
}
