/*
 * One media item identified by a Uri, with an id, a location id and a timestamp, passed between
 * Android components as a Parcelable. The Uri is flattened to its string form when written and
 * rebuilt with Uri.parse when read, in the same field order on both sides.
 */
package com.synolio.ism.workforceapp.presentation.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class MediaView implements Parcelable {

    private long id;
    private long timestamp;
    private Uri photoUri;
    private long locationId;


    public MediaView() {
    }

    /**
     * Neither convenience constructor sets the id, so it stays 0; the Uri-only constructor also
     * leaves locationId and timestamp at 0.
     */
    public MediaView(Uri photoUri, long locationId, long timestamp) {
        this.photoUri = photoUri;
        this.locationId = locationId;
        this.timestamp = timestamp;
    }

    public MediaView(Uri photoUri) {
        this.photoUri = photoUri;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public Uri getPhotoUri() {
        return photoUri;
    }

    public void setPhotoUri(Uri photoUri) {
        this.photoUri = photoUri;
    }

    public long getLocationId() {
        return locationId;
    }

    public void setLocationId(long locationId) {
        this.locationId = locationId;
    }

    protected MediaView(Parcel in) {
        id = in.readLong();
        // Reads in the written order (id, Uri string, location id, timestamp) and parses the
        // string back into a Uri.
        photoUri = Uri.parse(in.readString());
        locationId = in.readLong();
        timestamp = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        // photoUri must be non-null before parcelling, since calling toString on null throws
        // NullPointerException.
        dest.writeString(photoUri.toString());
        dest.writeLong(locationId);
        dest.writeLong(timestamp);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MediaView> CREATOR = new Parcelable.Creator<MediaView>() {
        @Override
        public MediaView createFromParcel(Parcel in) {
            return new MediaView(in);
        }

        @Override
        public MediaView[] newArray(int size) {
            return new MediaView[size];
        }
    };

}
