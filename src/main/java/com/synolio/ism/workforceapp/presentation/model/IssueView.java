/*
 * An issue report carrying its ids, the ids of its user, period, location and shop, its type, its
 * description and comments, and a quantity, parcelable so it can move between Android components.
 * The nested IssueTypeView is written with writeValue and read back with readValue, which store a
 * type marker and handle null. As in the other parcelables, the write and read orders must match
 * field for field.
 */
package com.synolio.ism.workforceapp.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;

public class IssueView implements Parcelable {

    private long id;
    private long userId;

    private long periodId;
    private IssueTypeView issueType;
    private String description;
    private String comments;
    private int quantity;
    private long locationId;
    private long shopId;

    /**
     * Leaves every id and the quantity at 0 and the type and texts null until setters fill them.
     */
    public IssueView() {
    }

    public IssueView(long id, long userId, long periodId, IssueTypeView issueType, String description, String comments, int quantity, long locationId, long shopId) {
        this.id = id;
        this.userId = userId;
        this.periodId = periodId;
        this.issueType = issueType;
        this.description = description;
        this.comments = comments;
        this.quantity = quantity;
        this.locationId = locationId;
        this.shopId = shopId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public IssueTypeView getIssueType() {
        return issueType;
    }

    public long getPeriodId() {
        return periodId;
    }

    public void setPeriodId(long periodId) {
        this.periodId = periodId;
    }

    public void setIssueType(IssueTypeView issueType) {
        this.issueType = issueType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public long getLocationId() {
        return locationId;
    }

    public void setLocationId(long locationId) {
        this.locationId = locationId;
    }

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    /**
     * Mirrors writeToParcel: three longs, the issue type value, two strings, an int, then two
     * longs; a change to one order without the other corrupts every following field.
     */
    protected IssueView(Parcel in) {
        id = in.readLong();
        userId = in.readLong();
        periodId = in.readLong();
        // readValue needs IssueTypeView's class loader to rebuild the nested Parcelable from the
        // class name stored with it; a null issueType written by writeValue comes back as null.
        issueType = (IssueTypeView) in.readValue(IssueTypeView.class.getClassLoader());
        description = in.readString();
        comments = in.readString();
        quantity = in.readInt();
        locationId = in.readLong();
        shopId = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeLong(userId);
        dest.writeLong(periodId);
        // writeValue accepts null and tags the entry with its kind, unlike writing the nested
        // object's fields directly, so the issue type may be absent.
        dest.writeValue(issueType);
        dest.writeString(description);
        dest.writeString(comments);
        dest.writeInt(quantity);
        dest.writeLong(locationId);
        dest.writeLong(shopId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<IssueView> CREATOR = new Parcelable.Creator<IssueView>() {
        @Override
        public IssueView createFromParcel(Parcel in) {
            return new IssueView(in);
        }

        @Override
        public IssueView[] newArray(int size) {
            return new IssueView[size];
        }
    };

}
