/*
 * Stores a work order type as a DBFlow model: an id, a description and a flag saying whether a
 * photo is required. Extending BaseModel gives it the library's save, update and delete calls.
 */
package com.synolio.ism.workforceapp.storage.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class WorkOrderTypeDataStore extends BaseModel {

    private Long id;

    private String description;

    /**
     * Boxed Boolean, so it can be null as well as true or false; unboxing the result of
     * isMandatoryPhoto without a null check throws.
     */
    private Boolean mandatoryPhoto;

    public WorkOrderTypeDataStore() {
    }

    public WorkOrderTypeDataStore(Long id, String description, Boolean mandatoryPhoto) {
        this.id = id;
        this.description = description;
        this.mandatoryPhoto = mandatoryPhoto;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Boolean isMandatoryPhoto() {
        return mandatoryPhoto;
    }

    public void setMandatoryPhoto(Boolean mandatoryPhoto) {
        this.mandatoryPhoto = mandatoryPhoto;
    }
}
