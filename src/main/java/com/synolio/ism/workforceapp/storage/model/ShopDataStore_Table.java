/*
 * Holds one typed Property per column of the ShopDataStore table, plus lookups that the adapter
 * and content-provider code use to resolve a column name or list all columns. Both lookups go
 * through the same 13 static fields, so a column added here must also appear in the array, in the
 * switch and in the adapter's SQL strings.
 */
package com.synolio.ism.workforceapp.storage.model;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class ShopDataStore_Table {
  /**
   * Lets name-based callers, such as a content provider, resolve a column through getProperty. An
   * unknown name therefore throws instead of returning null.
   */
  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String propertyName) {
      return ShopDataStore_Table.getProperty(propertyName);
    }
  };

  /**
   * Typed Long, since the primary key may be null before SQLite assigns it.
   */
  public static final Property<Long> id = new Property<Long>(ShopDataStore.class, "id");

  public static final Property<String> countryExtId = new Property<String>(ShopDataStore.class, "countryExtId");

  public static final Property<String> retailerExtId = new Property<String>(ShopDataStore.class, "retailerExtId");

  public static final Property<String> description = new Property<String>(ShopDataStore.class, "description");

  public static final Property<String> address = new Property<String>(ShopDataStore.class, "address");

  public static final Property<String> city = new Property<String>(ShopDataStore.class, "city");

  public static final Property<String> province = new Property<String>(ShopDataStore.class, "province");

  public static final Property<String> region = new Property<String>(ShopDataStore.class, "region");

  public static final Property<String> country = new Property<String>(ShopDataStore.class, "country");

  public static final Property<String> zone = new Property<String>(ShopDataStore.class, "zone");

  public static final Property<Double> latitude = new Property<Double>(ShopDataStore.class, "latitude");

  public static final Property<Double> longitude = new Property<Double>(ShopDataStore.class, "longitude");

  public static final Property<String> brand = new Property<String>(ShopDataStore.class, "brand");

  /**
   * A new array is built on each call, so a caller that changes the returned array does not affect
   * other callers. The order (id first, brand last) is the column order used for insert binding.
   */
  public static final IProperty[] getAllColumnProperties() {
    return new IProperty[]{id,countryExtId,retailerExtId,description,address,city,province,region,country,zone,latitude,longitude,brand};
  }

  public static BaseProperty getProperty(String columnName) {
    // Quoting first lets callers pass a bare name: "city" becomes "`city`" and matches the case
    // below.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    // Matching is exact string comparison, so differences in case, such as "City", fall through to
    // the exception.
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`countryExtId`": {
        return countryExtId;
      }
      case "`retailerExtId`": {
        return retailerExtId;
      }
      case "`description`": {
        return description;
      }
      case "`address`": {
        return address;
      }
      case "`city`": {
        return city;
      }
      case "`province`": {
        return province;
      }
      case "`region`": {
        return region;
      }
      case "`country`": {
        return country;
      }
      case "`zone`": {
        return zone;
      }
      case "`latitude`": {
        return latitude;
      }
      case "`longitude`": {
        return longitude;
      }
      case "`brand`": {
        return brand;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
