/*
 * Declares the five columns of the PeriodDataStore table as DBFlow properties: id as a boxed Long
 * property so it can hold null, description and countryId as String properties, and the two
 * millisecond dates as LongProperty. The adapter and query code use these for column keys and
 * conditions, and getProperty together with PROPERTY_CONVERTER turns a column name back into its
 * property.
 */
package com.synolio.ism.workforceapp.storage.model;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * This is generated code. Please do not modify.
 */
public final class PeriodDataStore_Table {
  public static final Property<Long> id = new Property<Long>(PeriodDataStore.class, "id");

  public static final Property<String> description = new Property<String>(PeriodDataStore.class, "description");

  public static final Property<String> countryId = new Property<String>(PeriodDataStore.class, "countryId");

  public static final LongProperty startDateInMillis = new LongProperty(PeriodDataStore.class, "startDateInMillis");

  public static final LongProperty endDateInMillis = new LongProperty(PeriodDataStore.class, "endDateInMillis");

  public static final IProperty[] getAllColumnProperties() {
    // Same column order as the insert query of PeriodDataStore_Adapter.
    return new IProperty[]{id,description,countryId,startDateInMillis,endDateInMillis};
  }

  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER
      = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String name) {
      return PeriodDataStore_Table.getProperty(name);
    }
  };

  /**
   * The name is quoted with backticks first, so "countryId" and "`countryId`" both match; an
   * unknown name throws IllegalArgumentException.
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
      case "`countryId`": {
        return countryId;
      }
      case "`startDateInMillis`": {
        return startDateInMillis;
      }
      case "`endDateInMillis`": {
        return endDateInMillis;
      }
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }
}
