/*
 * Holds the static column descriptors for the QRDataStore table and resolves a column name to its
 * descriptor. getProperty backtick-quotes the name before matching it, so the bare form and the
 * quoted form reach the same case. PROPERTY_CONVERTER gives a content provider that same lookup.
 */
package com.synolio.ism.workforceapp.storage.model;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class QRDataStore_Table {
  public static final LongProperty id = new LongProperty(QRDataStore.class, "id");

  public static final LongProperty workOrderExecId = new LongProperty(QRDataStore.class, "workOrderExecId");

  public static final LongProperty timestamp = new LongProperty(QRDataStore.class, "timestamp");

  public static final Property<String> code = new Property<String>(QRDataStore.class, "code");

  /**
   * Builds a fresh array on each call, in the order id, workOrderExecId, timestamp, code.
   */
  public static final IProperty[] getAllColumnProperties() {
    return new IProperty[]{id,workOrderExecId,timestamp,code};
  }

  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String name) {
      return getProperty(name);
    }
  };

  public static BaseProperty getProperty(String columnName) {
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`workOrderExecId`": {
        return workOrderExecId;
      }
      case "`timestamp`": {
        return timestamp;
      }
      case "`code`": {
        return code;
      }
      // A name outside these four columns, such as one from another table, is rejected here rather
      // than mapped to null.
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }
}
