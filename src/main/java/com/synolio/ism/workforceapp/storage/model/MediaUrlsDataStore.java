/*
 * Row tying a url to a local path with a timestamp. Every field is a boxed type or a String, so
 * each one reads null until set.
 */
package com.synolio.ism.workforceapp.storage.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class MediaUrlsDataStore extends BaseModel {

    /**
     * A Long rather than a long, so an unset id is null, not 0.
     */
    private Long id;

    private String url;

    private String path;

    /**
     * A boxed Long, so an unset timestamp is null and unboxing it into a long would throw.
     */
    private Long timestamp;

    public MediaUrlsDataStore() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }
}
