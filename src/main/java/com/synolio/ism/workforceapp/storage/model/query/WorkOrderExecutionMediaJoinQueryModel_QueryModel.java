/*
 * Declares static DBFlow column references for each field of
 * WorkOrderExecutionMediaJoinQueryModel, so queries can name its columns with typed properties.
 * These names must stay in line with the column names the matching adapter reads.
 */
package com.synolio.ism.workforceapp.storage.model.query;

import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class WorkOrderExecutionMediaJoinQueryModel_QueryModel {
  public static final LongProperty id = new LongProperty(WorkOrderExecutionMediaJoinQueryModel.class, "id");

  public static final Property<String> path = new Property<String>(WorkOrderExecutionMediaJoinQueryModel.class, "path");

  public static final LongProperty timestamp = new LongProperty(WorkOrderExecutionMediaJoinQueryModel.class, "timestamp");

  public static final LongProperty locationId = new LongProperty(WorkOrderExecutionMediaJoinQueryModel.class, "locationId");

  /**
   * A boxed Boolean property; the adapter reads this column as an integer in which only 1 means
   * true.
   */
  public static final Property<Boolean> synced = new Property<Boolean>(WorkOrderExecutionMediaJoinQueryModel.class, "synced");

  public static final Property<String> url = new Property<String>(WorkOrderExecutionMediaJoinQueryModel.class, "url");
}
