/*
 * Holds one typed column handle for each column of the `ActivityDataStore` table and turns a
 * column name into its handle. The adapter uses the handle array and the lookup, and
 * PROPERTY_CONVERTER offers the same lookup to BaseContentProvider.
 */
package com.synolio.ism.workforceapp.storage.model;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class ActivityDataStore_Table {
  /**
   * Forwards to getProperty, so an unknown name throws here as well.
   */
  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String name) {
      return getProperty(name);
    }
  };

  public static final LongProperty id = new LongProperty(ActivityDataStore.class, "id");

  public static final Property<String> country = new Property<String>(ActivityDataStore.class, "country");

  public static final Property<String> code = new Property<String>(ActivityDataStore.class, "code");

  public static final Property<String> description = new Property<String>(ActivityDataStore.class, "description");

  public static final IProperty[] getAllColumnProperties() {
    // The order id, country, code, description follows the column order of the table's creation
    // SQL.
    return new IProperty[]{id,country,code,description};
  }

  public static BaseProperty getProperty(String columnName) {
    // Quoting first lets callers pass either id or `id`; both reach the same backtick-quoted case
    // label, and any other name falls through to the exception.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`country`": {
        return country;
      }
      case "`code`": {
        return code;
      }
      case "`description`": {
        return description;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
