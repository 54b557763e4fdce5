/*
 * Row describing a document held for a user and a period: its name and description, a remote url,
 * a local path and a size. Every value passes through plain getters and setters without checks,
 * and BaseModel provides the persistence calls.
 */
package com.synolio.ism.workforceapp.storage.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class DocumentDataStore extends BaseModel {

    private long id;

    private String name;

    private String description;

    /**
     * The url and the path are separate fields, so a row can carry either one without the other.
     */
    private String url;

    private String path;

    /**
     * An int, so the largest size it can hold is 2,147,483,647.
     */
    private int size;

    private long userId;

    /**
     * A bare long rather than a linked object; it reads 0 when never set.
     */
    private long period;

    public DocumentDataStore() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getPeriod() {
        return period;
    }

    public void setPeriod(long period) {
        this.period = period;
    }
}
