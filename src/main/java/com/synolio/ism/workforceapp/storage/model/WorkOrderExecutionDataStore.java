/*
 * Row for one execution recorded against a work order: an execution type and code, a quantity, an
 * operator id, the user, a result text, a location id, a timestamp and a synced flag. All values
 * are plain and unchecked, and BaseModel provides the persistence calls.
 */
package com.synolio.ism.workforceapp.storage.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class WorkOrderExecutionDataStore extends BaseModel {

    private long id;

    /**
     * A bare work order id; 0 when never set.
     */
    private long workOrderId;

    /**
     * Type and code are free Strings; no set of allowed values is enforced here.
     */
    private String executionType;

    private String executionCode;

    /**
     * An int quantity with no range check, so zero and negative values are stored as given.
     */
    private int quantity;

    /**
     * The operator id is a String, while userId is a long; the two are set separately and nothing
     * links them.
     */
    private String operatorId;

    private long userId;

    /**
     * The result text is stored as given and may be null.
     */
    private String result;

    /**
     * A bare id, so any location row has to be read separately by this value.
     */
    private long locationId;

    /**
     * A long with no unit fixed here; it reads 0 until set.
     */
    private long timestamp;

    /**
     * Package-private: the adapter reads and writes it directly.
     */
    boolean synced;

    public WorkOrderExecutionDataStore() {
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

    public long getLocationId() {
        return locationId;
    }

    public void setLocationId(long locationId) {
        this.locationId = locationId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public boolean isSynced() {
        return synced;
    }

    /**
     * Only this setter or direct field access changes the flag; nothing in this class resets it.
     */
    public void setSynced(boolean synced) {
        this.synced = synced;
    }
}
