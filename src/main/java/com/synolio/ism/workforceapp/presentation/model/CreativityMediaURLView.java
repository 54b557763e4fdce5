/*
 * Mutable screen model tying a stored image path to a work order through workOrderId. Every field
 * starts at 0 or null and is filled through setters.
 */
package com.synolio.ism.workforceapp.presentation.model;

/**
 * Creativity image of a work order, by its local path.
 */
public class CreativityMediaURLView {

    private long id;
    /**
     * Links the image to its work order by id only, not by object reference.
     */
    private long workOrderId;
    private String path;

    public CreativityMediaURLView() {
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

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
