/*
 * Links a user to a work order as a DBFlow model, recording whether the assignment was direct. The
 * three-argument constructor leaves id null until setId is called.
 */
package com.synolio.ism.workforceapp.storage.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class WorkOrderUserDataStore extends BaseModel {

    private Long id;

    private Long workOrderId;

    private Long userId;

    /**
     * Primitive boolean, so an object built with the no-argument constructor starts as false
     * rather than null.
     */
    private boolean directAssignment;

    public WorkOrderUserDataStore() {
    }

    /**
     * The ids are boxed and may be passed as null; only directAssignment always has a value.
     */
    public WorkOrderUserDataStore(Long workOrderId, Long userId, boolean directAssignment) {
        this.workOrderId = workOrderId;
        this.userId = userId;
        this.directAssignment = directAssignment;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getWorkOrderId() {
        return workOrderId;
    }

    public void setWorkOrderId(Long workOrderId) {
        this.workOrderId = workOrderId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public boolean isDirectAssignment() {
        return directAssignment;
    }

    public void setDirectAssignment(boolean directAssignment) {
        this.directAssignment = directAssignment;
    }
}
