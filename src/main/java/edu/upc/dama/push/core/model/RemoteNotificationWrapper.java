/*
 * Wraps a Firebase RemoteMessage and turns it into RemoteNotificationServerProps. The constructor
 * classifies the message once into a Type by whether it carries a data map and a notification
 * part. The title and content readers then switch on that stored type to choose between the data
 * keys "msg" and "sum" and the notification's title and body. The wrapper is Parcelable and
 * carries both the message and its computed type, so the receiving side does not classify again.
 */
package edu.upc.dama.push.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.messaging.RemoteMessage;

import java.io.Serializable;
import java.util.Map;

/**
 *
 * Data class holding the notification parsed from the RemoteMessage objects received by the FCM service
 *
 */
public class RemoteNotificationWrapper implements Parcelable {

    private static final String TAG = RemoteNotificationWrapper.class.getSimpleName();

    /**
     * Fallbacks: warning id "0" when none is sent, and an empty title or a fixed body when the
     * expected fields are absent.
     */
    private static final String NO_WARNING_ID = "0";
    private static final String DATA_TITLE = "msg";
    private static final String DATA_CONTENT = "sum";
    private static final String MSG_TITLE_ERROR = "";
    private static final String MSG_BODY_ERROR = "Notification empty message";

    /**
     * Serializable so it can be written to a Parcel with writeSerializable.
     */
    public enum Type implements Serializable {
        NO_MSG,             // 0
        DATA_MSG,           // 1
        NOTIFICATION_MSG,   // 2
        MULTI_MSG,          // 3 (data, notification)
    }

    private Type type;
    private RemoteMessage wrapped;

    public RemoteNotificationWrapper(RemoteMessage remoteMessage) {
        this.wrapped = remoteMessage;
        // Must run after wrapped is set, since the type is derived from the message.
        initialize();
    }

    /* PARCELABLE CODE */
    protected RemoteNotificationWrapper(Parcel in) {
        wrapped = in.readParcelable(RemoteMessage.class.getClassLoader());
        // Restores the stored type instead of calling initialize(); the read order must match
        // writeToParcel.
        type = (Type) in.readSerializable();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(wrapped, flags);
        dest.writeSerializable(type);
    }

    public static final Creator<RemoteNotificationWrapper> CREATOR = new Creator<RemoteNotificationWrapper>() {
        @Override
        public RemoteNotificationWrapper createFromParcel(Parcel in) {
            return new RemoteNotificationWrapper(in);
        }

        @Override
        public RemoteNotificationWrapper[] newArray(int size) {
            return new RemoteNotificationWrapper[size];
        }
    };
    /* END PARCELABLE CODE */

    private void initialize() {
        type = getType();
    }

    private String getSender() {
        return wrapped.getFrom();
    }

    private String getWarningIdOrZero() {
        // Reads the same key as Params.EXTRA_WARNING_BATCH_ID; a message without data or without
        // that key yields "0".
        return (hasData() && getData().containsKey("warningBatchID")) ? getData().get("warningBatchID") : NO_WARNING_ID;
    }

    private Map<String, String> getData() {
        return wrapped.getData();
    }

    private RemoteMessage.Notification getNoti() {
        return wrapped.getNotification();
    }

    private String getNotiTitle() {
        String title = MSG_TITLE_ERROR;
        // type must already be set; for a DATA_MSG without "msg", or for NO_MSG, the result stays
        // "".
        switch (type) {
            case DATA_MSG:
                if (hasDataTitle(getData())) {
                    title = getData().get(DATA_TITLE);
                }
                break;
            case MULTI_MSG:
            case NOTIFICATION_MSG:
                // MULTI_MSG takes the notification title even when the data map also holds "msg".
                if (hasNoti() && hasNotiTitle(getNoti())) {
                    title = wrapped.getNotification().getTitle();
                }
                break;
            default:
                break;
        }
        return title;
    }

    private String getNotiContent() {
        // For example, a DATA_MSG whose data has "sum"="Delay" gives "Delay"; without that key, or
        // for NO_MSG, the fixed error body is returned.
        String content = MSG_BODY_ERROR;
        switch (type) {
            case DATA_MSG:
                if (hasDataContent(getData())) {
                    content = getData().get(DATA_CONTENT);
                }
                break;
            case MULTI_MSG:
            case NOTIFICATION_MSG:
                if (hasNoti() && hasNotiContent(getNoti())) {
                    content = getNoti().getBody();
                }
                break;
            default:
                break;
        }
        return content;
    }

    private boolean hasDataTitle(Map<String, String> data) {
        return data.containsKey(DATA_TITLE);
    }

    private boolean hasDataContent(Map<String, String> data) {
        return data.containsKey(DATA_CONTENT);
    }

    private boolean hasNotiTitle(RemoteMessage.Notification noti) {
        return noti.getTitle() != null;
    }

    private boolean hasNotiContent(RemoteMessage.Notification noti) {
        return noti.getBody() != null;
    }

    private boolean hasNoti() {
        return wrapped.getNotification() != null;
    }

    private boolean hasData() {
        return wrapped.getData() != null;
    }

    private boolean hasDataCustom(String param) {
        return hasData() && wrapped.getData().containsKey(param);
    }

    private String getDataCustom() {
        return getDataCustom("eMobile");
    }

    private String getDataCustom(String param) {
        return wrapped.getData().get(param);
    }

    /**
     * Data is checked first: data plus notification gives MULTI_MSG, data alone DATA_MSG,
     * notification alone NOTIFICATION_MSG, and neither gives NO_MSG.
     */
    private Type getType() {
        if (hasData()) {
            if (hasNoti()) {
                return Type.MULTI_MSG;
            } else {
                return Type.DATA_MSG;
            }
        } else {
            if (hasNoti()) {
                return Type.NOTIFICATION_MSG;
            } else {
                return Type.NO_MSG;
            }
        }
    }

    private boolean hasValidObj() {
        return wrapped != null;
    }

    public RemoteMessage getWrapped() {
        return wrapped;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("");
        sb.append("From: " + getSender());

        if (hasData()) {
            sb.append("From: " + getData().toString());
        }
        if (hasNoti()) {
            sb.append("Notification: " + getNoti());
        }
        sb.append("Type: " + type);
        return sb.toString();
    }

    /**
     * Build server props using the default data key
     */
    public RemoteNotificationServerProps getServerProps() {
        return getServerProps("eMobile");
    }

    /**
     * Build server props, reading the extras from the provided data key
     */
    public RemoteNotificationServerProps getServerProps(String brandName) {
        // Starts from the defaults, so extras stay "" and canMarkMsg stays false unless set later;
        // the app name is always the literal "eMobile", whatever brandName is.
        RemoteNotificationServerProps serverProps = new RemoteNotificationServerProps();
        serverProps.setServerAppName("eMobile");
        serverProps.setNotiTitle(getNotiTitle());
        serverProps.setNotiContent(getNotiContent());
        serverProps.setWarningID(getWarningIdOrZero());
        // brandName selects which data key supplies the extras string; with no data or no such key
        // the default extras are kept.
        if (hasDataCustom(brandName)) {
            serverProps.setExtras(getDataCustom(brandName));
        }
        return serverProps;
    }
}
