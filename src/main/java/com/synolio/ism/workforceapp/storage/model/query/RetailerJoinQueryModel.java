/*
 * Holds a single description string from a DBFlow query, one object per row; nothing else from the
 * row is kept.
 */
package com.synolio.ism.workforceapp.storage.model.query;

import com.raizlabs.android.dbflow.structure.BaseQueryModel;

public class RetailerJoinQueryModel extends BaseQueryModel {

    private String description;

    public RetailerJoinQueryModel() {
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
