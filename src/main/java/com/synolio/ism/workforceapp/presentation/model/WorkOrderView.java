/*
 * Holds one work order for the presentation layer and carries it between Android components as a
 * Parcelable. Fields are filled either by the full constructor or by setters. writeToParcel
 * flattens them into a Parcel, and the protected Parcel constructor, reached through CREATOR,
 * reads them back in the same order. Nullable values (scheduledDate, typeId, mandatoryPhoto) are
 * written with a sentinel or a flag byte so that null can be restored on read.
 * executionPlusExecuted derives a combined count from two of the quantity fields.
 */
package com.synolio.ism.workforceapp.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Date;

public class WorkOrderView implements Parcelable {

    private long id;
    private String codeExt;
    private String countryId;
    private String campaignId;
    private String operatorId;
    private String operatorDescription;
    private String creativityId;
    private String creativityDescription;
    private String item;
    private String itemFamily;
    private String advertiser;
    private String product;
    /**
     * May be null; in a parcel it travels as epoch milliseconds, with -1 standing for null.
     */
    private Date scheduledDate;
    private int scheduledQuantity;
    private int executedQuantity;
    private int executionQuantity;
    private String observations;
    private String comments;
    private Date[] revisionDates;
    private String[] creativityMediaURL;
    /**
     * Boxed so it can be null; in a parcel it is written behind a presence byte.
     */
    private Long typeId;
    private String type;
    /**
     * Has three states (null, true, false); isMandatoryPhoto reports null as false, but the parcel
     * keeps null distinct.
     */
    private Boolean mandatoryPhoto;
    private String activityCode;
    /**
     * The full constructor does not set this field, so it stays 0 until setIssueCount is called or
     * a parcel is read.
     */
    private int issueCount;

    /**
     * Leaves object fields null and numeric fields 0, for callers that fill the view through
     * setters.
     */
    public WorkOrderView() {
    }

    /**
     * Sets every field except issueCount, which stays 0. The Date and the arrays are stored as the
     * given references, not copied.
     */
    public WorkOrderView(long id, String codeExt, String countryId, String campaignId, String operatorId, String operatorDescription, String creativityId, String creativityDescription, String item, String itemFamily, String advertiser, String product, Date scheduledDate, int scheduledQuantity, int executedQuantity, int executionQuantity, String observations, String comments, Date[] revisionDates, String[] creativityMediaURL, Long typeId, String type, Boolean mandatoryPhoto, String activityCode) {
        this.id = id;
        this.codeExt = codeExt;
        this.countryId = countryId;
        this.campaignId = campaignId;
        this.operatorId = operatorId;
        this.operatorDescription = operatorDescription;
        this.creativityId = creativityId;
        this.creativityDescription = creativityDescription;
        this.item = item;
        this.itemFamily = itemFamily;
        this.advertiser = advertiser;
        this.product = product;
        this.scheduledDate = scheduledDate;
        this.scheduledQuantity = scheduledQuantity;
        this.executedQuantity = executedQuantity;
        this.executionQuantity = executionQuantity;
        this.observations = observations;
        this.comments = comments;
        this.revisionDates = revisionDates;
        this.creativityMediaURL = creativityMediaURL;
        this.typeId = typeId;
        this.type = type;
        this.mandatoryPhoto = mandatoryPhoto;
        this.activityCode = activityCode;
    }

    public String getCodeExt() {
        return codeExt;
    }

    public void setCodeExt(String codeExt) {
        this.codeExt = codeExt;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public String getOperatorDescription() {
        return operatorDescription;
    }

    public void setOperatorDescription(String operatorDescription) {
        this.operatorDescription = operatorDescription;
    }

    public String getCreativityId() {
        return creativityId;
    }

    public void setCreativityId(String creativityId) {
        this.creativityId = creativityId;
    }

    public String getCreativityDescription() {
        return creativityDescription;
    }

    public void setCreativityDescription(String creativityDescription) {
        this.creativityDescription = creativityDescription;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public String getItemFamily() {
        return itemFamily;
    }

    public void setItemFamily(String itemFamily) {
        this.itemFamily = itemFamily;
    }

    public String getAdvertiser() {
        return advertiser;
    }

    public void setAdvertiser(String advertiser) {
        this.advertiser = advertiser;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public Date getScheduledDate() {
        return scheduledDate;
    }

    public void setScheduledDate(Date scheduledDate) {
        this.scheduledDate = scheduledDate;
    }

    public int getScheduledQuantity() {
        return scheduledQuantity;
    }

    public void setScheduledQuantity(int scheduledQuantity) {
        this.scheduledQuantity = scheduledQuantity;
    }

    public int getExecutedQuantity() {
        return executedQuantity;
    }

    public void setExecutedQuantity(int executedQuantity) {
        this.executedQuantity = executedQuantity;
    }

    public int getExecutionQuantity() {
        return executionQuantity;
    }

    public void setExecutionQuantity(int executionQuantity) {
        this.executionQuantity = executionQuantity;
    }

    public String getObservations() {
        return observations;
    }

    public void setObservations(String observations) {
        this.observations = observations;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    /**
     * Returns the stored array itself, so element changes made by a caller show up in this object.
     */
    public Date[] getRevisionDates() {
        return revisionDates;
    }

    public void setRevisionDates(Date[] revisionDates) {
        this.revisionDates = revisionDates;
    }

    /**
     * Returns the stored array itself, so element changes made by a caller show up in this object.
     */
    public String[] getCreativityMediaURL() {
        return creativityMediaURL;
    }

    public void setCreativityMediaURL(String[] creativityMediaURL) {
        this.creativityMediaURL = creativityMediaURL;
    }

    public Long getTypeId() {
        return typeId;
    }

    public void setTypeId(Long typeId) {
        this.typeId = typeId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getIssueCount() {
        return issueCount;
    }

    public void setIssueCount(int issueCount) {
        this.issueCount = issueCount;
    }

    public String getActivityCode() {
        return activityCode;
    }

    public void setActivityCode(String activityCode) {
        this.activityCode = activityCode;
    }

    /**
     * Never returns null: a null field yields false, and otherwise the stored value is returned
     * (for example, TRUE gives true).
     */
    public Boolean isMandatoryPhoto() {
        return mandatoryPhoto != null && mandatoryPhoto;
    }

    public void setMandatoryPhoto(Boolean mandatoryPhoto) {
        this.mandatoryPhoto = mandatoryPhoto;
    }

    /**
     * Calculates the total during execution added to the overall executed items
     * @return total of the execution quantity + executed quantity
     */
    public int executionPlusExecuted() {
        // Plain int addition, for example executionQuantity 2 plus executedQuantity 5 gives 7.
        // Very large values wrap around on overflow.
        return this.executionQuantity + this.executedQuantity;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the parcel layout. The Parcel constructor reads the same fields
        // in the same order, so adding, removing or reordering a write needs the matching change
        // there, or every later value is read from the wrong position.
        dest.writeLong(this.id);
        dest.writeString(this.codeExt);
        dest.writeString(this.countryId);
        dest.writeString(this.campaignId);
        dest.writeString(this.operatorId);
        dest.writeString(this.operatorDescription);
        dest.writeString(this.creativityId);
        dest.writeString(this.creativityDescription);
        dest.writeString(this.item);
        dest.writeString(this.itemFamily);
        dest.writeString(this.advertiser);
        dest.writeString(this.product);
        // writeLong cannot carry null, so a missing date is written as -1 and the reader turns -1
        // back into null.
        dest.writeLong(this.scheduledDate != null ? this.scheduledDate.getTime() : -1);
        dest.writeInt(this.scheduledQuantity);
        dest.writeInt(this.executedQuantity);
        dest.writeInt(this.executionQuantity);
        dest.writeString(this.observations);
        dest.writeString(this.comments);
        // A presence byte of 0 means absent. A byte of 1 is followed by the long value.
        if (this.typeId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.typeId);
        }
        dest.writeString(this.type);
        if (this.mandatoryPhoto == null) {
            // The byte 2 encodes null, 1 encodes true and 0 encodes false, so all three states
            // survive the round trip.
            dest.writeByte((byte) 2);
        } else {
            dest.writeByte((byte) (this.mandatoryPhoto ? 1 : 0));
        }
        // issueCount and activityCode come after the mandatoryPhoto byte; the reader must keep
        // this same order.
        dest.writeInt(this.issueCount);
        dest.writeString(this.activityCode);
    }

    @Override
    public String toString() {
        // The arrays go through Arrays.toString so that their elements are printed rather than an
        // identity hash.
        return "WorkOrderView{" +
                "id=" + id +
                ", codeExt='" + codeExt + '\'' +
                ", countryId='" + countryId + '\'' +
                ", campaignId='" + campaignId + '\'' +
                ", operatorId='" + operatorId + '\'' +
                ", operatorDescription='" + operatorDescription + '\'' +
                ", creativityId='" + creativityId + '\'' +
                ", creativityDescription='" + creativityDescription + '\'' +
                ", item='" + item + '\'' +
                ", itemFamily='" + itemFamily + '\'' +
                ", advertiser='" + advertiser + '\'' +
                ", product='" + product + '\'' +
                ", scheduledDate=" + scheduledDate +
                ", scheduledQuantity=" + scheduledQuantity +
                ", executedQuantity=" + executedQuantity +
                ", executionQuantity=" + executionQuantity +
                ", observations='" + observations + '\'' +
                ", comments='" + comments + '\'' +
                ", revisionDates=" + Arrays.toString(revisionDates) +
                ", creativityMediaURL=" + Arrays.toString(creativityMediaURL) +
                ", typeId=" + typeId +
                ", type='" + type + '\'' +
                ", mandatoryPhoto=" + mandatoryPhoto +
                ", issueCount=" + issueCount +
                ", activityCode='" + activityCode + '\'' +
                '}';
    }

    /**
     * Rebuilds an instance from a parcel produced by writeToParcel. Each read must mirror the
     * corresponding write, in the same order.
     */
    protected WorkOrderView(Parcel in) {
        this.id = in.readLong();
        this.codeExt = in.readString();
        this.countryId = in.readString();
        this.campaignId = in.readString();
        this.operatorId = in.readString();
        this.operatorDescription = in.readString();
        this.creativityId = in.readString();
        this.creativityDescription = in.readString();
        this.item = in.readString();
        this.itemFamily = in.readString();
        this.advertiser = in.readString();
        this.product = in.readString();
        long tmpScheduledDate = in.readLong();
        // -1 becomes null; any other value becomes a Date that many milliseconds after the epoch.
        this.scheduledDate = tmpScheduledDate == -1 ? null : new Date(tmpScheduledDate);
        this.scheduledQuantity = in.readInt();
        this.executedQuantity = in.readInt();
        this.executionQuantity = in.readInt();
        this.observations = in.readString();
        this.comments = in.readString();
        // The flag byte is read first, and the long is read only when the flag is nonzero, which
        // keeps later reads aligned with what was written.
        this.typeId = in.readByte() == 0 ? null : in.readLong();
        this.type = in.readString();
        byte mandatoryPhotoByte = in.readByte();
        // 2 becomes null, 0 becomes false, and any other byte becomes true.
        this.mandatoryPhoto = mandatoryPhotoByte == 2 ? null : mandatoryPhotoByte != 0;
        this.issueCount = in.readInt();
        this.activityCode = in.readString();
    }

    /**
     * Android looks up this public static field to turn parcels back into WorkOrderView instances
     * and to allocate arrays of them.
     */
    public static final Parcelable.Creator<WorkOrderView> CREATOR = new Parcelable.Creator<WorkOrderView>() {
        @Override
        public WorkOrderView createFromParcel(Parcel source) {
            return new WorkOrderView(source);
        }

        @Override
        public WorkOrderView[] newArray(int size) {
            // Returns an array of the requested size filled with nulls, for the caller to
            // populate.
            return new WorkOrderView[size];
        }
    };
}
