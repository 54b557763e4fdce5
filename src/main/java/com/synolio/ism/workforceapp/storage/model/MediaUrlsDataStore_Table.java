/*
 * Describes the four columns of the table behind MediaUrlsDataStore (id, url, path, timestamp) as
 * typed DBFlow properties that queries are built from. getProperty maps a column name back to its
 * property, and PROPERTY_CONVERTER offers that same lookup to DBFlow's content-provider support.
 */
package com.synolio.ism.workforceapp.storage.model;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * This is generated code. Please do not modify. Table to maintain media urls with their local paths.
 */
public final class MediaUrlsDataStore_Table {
  public static final Property<Long> id = new Property<Long>(MediaUrlsDataStore.class, "id");

  public static final Property<String> url = new Property<String>(MediaUrlsDataStore.class, "url");

  public static final Property<String> path = new Property<String>(MediaUrlsDataStore.class, "path");

  public static final Property<Long> timestamp = new Property<Long>(MediaUrlsDataStore.class, "timestamp");

  public static final IProperty[] getAllColumnProperties() {
    return new IProperty[]{id,url,path,timestamp};
  }

  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER
      = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String name) {
      return MediaUrlsDataStore_Table.getProperty(name);
    }
  };

  /**
   * The name is quoted first, so both "url" and "`url`" reach the same case. Matching is exact on
   * the quoted text, and any name that is not one of the four columns throws
   * IllegalArgumentException instead of returning null.
   */
  public static BaseProperty getProperty(String columnName) {
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`url`": {
        return url;
      }
      case "`path`": {
        return path;
      }
      case "`timestamp`": {
        return timestamp;
      }
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }
}
