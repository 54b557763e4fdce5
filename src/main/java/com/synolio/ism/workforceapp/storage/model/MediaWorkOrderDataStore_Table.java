/*
 * Declares the three long columns of the MediaWorkOrderDataStore table as DBFlow LongProperty
 * objects, which the adapter uses for keys and queries. getProperty resolves a column name to its
 * property, and PROPERTY_CONVERTER offers the same lookup to DBFlow's content-provider layer.
 */
package com.synolio.ism.workforceapp.storage.model;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;

/**
 * This is generated code. Please do not modify. Table to link media with work order .
 */
public final class MediaWorkOrderDataStore_Table {
  public static final LongProperty id = new LongProperty(MediaWorkOrderDataStore.class, "id");

  public static final LongProperty idWorkOrderExecution = new LongProperty(MediaWorkOrderDataStore.class, "idWorkOrderExecution");

  public static final LongProperty idMedia = new LongProperty(MediaWorkOrderDataStore.class, "idMedia");

  public static final IProperty[] getAllColumnProperties() {
    // The order here is id, idWorkOrderExecution, idMedia, the same order as in the table's
    // creation query.
    return new IProperty[]{id,idWorkOrderExecution,idMedia};
  }

  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER
      = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String name) {
      return MediaWorkOrderDataStore_Table.getProperty(name);
    }
  };

  /**
   * The name is backtick-quoted before the switch, so "idMedia" and "`idMedia`" both return
   * idMedia. Any other name, including a column of a different table, throws
   * IllegalArgumentException.
   */
  public static BaseProperty getProperty(String columnName) {
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`idWorkOrderExecution`": {
        return idWorkOrderExecution;
      }
      case "`idMedia`": {
        return idMedia;
      }
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }
}
