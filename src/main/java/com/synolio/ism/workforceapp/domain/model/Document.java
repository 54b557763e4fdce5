/*
 * Plain bean for one document entry: an id, a name and description, the url to fetch it from, a
 * local path, a size and a period value. Every field is set and read with no checks or
 * conversions.
 */
package com.synolio.ism.workforceapp.domain.model;

/**
 * A document of the user: where to download it and where it was saved.
 */
public class Document {

    private long id;
    private String name;
    private String description;
    /**
     * url and path are independent fields: setting one does not fill in or clear the other.
     */
    private String url;
    private String path;
    /**
     * Held as an int, so any size beyond Integer.MAX_VALUE cannot be represented; the class fixes
     * no unit.
     */
    private int size;
    /**
     * A plain long read and written as given; this class attaches no unit or range to it.
     */
    private long period;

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

    public long getPeriod() {
        return period;
    }

    public void setPeriod(long period) {
        this.period = period;
    }
}
