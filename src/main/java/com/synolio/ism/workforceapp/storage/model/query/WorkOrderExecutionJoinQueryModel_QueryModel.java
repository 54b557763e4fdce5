/*
 * Holds one static DBFlow column reference per field of WorkOrderExecutionJoinQueryModel, so
 * queries can name its columns with typed properties instead of raw strings. Each property binds
 * only the model class and a column name, so each name must match the alias the join query selects
 * and the name the matching adapter reads from the cursor.
 */
package com.synolio.ism.workforceapp.storage.model.query;

import com.raizlabs.android.dbflow.sql.language.property.DoubleProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class WorkOrderExecutionJoinQueryModel_QueryModel {
  public static final LongProperty id = new LongProperty(WorkOrderExecutionJoinQueryModel.class, "id");

  public static final LongProperty userId = new LongProperty(WorkOrderExecutionJoinQueryModel.class, "userId");

  public static final LongProperty workOrderId = new LongProperty(WorkOrderExecutionJoinQueryModel.class, "workOrderId");

  public static final LongProperty date = new LongProperty(WorkOrderExecutionJoinQueryModel.class, "date");

  /**
   * Latitude and longitude are DoubleProperty, in line with the adapter reading them with
   * getDouble.
   */
  public static final DoubleProperty latitude = new DoubleProperty(WorkOrderExecutionJoinQueryModel.class, "latitude");

  public static final DoubleProperty longitude = new DoubleProperty(WorkOrderExecutionJoinQueryModel.class, "longitude");

  public static final IntProperty execQuantity = new IntProperty(WorkOrderExecutionJoinQueryModel.class, "execQuantity");

  public static final Property<String> executionCode = new Property<String>(WorkOrderExecutionJoinQueryModel.class, "executionCode");
}
