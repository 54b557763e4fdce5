/*
 * Holds the timestamp column reference for queries that load into TimestampQuery.
 */
package com.synolio.ism.workforceapp.storage.model.query;

import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class TimestampQuery_QueryModel {
  public static final Property<Long> timestamp = new Property<Long>(TimestampQuery.class, "timestamp");
}
