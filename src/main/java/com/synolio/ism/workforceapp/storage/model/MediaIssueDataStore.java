/*
 * Plain model for a row linking one issue id to one media id under its own long id; each field is
 * read and written only through its getter and setter.
 */
package com.synolio.ism.workforceapp.storage.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class MediaIssueDataStore extends BaseModel {

    private long id;

    private long idIssue;

    private long idMedia;

    public MediaIssueDataStore() {
    }

    /**
     * Leaves id at its default of 0.
     */
    public MediaIssueDataStore(long idIssue, long idMedia) {
        this.idIssue = idIssue;
        this.idMedia = idMedia;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getIdIssue() {
        return idIssue;
    }

    public void setIdIssue(long idIssue) {
        this.idIssue = idIssue;
    }

    public long getIdMedia() {
        return idMedia;
    }

    public void setIdMedia(long idMedia) {
        this.idMedia = idMedia;
    }
}
