/*
 * Parcelable holder of the server-sent part of a notification: warning id, app name, title, body
 * text, a flag for whether the message can be marked, and an extras string.
 * RemoteNotificationWrapper.getServerProps fills it from an incoming message, and
 * RemoteNotificationDisplay reads its content for validation and link detection. The Parcel
 * constructor and writeToParcel must keep the same field order.
 */
package edu.upc.dama.push.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import edu.upc.dama.push.common.utils.StringUtils;

/**
 *
 * Notification server specific properties
 *
 */
public class RemoteNotificationServerProps implements Parcelable {

    /**
     * Holds "0" when no warning id is known, matching the wrapper's fallback value.
     */
    private String warningID;
    private String serverAppName;
    private String notiTitle;
    private String notiContent;
    private boolean canMarkMsg;
    private String extras;

    public RemoteNotificationServerProps() {
        // These defaults fail validate() because the content is empty.
        this("0", "", "", "", false, "");
    }

    public RemoteNotificationServerProps(String warningId, String serverAppName, String notiTitle, String notiContent,
                                         boolean canMarkMsg, String extras) {
        this.warningID = warningId;
        this.serverAppName = serverAppName;
        this.notiTitle = notiTitle;
        this.notiContent = notiContent;
        this.canMarkMsg = canMarkMsg;
        this.extras = extras;
    }

    protected RemoteNotificationServerProps(Parcel in) {
        warningID = in.readString();
        serverAppName = in.readString();
        notiTitle = in.readString();
        notiContent = in.readString();
        // The boolean travels as one byte, 1 or 0; any non-zero byte reads back as true.
        canMarkMsg = in.readByte() != 0;
        extras = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(warningID);
        dest.writeString(serverAppName);
        dest.writeString(notiTitle);
        dest.writeString(notiContent);
        dest.writeByte((byte) (canMarkMsg ? 1 : 0));
        dest.writeString(extras);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RemoteNotificationServerProps> CREATOR = new Creator<RemoteNotificationServerProps>() {
        @Override
        public RemoteNotificationServerProps createFromParcel(Parcel in) {
            return new RemoteNotificationServerProps(in);
        }

        @Override
        public RemoteNotificationServerProps[] newArray(int size) {
            return new RemoteNotificationServerProps[size];
        }
    };

    public String getWarningID() {
        return warningID;
    }

    public void setWarningID(String warningId) {
        this.warningID = warningId;
    }

    public String getServerAppName() {
        return serverAppName;
    }

    public void setServerAppName(String serverAppName) {
        this.serverAppName = serverAppName;
    }

    public String getNotiTitle() {
        return notiTitle;
    }

    public void setNotiTitle(String notiTitle) {
        this.notiTitle = notiTitle;
    }

    public String getNotiContent() {
        return notiContent;
    }

    public void setNotiContent(String notiContent) {
        this.notiContent = notiContent;
    }

    /* CHECKERS */
    public boolean hasValidNotiTitle() {
        return StringUtils.isValidAndNotEmpty(notiTitle);
    }

    /**
     * Takes the first URL Patterns.WEB_URL finds in the content; with no link get(0) throws
     * IndexOutOfBoundsException, so call it only after RemoteNotificationDisplay.containsLinks()
     * has returned true.
     */
    public String getFirstLink() {
        return StringUtils.extractLinks(getNotiContent()).get(0);
    }

    public boolean canMarkMsg() {
        return canMarkMsg;
    }

    public void setCanMarkMsg(boolean canMarkMsg) {
        this.canMarkMsg = canMarkMsg;
    }

    public String getExtras() {
        return extras;
    }

    public void setExtras(String extras) {
        this.extras = extras;
    }

    /* CHECKERS */
    public boolean validate() {
        // Only the body text is required, so a blank title, app name or warning id still
        // validates, and the wrapper's fallback body "Notification empty message" passes too.
        return StringUtils.isValidAndNotEmpty(notiContent);
    }

    /*
     * Util method to write props contents to String.
     */
    @Override
    public String toString() {
        // Fields print in a different order from the parcel: app name, title, content, warning id,
        // mark flag, extras, each followed by a space.
        StringBuffer sb = new StringBuffer();
        sb.append(this.getServerAppName());
        sb.append(" ");
        sb.append(this.getNotiTitle());
        sb.append(" ");
        sb.append(this.getNotiContent());
        sb.append(" ");
        sb.append(this.getWarningID());
        sb.append(" ");
        sb.append(this.canMarkMsg());
        sb.append(" ");
        sb.append(this.extras);
        sb.append(" ");
        return sb.toString();
    }
}
