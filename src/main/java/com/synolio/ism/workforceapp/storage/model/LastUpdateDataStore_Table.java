/*
 * Maps the column names of the LastUpdateDataStore table to typed DBFlow property objects that
 * queries are built from. The four static properties name the columns (id, dataStoreName, userId,
 * timeInMillis). getAllColumnProperties returns them in column order, and getProperty resolves a
 * name back to its property. PROPERTY_CONVERTER offers that same lookup through the
 * content-provider converter interface.
 */
package com.synolio.ism.workforceapp.storage.model;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class LastUpdateDataStore_Table {
  /**
   * Delegates straight to getProperty, so a name that matches no column throws
   * IllegalArgumentException here as well.
   */
  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String name) {
      return LastUpdateDataStore_Table.getProperty(name);
    }
  };

  public static final LongProperty id = new LongProperty(LastUpdateDataStore.class, "id");

  public static final Property<String> dataStoreName = new Property<String>(LastUpdateDataStore.class, "dataStoreName");

  public static final LongProperty userId = new LongProperty(LastUpdateDataStore.class, "userId");

  public static final LongProperty timeInMillis = new LongProperty(LastUpdateDataStore.class, "timeInMillis");

  /**
   * Builds a new array on every call, so a caller may change it without affecting later results.
   */
  public static final IProperty[] getAllColumnProperties() {
    return new IProperty[]{id,dataStoreName,userId,timeInMillis};
  }

  public static BaseProperty getProperty(String columnName) {
    // Quoting first lets callers pass either userId or `userId`, since both end up matching the
    // backticked case label.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`dataStoreName`": {
        return dataStoreName;
      }
      case "`userId`": {
        return userId;
      }
      case "`timeInMillis`": {
        return timeInMillis;
      }
      // Throws for any unknown name instead of returning null.
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
