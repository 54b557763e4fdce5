/*
 * Declares the eight columns of the LocationLoggDataStore table as typed DBFlow properties
 * matching the types that LocationLoggDataStore_Adapter binds and reads. getAllColumnProperties
 * returns them in table order, and getProperty turns a column name back into its property.
 * PROPERTY_CONVERTER makes that lookup available through the BaseContentProvider converter
 * interface. The column names and types are the same as in LocationDataStore_Table, but each
 * property is tied to LocationLoggDataStore.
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

public final class LocationLoggDataStore_Table {
  /**
   * Simply delegates to getProperty, so unknown names throw from here too.
   */
  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String name) {
      return LocationLoggDataStore_Table.getProperty(name);
    }
  };

  public static final LongProperty id = new LongProperty(LocationLoggDataStore.class, "id");

  public static final DoubleProperty latitude = new DoubleProperty(LocationLoggDataStore.class, "latitude");

  public static final DoubleProperty longitude = new DoubleProperty(LocationLoggDataStore.class, "longitude");

  /**
   * These two columns are float properties, unlike the double latitude and longitude.
   */
  public static final FloatProperty accuracy = new FloatProperty(LocationLoggDataStore.class, "accuracy");

  public static final FloatProperty speed = new FloatProperty(LocationLoggDataStore.class, "speed");

  public static final LongProperty time = new LongProperty(LocationLoggDataStore.class, "time");

  public static final Property<String> provider = new Property<String>(LocationLoggDataStore.class, "provider");

  public static final LongProperty currentTime = new LongProperty(LocationLoggDataStore.class, "currentTime");

  /**
   * Lists id through currentTime in the column order of the adapter's creation and compiled insert
   * queries; each call creates a new array.
   */
  public static final IProperty[] getAllColumnProperties() {
    return new IProperty[]{id,latitude,longitude,accuracy,speed,time,provider,currentTime};
  }

  public static BaseProperty getProperty(String columnName) {
    // Quoting beforehand means a caller may pass speed or `speed` and get the same property.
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
      // A name that matches none of the eight columns throws IllegalArgumentException instead of
      // yielding null.
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
