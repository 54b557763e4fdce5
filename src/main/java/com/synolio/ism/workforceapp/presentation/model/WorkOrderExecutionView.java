/*
 * Describes one recorded execution of a work order, linked to that work order, a user and a
 * position by their numeric ids. It is a mutable bean: it is built with the no-argument
 * constructor and then filled through setters. It travels across screen re-creation as a Parcel.
 * writeToParcel and the protected Parcel constructor, reached through CREATOR, handle all ten
 * fields in one fixed sequence, which both must keep.
 */
package com.synolio.ism.workforceapp.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One execution report of a work order, kept across re-creation of the report screen as a
 * Parcelable. writeToParcel and the Parcel constructor write and read the fields in the same order.
 */
public class WorkOrderExecutionView implements Parcelable {

    /**
     * Every numeric field is a primitive, so an unset id, quantity or timestamp stays 0. After a
     * Parcel round trip, that 0 cannot be told apart from a real 0.
     */
    private long id;
    private long workOrderId;
    private String executionType;
    private String executionCode;
    private int quantity;
    private String operatorId;
    private long userId;
    private String result;
    private long positionId;
    private long timestamp;

    public WorkOrderExecutionView() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getWorkOrderId() {
        return workOrderId;
    }

    public void setWorkOrderId(long workOrderId) {
        this.workOrderId = workOrderId;
    }

    public String getExecutionType() {
        return executionType;
    }

    public void setExecutionType(String executionType) {
        this.executionType = executionType;
    }

    public String getExecutionCode() {
        return executionCode;
    }

    public void setExecutionCode(String executionCode) {
        this.executionCode = executionCode;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public long getPositionId() {
        return positionId;
    }

    public void setPositionId(long positionId) {
        this.positionId = positionId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Five of the fields are longs. If, say, userId and positionId were swapped here but not
        // in the reader, the code would still run without error, yet each field would get the
        // other's value. So the two methods have to change together.
        dest.writeLong(this.id);
        dest.writeLong(this.workOrderId);
        // writeString accepts null, so unset strings come back as null.
        dest.writeString(this.executionType);
        dest.writeString(this.executionCode);
        dest.writeInt(this.quantity);
        dest.writeString(this.operatorId);
        dest.writeLong(this.userId);
        dest.writeString(this.result);
        dest.writeLong(this.positionId);
        dest.writeLong(this.timestamp);
    }

    /**
     * A Parcel is a flat sequence of values, so reading even one field out of order shifts every
     * field after it.
     */
    protected WorkOrderExecutionView(Parcel in) {
        this.id = in.readLong();
        this.workOrderId = in.readLong();
        this.executionType = in.readString();
        this.executionCode = in.readString();
        this.quantity = in.readInt();
        this.operatorId = in.readString();
        this.userId = in.readLong();
        this.result = in.readString();
        this.positionId = in.readLong();
        this.timestamp = in.readLong();
    }

    /**
     * Static CREATOR that Android uses to rebuild WorkOrderExecutionView objects and arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<WorkOrderExecutionView> CREATOR = new Parcelable.Creator<WorkOrderExecutionView>() {
        @Override
        public WorkOrderExecutionView createFromParcel(Parcel source) {
            return new WorkOrderExecutionView(source);
        }

        @Override
        public WorkOrderExecutionView[] newArray(int size) {
            return new WorkOrderExecutionView[size];
        }
    };
}
