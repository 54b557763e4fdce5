/*
 * Describes one kind of issue, with its texts, country code, item and whether media or comments
 * are required, and can be passed between Android components as a Parcelable. writeToParcel and
 * the Parcel constructor must handle the fields in the same order, and CREATOR lets the framework
 * rebuild instances from a Parcel. String conversion yields only the description.
 */
package com.synolio.ism.workforceapp.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;

public class IssueTypeView implements Parcelable {

    private long id;

    private String type;
    private String description;
    private String commentsHelp;
    private String countryCode;
    /**
     * These two flags record whether an issue of this type requires attached media and comments;
     * they travel through the Parcel as single bytes.
     */
    private boolean mandatoryMedia;
    private boolean mandatoryComments;
    private String item;

    public IssueTypeView(long id, String type, String description, String commentsHelp, String countryCode, boolean mandatoryMedia, boolean mandatoryComments, String item) {
        this.id = id;
        this.type = type;
        this.description = description;
        this.commentsHelp = commentsHelp;
        this.countryCode = countryCode;
        this.mandatoryMedia = mandatoryMedia;
        this.mandatoryComments = mandatoryComments;
        this.item = item;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCommentsHelp() {
        return commentsHelp;
    }

    public void setCommentsHelp(String commentsHelp) {
        this.commentsHelp = commentsHelp;
    }

    public boolean isMandatoryMedia() {
        return mandatoryMedia;
    }

    public void setMandatoryMedia(boolean mandatoryMedia) {
        this.mandatoryMedia = mandatoryMedia;
    }

    public boolean isMandatoryComments() {
        return mandatoryComments;
    }

    public void setMandatoryComments(boolean mandatoryComments) {
        this.mandatoryComments = mandatoryComments;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * Returns only the description, so a null description gives null here instead of the text
     * "null".
     */
    @Override
    public String toString() {
        return description;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: a long, four strings, two
     * bytes, then a string; adding or reordering a field on one side only shifts every later read.
     */
    protected IssueTypeView(Parcel in) {
        id = in.readLong();
        type = in.readString();
        description = in.readString();
        commentsHelp = in.readString();
        countryCode = in.readString();
        // Any nonzero byte reads as true; writeToParcel writes 1 for true and 0 for false.
        mandatoryMedia = in.readByte() != 0;
        mandatoryComments = in.readByte() != 0;
        item = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(type);
        dest.writeString(description);
        dest.writeString(commentsHelp);
        dest.writeString(countryCode);
        dest.writeByte((byte) (mandatoryMedia ? 1 : 0));
        dest.writeByte((byte) (mandatoryComments ? 1 : 0));
        dest.writeString(item);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The framework finds this factory through the public static field named CREATOR, so the field
     * name must stay as is.
     */
    public static final Parcelable.Creator<IssueTypeView> CREATOR = new Parcelable.Creator<IssueTypeView>() {
        @Override
        public IssueTypeView createFromParcel(Parcel in) {
            return new IssueTypeView(in);
        }

        @Override
        public IssueTypeView[] newArray(int size) {
            return new IssueTypeView[size];
        }
    };

}
