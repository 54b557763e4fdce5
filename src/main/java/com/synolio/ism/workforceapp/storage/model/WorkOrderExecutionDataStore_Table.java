/*
 * Holds one typed column reference for each column of the WorkOrderExecutionDataStore table, for
 * building queries and for giving the adapter its cursor keys. getAllColumnProperties lists them
 * in the table's column order, and getProperty, along with PROPERTY_CONVERTER, which calls it,
 * turns a column name back into its property.
 */
package com.synolio.ism.workforceapp.storage.model;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class WorkOrderExecutionDataStore_Table {
  /**
   * Used by the adapter's primary clause, where id.eq(model id) selects a single row.
   */
  public static final LongProperty id = new LongProperty(WorkOrderExecutionDataStore.class, "id");

  public static final LongProperty workOrderId = new LongProperty(WorkOrderExecutionDataStore.class, "workOrderId");

  public static final Property<String> executionType = new Property<String>(WorkOrderExecutionDataStore.class, "executionType");

  public static final Property<String> executionCode = new Property<String>(WorkOrderExecutionDataStore.class, "executionCode");

  /**
   * Int rather than long, matching the adapter's getInt and bindLong of an int quantity.
   */
  public static final IntProperty quantity = new IntProperty(WorkOrderExecutionDataStore.class, "quantity");

  public static final Property<String> operatorId = new Property<String>(WorkOrderExecutionDataStore.class, "operatorId");

  public static final LongProperty userId = new LongProperty(WorkOrderExecutionDataStore.class, "userId");

  public static final Property<String> result = new Property<String>(WorkOrderExecutionDataStore.class, "result");

  public static final LongProperty locationId = new LongProperty(WorkOrderExecutionDataStore.class, "locationId");

  public static final LongProperty timestamp = new LongProperty(WorkOrderExecutionDataStore.class, "timestamp");

  /**
   * Typed as Boolean, but the adapter stores the value as INTEGER 1 or 0.
   */
  public static final Property<Boolean> synced = new Property<Boolean>(WorkOrderExecutionDataStore.class, "synced");

  /**
   * Builds a new array on every call, so a caller that changes it affects no other caller; the
   * order matches the adapter's creation query.
   */
  public static final IProperty[] getAllColumnProperties() {
    return new IProperty[]{id,workOrderId,executionType,executionCode,quantity,operatorId,userId,result,locationId,timestamp,synced};
  }

  /**
   * Lets a content provider resolve column names; it follows the same rules as getProperty,
   * including the exception for unknown names.
   */
  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String columnName) {
      return WorkOrderExecutionDataStore_Table.getProperty(columnName);
    }
  };

  /**
   * quoteIfNeeded wraps a bare name in backticks, so both "quantity" and "`quantity`" resolve to
   * quantity. Matching is a case-sensitive string switch.
   */
  public static BaseProperty getProperty(String columnName) {
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`workOrderId`": {
        return workOrderId;
      }
      case "`executionType`": {
        return executionType;
      }
      case "`executionCode`": {
        return executionCode;
      }
      case "`quantity`": {
        return quantity;
      }
      case "`operatorId`": {
        return operatorId;
      }
      case "`userId`": {
        return userId;
      }
      case "`result`": {
        return result;
      }
      case "`locationId`": {
        return locationId;
      }
      case "`timestamp`": {
        return timestamp;
      }
      case "`synced`": {
        return synced;
      }
      // Any name that matches no column, for example "Quantity", ends here and throws instead of
      // returning null.
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
