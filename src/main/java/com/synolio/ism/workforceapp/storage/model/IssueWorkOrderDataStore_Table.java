/*
 * Holds the LongProperty column handles of the IssueWorkOrderDataStore table and maps a column
 * name to one of them. PROPERTY_CONVERTER and getProperty share the same lookup, and an unknown
 * name throws IllegalArgumentException.
 */
package com.synolio.ism.workforceapp.storage.model;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;

public final class IssueWorkOrderDataStore_Table {
  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String name) {
return getProperty(name);    }
  };

  /**
   * LongProperty matches the primitive long fields, so comparisons such as eq take a plain long.
   */
  public static final LongProperty id = new LongProperty(IssueWorkOrderDataStore.class, "id");

  public static final LongProperty issueId = new LongProperty(IssueWorkOrderDataStore.class, "issueId");

  public static final LongProperty workOrderId = new LongProperty(IssueWorkOrderDataStore.class, "workOrderId");

  public static final IProperty[] getAllColumnProperties() {
    // The order id, issueId, workOrderId matches the column order of the compiled statement.
    return new IProperty[]{id, issueId, workOrderId};
  }

  public static BaseProperty getProperty(String columnName) {
    // Adds backticks to an unquoted name so it matches the quoted case labels.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`issueId`": {
        return issueId;
      }
      case "`workOrderId`": {
        return workOrderId;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
