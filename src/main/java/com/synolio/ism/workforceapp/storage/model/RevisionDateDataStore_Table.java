/*
 * Holds the three long column descriptors of the RevisionDateDataStore table and resolves a name
 * to one of them through getProperty. The adapter and PROPERTY_CONVERTER share that lookup.
 */
package com.synolio.ism.workforceapp.storage.model;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;

public final class RevisionDateDataStore_Table {
  public static final LongProperty id = new LongProperty(RevisionDateDataStore.class, "id");

  public static final LongProperty date = new LongProperty(RevisionDateDataStore.class, "date");

  public static final LongProperty workOrderId = new LongProperty(RevisionDateDataStore.class, "workOrderId");

  public static final IProperty[] getAllColumnProperties() {
    // The order id, date, workOrderId matches the column order of the compiled insert query.
    return new IProperty[]{id,date,workOrderId};
  }

  /**
   * A content provider hook that turns a column name into its property with the same lookup as
   * getProperty.
   */
  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String name) {
      return getProperty(name);
    }
  };

  public static BaseProperty getProperty(String columnName) {
    // Quoting first lets both date and `date` reach the same case; any other name throws
    // IllegalArgumentException.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`date`": {
        return date;
      }
      case "`workOrderId`": {
        return workOrderId;
      }
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }
}
