/*
 * Holds the typed column properties of the ShopExecutionDataStore table and resolves column names
 * to them, for building queries and for the adapter's getAllColumnProperties and getProperty.
 */
package com.synolio.ism.workforceapp.storage.model;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class ShopExecutionDataStore_Table {
  /**
   * Builds a new array on each call, in the same column order as the full-row insert query, so a
   * caller that changes it does not affect others.
   */
  public static final IProperty[] getAllColumnProperties() {
    return new IProperty[]{id,shopId,executionCode,userId,checkLocationId,sourceType,synced,timeStamp};
  }

  /**
   * Lets a DBFlow content provider turn a column name from a request into this table's property by
   * calling getProperty.
   */
  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String name) {
      return getProperty(name);
    }
  };


  public static BaseProperty getProperty(String columnName) {
    // The name is quoted first, so "synced" and "`synced`" both match the backticked case labels.
    // A name from another table, or one differing in letter case, reaches the exception.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`synced`":{
        return synced;
      }
      case "`sourceType`":{
        return sourceType;
      }
      case "`userId`":{
        return userId;
      }
      case "`id`":{
        return id;
      }
      case "`timeStamp`":{
        return timeStamp;
      }
      case "`checkLocationId`":{
        return checkLocationId;
      }
      case "`executionCode`":{
        return executionCode;
      }
      case "`shopId`":{
        return shopId;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  public static final LongProperty id = new LongProperty(ShopExecutionDataStore.class, "id");

  public static final LongProperty shopId = new LongProperty(ShopExecutionDataStore.class, "shopId");

  public static final Property<java.lang.String> executionCode = new Property<java.lang.String>(ShopExecutionDataStore.class, "executionCode");

  public static final LongProperty userId = new LongProperty(ShopExecutionDataStore.class, "userId");

  public static final LongProperty checkLocationId = new LongProperty(ShopExecutionDataStore.class, "checkLocationId");

  public static final Property<java.lang.String> sourceType = new Property<java.lang.String>(ShopExecutionDataStore.class, "sourceType");

  /**
   * synced is typed as Boolean for queries, though the column stores 0 or 1 as INTEGER.
   */
  public static final Property<java.lang.Boolean> synced = new Property<java.lang.Boolean>(ShopExecutionDataStore.class, "synced");

  public static final LongProperty timeStamp = new LongProperty(ShopExecutionDataStore.class, "timeStamp");
}
