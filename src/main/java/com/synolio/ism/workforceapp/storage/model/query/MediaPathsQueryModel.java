/*
 * Holds a single path string from a DBFlow query, one object per row; path is null until set.
 */
package com.synolio.ism.workforceapp.storage.model.query;

import com.raizlabs.android.dbflow.structure.BaseQueryModel;

public class MediaPathsQueryModel extends BaseQueryModel {

    private String path;

    public MediaPathsQueryModel() {
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
