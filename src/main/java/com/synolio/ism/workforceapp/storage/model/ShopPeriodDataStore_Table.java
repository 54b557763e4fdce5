/*
 * Holds the Long column properties of the ShopPeriodDataStore table and maps column names to them,
 * for the adapter and for content-provider lookups through PROPERTY_CONVERTER.
 */
package com.synolio.ism.workforceapp.storage.model;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class ShopPeriodDataStore_Table {
  public static final IProperty[] getAllColumnProperties() {
    // Returns a new array on each call, in table column order id, idPeriod, idShop, level.
    return new IProperty[]{id,idPeriod,idShop,level};
  }

  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String name) {
      return getProperty(name);
    }
  };


  public static BaseProperty getProperty(String columnName) {
    // Quoting first lets "level" and "`level`" both match. Any other name, including one differing
    // in letter case, throws IllegalArgumentException.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`level`":{
        return level;
      }
      case "`id`":{
        return id;
      }
      case "`idPeriod`":{
        return idPeriod;
      }
      case "`idShop`":{
        return idShop;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  /**
   * All four columns, id included, are generic Long properties, matching the model's nullable Long
   * fields.
   */
  public static final Property<java.lang.Long> id = new Property<java.lang.Long>(ShopPeriodDataStore.class, "id");

  public static final Property<java.lang.Long> idPeriod = new Property<java.lang.Long>(ShopPeriodDataStore.class, "idPeriod");

  public static final Property<java.lang.Long> idShop = new Property<java.lang.Long>(ShopPeriodDataStore.class, "idShop");

  public static final Property<java.lang.Long> level = new Property<java.lang.Long>(ShopPeriodDataStore.class, "level");
}
