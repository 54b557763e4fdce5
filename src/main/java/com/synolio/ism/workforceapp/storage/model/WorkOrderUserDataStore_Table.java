/*
 * Declares typed column properties for the WorkOrderUserDataStore table and resolves a column name
 * to its property, for DBFlow queries and the adapter. PROPERTY_CONVERTER offers the same name
 * lookup to content-provider code.
 */
package com.synolio.ism.workforceapp.storage.model;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class WorkOrderUserDataStore_Table {
  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String name) {
      return WorkOrderUserDataStore_Table.getProperty(name);
    }
  };

  public static final Property<Long> id = new Property<Long>(WorkOrderUserDataStore.class, "id");

  public static final Property<Long> workOrderId = new Property<Long>(WorkOrderUserDataStore.class, "workOrderId");

  public static final Property<Long> userId = new Property<Long>(WorkOrderUserDataStore.class, "userId");

  public static final Property<Boolean> directAssignment = new Property<Boolean>(WorkOrderUserDataStore.class, "directAssignment");

  public static final IProperty[] getAllColumnProperties() {
    // The order is id, workOrderId, userId, directAssignment, the same as the columns in the table
    // creation query.
    return new IProperty[]{id,workOrderId,userId,directAssignment};
  }

  public static BaseProperty getProperty(String columnName) {
    // The name is quoted first, so id and `id` reach the same case; an unknown name throws
    // IllegalArgumentException rather than returning null.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`workOrderId`": {
        return workOrderId;
      }
      case "`userId`": {
        return userId;
      }
      case "`directAssignment`": {
        return directAssignment;
      }
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }
}
