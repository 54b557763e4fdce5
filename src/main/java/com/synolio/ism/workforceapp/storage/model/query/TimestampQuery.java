/*
 * A query result holder with one nullable timestamp, which its adapter fills by writing the field
 * directly.
 */
package com.synolio.ism.workforceapp.storage.model.query;

import com.raizlabs.android.dbflow.structure.BaseQueryModel;

public class TimestampQuery extends BaseQueryModel {

    Long timestamp;

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

}
