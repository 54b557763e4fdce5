/*
 * Describes the eight columns of the LocationDataStore table as typed DBFlow properties. Their
 * types (long, double, float, String) match how LocationDataStore_Adapter binds and reads each
 * column. getAllColumnProperties lists the properties in table order, and getProperty maps a
 * column name back to its property. PROPERTY_CONVERTER exposes that lookup through the
 * BaseContentProvider converter interface.
 */
package com.synolio.ism.workforceapp.storage.model;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.DoubleProperty;
import com.raizlabs.android.dbflow.sql.language.property.FloatProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class LocationDataStore_Table {
  /**
   * Forwards every name to getProperty, so it shares that method's exception for unknown columns.
   */
  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String name) {
      return LocationDataStore_Table.getProperty(name);
    }
  };

  public static final LongProperty id = new LongProperty(LocationDataStore.class, "id");

  public static final DoubleProperty latitude = new DoubleProperty(LocationDataStore.class, "latitude");

  public static final DoubleProperty longitude = new DoubleProperty(LocationDataStore.class, "longitude");

  /**
   * accuracy and speed are declared as float, while latitude and longitude are double.
   */
  public static final FloatProperty accuracy = new FloatProperty(LocationDataStore.class, "accuracy");

  public static final FloatProperty speed = new FloatProperty(LocationDataStore.class, "speed");

  public static final LongProperty time = new LongProperty(LocationDataStore.class, "time");

  public static final Property<String> provider = new Property<String>(LocationDataStore.class, "provider");

  public static final LongProperty currentTime = new LongProperty(LocationDataStore.class, "currentTime");

  /**
   * The order, id first and currentTime last, matches the column order of the adapter's creation
   * and compiled insert queries; a new array is returned on each call.
   */
  public static final IProperty[] getAllColumnProperties() {
    return new IProperty[]{id,latitude,longitude,accuracy,speed,time,provider,currentTime};
  }

  public static BaseProperty getProperty(String columnName) {
    // quoteIfNeeded wraps a bare name in backticks, so both latitude and `latitude` reach the same
    // case.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`latitude`": {
        return latitude;
      }
      case "`longitude`": {
        return longitude;
      }
      case "`accuracy`": {
        return accuracy;
      }
      case "`speed`": {
        return speed;
      }
      case "`time`": {
        return time;
      }
      case "`provider`": {
        return provider;
      }
      case "`currentTime`": {
        return currentTime;
      }
      // Any name outside these eight columns, including a column of another table, throws rather
      // than returning null.
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
