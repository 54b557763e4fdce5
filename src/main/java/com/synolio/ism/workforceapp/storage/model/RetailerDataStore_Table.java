/*
 * Holds the static column descriptors for the RetailerDataStore table and maps a column name,
 * quoted or not, to its descriptor. The adapter and PROPERTY_CONVERTER both resolve names through
 * getProperty.
 */
package com.synolio.ism.workforceapp.storage.model;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class RetailerDataStore_Table {
  /**
   * id is a generic Long property rather than a LongProperty, matching the nullable Long that the
   * adapter binds.
   */
  public static final Property<Long> id = new Property<Long>(RetailerDataStore.class, "id");

  public static final Property<String> countryId = new Property<String>(RetailerDataStore.class, "countryId");

  public static final Property<String> description = new Property<String>(RetailerDataStore.class, "description");

  public static final IProperty[] getAllColumnProperties() {
    return new IProperty[]{id,countryId,description};
  }

  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String name) {
      return getProperty(name);
    }
  };

  public static BaseProperty getProperty(String columnName) {
    // quoteIfNeeded wraps a bare name in backticks, so countryId becomes `countryId` and matches
    // its case below; a name that is already quoted passes through as it is.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`countryId`": {
        return countryId;
      }
      case "`description`": {
        return description;
      }
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }
}
