/*
 * Holds just one long id from a DBFlow query, one object per row; an unset id reads as 0.
 */
package com.synolio.ism.workforceapp.storage.model.query;

import com.raizlabs.android.dbflow.structure.BaseQueryModel;

public class ShopIdsJoinQueryModel extends BaseQueryModel {

    private long id;

    public ShopIdsJoinQueryModel() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
