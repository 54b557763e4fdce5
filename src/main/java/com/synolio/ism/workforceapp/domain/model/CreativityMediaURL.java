/*
 * Bean that links one creativity image path to its work order through workOrderId; no field is
 * validated.
 */
package com.synolio.ism.workforceapp.domain.model;

/**
 * A creativity image of a work order: its local path.
 */
public class CreativityMediaURL {

    private long id;
    private String path;
    /**
     * Primitive long, so it reads 0 until setWorkOrderId is called.
     */
    private long workOrderId;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getWorkOrderId() {
        return workOrderId;
    }

    public void setWorkOrderId(long workOrderId) {
        this.workOrderId = workOrderId;
    }
}
