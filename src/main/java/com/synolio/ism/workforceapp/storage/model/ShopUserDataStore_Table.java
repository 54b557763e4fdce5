/*
 * Holds the column properties of the ShopUserDataStore table and resolves a column name to its
 * property, which the adapter uses for binding keys, the id condition and name lookups.
 */
package com.synolio.ism.workforceapp.storage.model;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

/** TableInfo for ShopUserDataStore */
public final class ShopUserDataStore_Table {
  /** Returns all column properties of this table */
  @SuppressWarnings("unchecked")
  public static final IProperty[] getAllColumnProperties() {
    // Builds a new array on each call, in the same id, idShop, idUser order as the creation query.
    return new IProperty[] { id,idShop,idUser };
  }
  
  /** Converter class for this table */
  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String columnName) {
      // Delegates to getProperty, so a content provider that passes an unknown column name gets
      // the same exception.
      return getProperty(columnName);
    }
  };
  
  /** Primary column */
  public static final Property<Long> id = new Property<Long>(ShopUserDataStore.class, "id");
  
  /** Column */
  public static final Property<Long> idShop = new Property<Long>(ShopUserDataStore.class, "idShop");
  
  /** Column */
  public static final Property<Long> idUser = new Property<Long>(ShopUserDataStore.class, "idUser");
  
  /** Looks up a column property by its (optionally quoted) name */
  public static BaseProperty getProperty(String columnName) {
    // Wraps a bare name in backticks if needed, so both id and `id` reach the cases below;
    // matching is case-sensitive.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`":  return id;
      case "`idShop`":  return idShop;
      case "`idUser`":  return idUser;
      // Any name outside the three columns, including a known name in another letter case, fails
      // here instead of returning null.
      default: throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }
}
