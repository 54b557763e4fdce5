/*
 * Moves LocationLoggDataStore objects to and from rows of their own SQLite table for DBFlow's
 * ModelAdapter. The column set and layout are the same as for LocationDataStore, but the id is
 * read and written through the model's id field instead of accessors. ContentValues writes use
 * bindToInsertValues, which bindToContentValues extends with the id. Statement writes use
 * bindToInsertStatement, which bindToStatement extends with the id, and their positions must
 * follow getInsertStatementQuery and getCompiledStatementQuery. loadFromCursor rebuilds a model
 * from a row, and exists uses the id clause from getPrimaryConditionClause.
 */
package com.synolio.ism.workforceapp.storage.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public final class LocationLoggDataStore_Adapter extends ModelAdapter<LocationLoggDataStore> {
  /**
   * Passes only the database definition on to the superclass; holder plays no part in this
   * adapter.
   */
  public LocationLoggDataStore_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<LocationLoggDataStore> getModelClass() {
    return LocationLoggDataStore.class;
  }

  @Override
  public final void updateAutoIncrement(LocationLoggDataStore model, Number id) {
    model.id = id.longValue();
  }

  @Override
  public final Number getAutoIncrementingId(LocationLoggDataStore model) {
    return model.id;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return LocationLoggDataStore_Table.getAllColumnProperties();
  }

  @Override
  public final void bindToInsertValues(ContentValues values, LocationLoggDataStore model) {
    values.put(LocationLoggDataStore_Table.latitude.getCursorKey(), model.getLatitude());
    values.put(LocationLoggDataStore_Table.longitude.getCursorKey(), model.getLongitude());
    values.put(LocationLoggDataStore_Table.accuracy.getCursorKey(), model.getAccuracy());
    values.put(LocationLoggDataStore_Table.speed.getCursorKey(), model.getSpeed());
    values.put(LocationLoggDataStore_Table.time.getCursorKey(), model.getTime());
    if (model.getProvider() != null) {
      values.put(LocationLoggDataStore_Table.provider.getCursorKey(), model.getProvider());
    } else {
      values.putNull(LocationLoggDataStore_Table.provider.getCursorKey());
    }
    values.put(LocationLoggDataStore_Table.currentTime.getCursorKey(), model.getCurrentTime());
  }

  @Override
  public final void bindToContentValues(ContentValues values, LocationLoggDataStore model) {
    values.put(LocationLoggDataStore_Table.id.getCursorKey(), model.id);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      LocationLoggDataStore model, int start) {
    statement.bindDouble(start + 1, model.getLatitude());
    statement.bindDouble(start + 2, model.getLongitude());
    statement.bindDouble(start + 3, model.getAccuracy());
    statement.bindDouble(start + 4, model.getSpeed());
    statement.bindLong(start + 5, model.getTime());
    if (model.getProvider() != null) {
      statement.bindString(start + 6, model.getProvider());
    } else {
      statement.bindNull(start + 6);
    }
    statement.bindLong(start + 7, model.getCurrentTime());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, LocationLoggDataStore model) {
    statement.bindLong(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void loadFromCursor(Cursor cursor, LocationLoggDataStore model) {
    int index_id = cursor.getColumnIndex("id");
    if (index_id != -1 && !cursor.isNull(index_id)) {
      model.id = cursor.getLong(index_id);
    } else {
      model.id = 0;
    }
    int index_latitude = cursor.getColumnIndex("latitude");
    if (index_latitude != -1 && !cursor.isNull(index_latitude)) {
      model.setLatitude(cursor.getDouble(index_latitude));
    } else {
      model.setLatitude(0);
    }
    int index_longitude = cursor.getColumnIndex("longitude");
    if (index_longitude != -1 && !cursor.isNull(index_longitude)) {
      model.setLongitude(cursor.getDouble(index_longitude));
    } else {
      model.setLongitude(0);
    }
    int index_accuracy = cursor.getColumnIndex("accuracy");
    if (index_accuracy != -1 && !cursor.isNull(index_accuracy)) {
      model.setAccuracy(cursor.getFloat(index_accuracy));
    } else {
      model.setAccuracy(0);
    }
    int index_speed = cursor.getColumnIndex("speed");
    if (index_speed != -1 && !cursor.isNull(index_speed)) {
      model.setSpeed(cursor.getFloat(index_speed));
    } else {
      model.setSpeed(0);
    }
    int index_time = cursor.getColumnIndex("time");
    if (index_time != -1 && !cursor.isNull(index_time)) {
      model.setTime(cursor.getLong(index_time));
    } else {
      model.setTime(0);
    }
    int index_provider = cursor.getColumnIndex("provider");
    if (index_provider != -1 && !cursor.isNull(index_provider)) {
      model.setProvider(cursor.getString(index_provider));
    } else {
      model.setProvider(null);
    }
    int index_currentTime = cursor.getColumnIndex("currentTime");
    if (index_currentTime != -1 && !cursor.isNull(index_currentTime)) {
      model.setCurrentTime(cursor.getLong(index_currentTime));
    } else {
      model.setCurrentTime(0);
    }
  }

  @Override
  public final boolean exists(LocationLoggDataStore model, DatabaseWrapper wrapper) {
    return model.id > 0 && new Select(Method.count()).from(LocationLoggDataStore.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(LocationLoggDataStore model) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(LocationLoggDataStore_Table.id.eq(model.id));
    return clause;
  }

  @Override
  public final LocationLoggDataStore newInstance() {
    return new LocationLoggDataStore();
  }

  @Override
  public final BaseProperty getProperty(String name) {
    return LocationLoggDataStore_Table.getProperty(name);
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `LocationLoggDataStore`(`id`,`latitude`,`longitude`,`accuracy`,`speed`,`time`,`provider`,`currentTime`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `LocationLoggDataStore`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`latitude` REAL,`longitude` REAL,`accuracy` REAL,`speed` REAL,`time` INTEGER,`provider` TEXT,`currentTime` INTEGER);";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `LocationLoggDataStore`(`latitude`,`longitude`,`accuracy`,`speed`,`time`,`provider`,`currentTime`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getTableName() {
    return "`LocationLoggDataStore`";
  }
}
