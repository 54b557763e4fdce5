/*
 * Holds one typed DBFlow property object per MediaDataStore column, used to build conditions such
 * as the id match in MediaDataStore_Adapter. getAllColumnProperties lists them in the same order
 * as the table's CREATE statement. getProperty resolves a column name to its property, and
 * PROPERTY_CONVERTER exposes that lookup for content-provider use.
 */
package com.synolio.ism.workforceapp.storage.model;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * This is generated code. Please do not modify
 */
public final class MediaDataStore_Table {
  /**
   * Delegates to getProperty, so an unknown name throws IllegalArgumentException rather than
   * returning null.
   */
  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String name) {
      return MediaDataStore_Table.getProperty(name);
    }
  };

  public static final LongProperty id = new LongProperty(MediaDataStore.class, "id");

  public static final Property<String> path = new Property<String>(MediaDataStore.class, "path");

  public static final LongProperty timestamp = new LongProperty(MediaDataStore.class, "timestamp");

  public static final LongProperty locationId = new LongProperty(MediaDataStore.class, "locationId");

  /**
   * Typed as Boolean although the column holds 1 or 0; the adapter does the conversion in both
   * directions.
   */
  public static final Property<Boolean> synced = new Property<Boolean>(MediaDataStore.class, "synced");

  public static final Property<String> url = new Property<String>(MediaDataStore.class, "url");

  public static final LongProperty timestampLastTry = new LongProperty(MediaDataStore.class, "timestampLastTry");

  public static final Property<String> lastSendError = new Property<String>(MediaDataStore.class, "lastSendError");

  public static final IProperty[] getAllColumnProperties() {
    // Builds a fresh array on each call, so a caller changing it does not affect later calls.
    return new IProperty[]{id,path,timestamp,locationId,synced,url,timestampLastTry,lastSendError};
  }

  public static BaseProperty getProperty(String columnName) {
    // Quoting first lets both id and `id` match the backticked case labels; the switch is
    // case-sensitive, so ID falls through to the exception.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`path`": {
        return path;
      }
      case "`timestamp`": {
        return timestamp;
      }
      case "`locationId`": {
        return locationId;
      }
      case "`synced`": {
        return synced;
      }
      case "`url`": {
        return url;
      }
      case "`timestampLastTry`": {
        return timestampLastTry;
      }
      case "`lastSendError`": {
        return lastSendError;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
