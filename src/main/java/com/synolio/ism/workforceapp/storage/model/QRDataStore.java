/*
 * Row recording a scanned code against a work order execution id, with a timestamp. Values pass
 * through plain accessors without checks, and BaseModel provides the persistence calls.
 */
package com.synolio.ism.workforceapp.storage.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class QRDataStore extends BaseModel {

    private long id;

    /**
     * A bare id of the execution row; it reads 0 until set.
     */
    private long workOrderExecId;

    /**
     * Package-private: the adapter reads and writes it directly.
     */
    long timestamp;

    /**
     * The code text is kept as given, and may be null or empty.
     */
    private String code;

    public QRDataStore() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getWorkOrderExecId() {
        return workOrderExecId;
    }

    public void setWorkOrderExecId(long workOrderExecId) {
        this.workOrderExecId = workOrderExecId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
