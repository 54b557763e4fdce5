/*
 * Holds typed references to the three columns of the WorkOrderTypeDataStore table, lists them in
 * table order, and maps a column name back to its property or throws for an unknown name.
 */
package com.synolio.ism.workforceapp.storage.model;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class WorkOrderTypeDataStore_Table {
  /**
   * A generic Long property, matching the model's nullable Long id; the adapter's primary clause
   * is built from id.eq.
   */
  public static final Property<Long> id = new Property<Long>(WorkOrderTypeDataStore.class, "id");

  public static final Property<String> description = new Property<String>(WorkOrderTypeDataStore.class, "description");

  /**
   * Typed as Boolean, but stored as an INTEGER after the adapter runs it through the Boolean type
   * converter.
   */
  public static final Property<Boolean> mandatoryPhoto = new Property<Boolean>(WorkOrderTypeDataStore.class, "mandatoryPhoto");

  public static final IProperty[] getAllColumnProperties() {
    return new IProperty[]{id,description,mandatoryPhoto};
  }

  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String columnName) {
      return WorkOrderTypeDataStore_Table.getProperty(columnName);
    }
  };

  /**
   * A bare name is quoted with backticks first, so "id" and "`id`" both resolve to id; any other
   * name throws IllegalArgumentException.
   */
  public static BaseProperty getProperty(String columnName) {
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`description`": {
        return description;
      }
      case "`mandatoryPhoto`": {
        return mandatoryPhoto;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
