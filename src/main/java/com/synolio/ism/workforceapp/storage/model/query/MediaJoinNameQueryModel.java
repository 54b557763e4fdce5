/*
 * Holds one row of a DBFlow query that pairs a media id and path with a name and that name's id.
 */
package com.synolio.ism.workforceapp.storage.model.query;

import com.raizlabs.android.dbflow.structure.BaseQueryModel;

public class MediaJoinNameQueryModel extends BaseQueryModel {

    private long id;

    private String path;

    private String name;

    /**
     * Primitive long, so an unset name id reads as 0 even when name itself is null.
     */
    private long nameId;

    public MediaJoinNameQueryModel() {
    }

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getNameId() {
        return nameId;
    }

    public void setNameId(long nameId) {
        this.nameId = nameId;
    }
}
