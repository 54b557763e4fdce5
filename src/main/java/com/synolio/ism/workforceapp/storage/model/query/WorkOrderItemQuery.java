/*
 * Holds a single item string from a DBFlow query, one object per row; item is null until set.
 */
package com.synolio.ism.workforceapp.storage.model.query;

import com.raizlabs.android.dbflow.structure.BaseQueryModel;

public class WorkOrderItemQuery extends BaseQueryModel {

    private String item;

    public WorkOrderItemQuery() {
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }
}
