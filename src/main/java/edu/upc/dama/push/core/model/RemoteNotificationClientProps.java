/*
 * Parcelable holder of the app-side settings for showing a notification: four integer resource
 * ids, a target string and a Bundle of extras. Instances move between components through
 * writeToParcel and the Parcel constructor, which must handle the fields in the same order.
 * validate() decides whether the props are complete, and RemoteNotificationDisplay.validate()
 * relies on it together with the server props.
 */
package edu.upc.dama.push.core.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import edu.upc.dama.push.common.utils.StringUtils;

/**
 *
 * Notification client specific properties
 *
 */
public class RemoteNotificationClientProps implements Parcelable {

    /**
     * Resource ids use 0 as the unset value; hasValidIntegerRes treats any other value as set.
     */
    private int resAppName;
    private int resChannelId;
    private int resChannelTitle;
    private int resIcon;
    private Bundle extras;
    /** This is the target Activity for future users to be redirected to */
    private String strTarget;

    /**
     * These defaults fail validate(), since every resource id is 0 and the target is empty.
     */
    public RemoteNotificationClientProps() {
        this(0, 0, 0, 0, "", new Bundle());
    }

    public RemoteNotificationClientProps(int resAppName, int resChannelId, int resChannelTitle, int resIcon,
                                         String strTarget, Bundle extras) {
        this.resAppName = resAppName;
        this.resChannelId = resChannelId;
        this.resChannelTitle = resChannelTitle;
        this.resIcon = resIcon;
        this.strTarget = strTarget;
        this.extras = extras;
    }


    /* PARCELABLE CODE */
    protected RemoteNotificationClientProps(Parcel in) {
        // Read order must mirror writeToParcel exactly: four ints, the Bundle, then the string;
        // swapping any pair would shift every later field.
        resAppName = in.readInt();
        resChannelId = in.readInt();
        resChannelTitle = in.readInt();
        resIcon = in.readInt();
        extras = in.readBundle();
        strTarget = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(resAppName);
        dest.writeInt(resChannelId);
        dest.writeInt(resChannelTitle);
        dest.writeInt(resIcon);
        dest.writeBundle(extras);
        dest.writeString(strTarget);
    }

    public static final Creator<RemoteNotificationClientProps> CREATOR = new Creator<RemoteNotificationClientProps>() {
        @Override
        public RemoteNotificationClientProps createFromParcel(Parcel in) {
            return new RemoteNotificationClientProps(in);
        }

        @Override
        public RemoteNotificationClientProps[] newArray(int size) {
            return new RemoteNotificationClientProps[size];
        }
    };
    /* END PARCELABLE CODE */


    /* GETTERS AND SETTERS */
    public int getResAppName() {
        return resAppName;
    }

    public void setResAppName(int resAppName) {
        this.resAppName = resAppName;
    }

    public int getResChannelId() {
        return resChannelId;
    }

    public void setResChannelId(int resChannelId) {
        this.resChannelId = resChannelId;
    }

    public int getResChannelTitle() {
        return resChannelTitle;
    }

    public void setResChannelTitle(int resChannelTitle) {
        this.resChannelTitle = resChannelTitle;
    }

    public int getResIcon() {
        return resIcon;
    }

    public void setResIcon(int resIcon) {
        this.resIcon = resIcon;
    }

    public String getStrTarget() {
        return strTarget;
    }

    public void setStrTarget(String strTarget) {
        this.strTarget = strTarget;
    }

    public Bundle getExtras() {
        return extras;
    }

    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    /* CHECKERS */
    public boolean hasValidIntegerRes(int integerRes) {
        // Only zero is rejected, so negative ids pass.
        return integerRes != 0;
    }

    /**
     * Any string can be checked here; null and whitespace-only strings fail.
     */
    public boolean hasValidStringRes(String webTarget) {
        return StringUtils.isValidAndNotEmpty(webTarget);
    }

    public boolean hasValidIcon() {
        return hasValidIntegerRes(resIcon);
    }

    public boolean hasValidAppName() {
        return hasValidIntegerRes(resAppName);
    }

    /**
     * Every check must pass; for example resIcon 0 with everything else set makes this false, and
     * so does a target of "  ".
     */
    public boolean validate() {
        return hasValidIntegerRes(resAppName) &&
                hasValidIntegerRes(resChannelId) &&
                hasValidIntegerRes(resChannelTitle) &&
                hasValidIntegerRes(resIcon)&&
                hasValidStringRes(strTarget);
    }

    /*
     * Util method to write props contents to String.
     */
    @Override
    public String toString() {
        // Produces the four ids and the target separated by single spaces, with a trailing space
        // and no extras, e.g. "1 2 3 4 Main ".
        StringBuffer sb = new StringBuffer();
        sb.append(this.getResAppName());
        sb.append(" ");
        sb.append(this.getResChannelId());
        sb.append(" ");
        sb.append(this.getResChannelTitle());
        sb.append(" ");
        sb.append(this.getResIcon());
        sb.append(" ");
        sb.append(this.getStrTarget());
        sb.append(" ");
        return sb.toString();
    }
}
