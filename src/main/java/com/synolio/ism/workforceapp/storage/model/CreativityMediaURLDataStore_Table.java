/*
 * Holds a typed column handle for each column of the `CreativityMediaURLDataStore` table and turns
 * a column name into its handle. The adapter and BaseContentProvider, through PROPERTY_CONVERTER,
 * both use the one lookup.
 */
package com.synolio.ism.workforceapp.storage.model;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class CreativityMediaURLDataStore_Table {
  /**
   * Forwards to getProperty, so an unknown name throws here too.
   */
  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String name) {
      return getProperty(name);
    }
  };

  public static final LongProperty id = new LongProperty(CreativityMediaURLDataStore.class, "id");

  public static final Property<String> path = new Property<String>(CreativityMediaURLDataStore.class, "path");

  public static final LongProperty workOrderId = new LongProperty(CreativityMediaURLDataStore.class, "workOrderId");

  public static final IProperty[] getAllColumnProperties() {
    // The order id, path, workOrderId follows the creation SQL and the compiled INSERT.
    return new IProperty[]{id,path,workOrderId};
  }

  public static BaseProperty getProperty(String columnName) {
    // Quoting first makes path and `path` match the same case label; anything else throws
    // IllegalArgumentException.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`path`": {
        return path;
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
