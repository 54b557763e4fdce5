/*
 * Holds one shop's display data and carries it between screens through Android's Parcel mechanism.
 * Values enter once through the full constructor, and afterwards only the issue count and the
 * direct-assignment flag can change, through their setters. writeToParcel flattens the fields into
 * a Parcel, and the protected Parcel constructor, reached through CREATOR, reads them back. A
 * Parcel stores no field names, so a new field has to go in at the same position in both methods.
 */
package com.synolio.ism.workforceapp.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Shop shown in the lists and passed between screens as a Parcelable. writeToParcel and the Parcel
 * constructor write and read the fields in the same order.
 */
public class ShopView implements Parcelable {

    private long id;
    private String description;
    private String address;
    /**
     * Latitude and longitude are boxed, so a shop without coordinates can hold null.
     */
    private Double latitude;
    private Double longitude;
    private String brand;
    /**
     * Boxed as well, so the count may be null, which is distinct from zero.
     */
    private Integer issueCount;
    private String retailer;
    private boolean directAssigned;

    public ShopView(long id, String description, String address, Double latitude, Double longitude, String brand,
                    Integer issueCount, String retailer, boolean directAssigned) {
        this.id = id;
        this.description = description;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
        this.brand = brand;
        this.issueCount = issueCount;
        this.retailer = retailer;
        this.directAssigned = directAssigned;
    }

    public long getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    public String getAddress() {
        return address;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getBrand() {
        return brand;
    }

    public Integer getIssueCount() {
        return issueCount;
    }

    public void setIssueCount(Integer issueCount) {
        this.issueCount = issueCount;
    }

    public String getRetailer() {
        return retailer;
    }

    public boolean isDirectAssigned() {
        return directAssigned;
    }

    public void setDirectAssigned(boolean directAssigned) {
        this.directAssigned = directAssigned;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.description);
        dest.writeString(this.address);
        // writeValue puts a type marker before the value, which lets a null Double make the round
        // trip; writeDouble would fail on unboxing a null.
        dest.writeValue(this.latitude);
        dest.writeValue(this.longitude);
        dest.writeString(this.brand);
        dest.writeValue(this.issueCount);
        dest.writeString(this.retailer);
        // The flag goes out as one byte, 1 or 0, and the reader turns any non-zero byte back into
        // true.
        dest.writeByte((byte) (this.directAssigned ? 1 : 0));
    }

    protected ShopView(Parcel in) {
        this.id = in.readLong();
        this.description = in.readString();
        this.address = in.readString();
        // readValue returns Object, so the cast restores the Double, and a written null comes back
        // as null.
        this.latitude = (Double) in.readValue(Double.class.getClassLoader());
        this.longitude = (Double) in.readValue(Double.class.getClassLoader());
        this.brand = in.readString();
        this.issueCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.retailer = in.readString();
        this.directAssigned = in.readByte() != 0;
    }

    /**
     * Android looks up this static CREATOR to rebuild ShopView objects and arrays from a Parcel,
     * for example one read back out of a Bundle.
     */
    public static final Parcelable.Creator<ShopView> CREATOR = new Parcelable.Creator<ShopView>() {
        @Override
        public ShopView createFromParcel(Parcel source) {
            return new ShopView(source);
        }

        @Override
        public ShopView[] newArray(int size) {
            return new ShopView[size];
        }
    };
}
