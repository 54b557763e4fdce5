/*
 * Moves LocationDataStore objects to and from rows of the LocationDataStore SQLite table for the
 * DBFlow ModelAdapter base class. Writes go through ContentValues (bindToInsertValues, which
 * bindToContentValues extends with the id) or through prepared statements (bindToInsertStatement,
 * which bindToStatement extends with the id). The statement positions must follow the column order
 * of getInsertStatementQuery and getCompiledStatementQuery. loadFromCursor fills a model from a
 * result row. exists and getPrimaryConditionClause find a row by its auto-increment id, and column
 * keys come from LocationDataStore_Table.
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

public final class LocationDataStore_Adapter extends ModelAdapter<LocationDataStore> {
  /**
   * Only the database definition is handed to the superclass; the holder argument is not used
   * here.
   */
  public LocationDataStore_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<LocationDataStore> getModelClass() {
    return LocationDataStore.class;
  }

  @Override
  public final void updateAutoIncrement(LocationDataStore model, Number id) {
    model.setId(id.longValue());
  }

  @Override
  public final Number getAutoIncrementingId(LocationDataStore model) {
    return model.getId();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return LocationDataStore_Table.getAllColumnProperties();
  }

  @Override
  public final void bindToInsertValues(ContentValues values, LocationDataStore model) {
    values.put(LocationDataStore_Table.latitude.getCursorKey(), model.getLatitude());
    values.put(LocationDataStore_Table.longitude.getCursorKey(), model.getLongitude());
    values.put(LocationDataStore_Table.accuracy.getCursorKey(), model.getAccuracy());
    values.put(LocationDataStore_Table.speed.getCursorKey(), model.getSpeed());
    values.put(LocationDataStore_Table.time.getCursorKey(), model.getTime());
    if (model.getProvider() != null) {
      values.put(LocationDataStore_Table.provider.getCursorKey(), model.getProvider());
    } else {
      values.putNull(LocationDataStore_Table.provider.getCursorKey());
    }
    values.put(LocationDataStore_Table.currentTime.getCursorKey(), model.getCurrentTime());
  }

  @Override
  public final void bindToContentValues(ContentValues values, LocationDataStore model) {
    values.put(LocationDataStore_Table.id.getCursorKey(), model.getId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, LocationDataStore model,
      int start) {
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
  public final void bindToStatement(DatabaseStatement statement, LocationDataStore model) {
    statement.bindLong(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void loadFromCursor(Cursor cursor, LocationDataStore model) {
    int index_id = cursor.getColumnIndex("id");
    if (index_id != -1 && !cursor.isNull(index_id)) {
      model.setId(cursor.getLong(index_id));
    } else {
      model.setId(0);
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
  public final boolean exists(LocationDataStore model, DatabaseWrapper wrapper) {
    return model.getId() > 0 && new Select(Method.count()).from(LocationDataStore.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(LocationDataStore model) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(LocationDataStore_Table.id.eq(model.getId()));
    return clause;
  }

  @Override
  public final LocationDataStore newInstance() {
    return new LocationDataStore();
  }

  @Override
  public final BaseProperty getProperty(String name) {
    return LocationDataStore_Table.getProperty(name);
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `LocationDataStore`(`id`,`latitude`,`longitude`,`accuracy`,`speed`,`time`,`provider`,`currentTime`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `LocationDataStore`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`latitude` REAL,`longitude` REAL,`accuracy` REAL,`speed` REAL,`time` INTEGER,`provider` TEXT,`currentTime` INTEGER);";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `LocationDataStore`(`latitude`,`longitude`,`accuracy`,`speed`,`time`,`provider`,`currentTime`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getTableName() {
    return "`LocationDataStore`";
  }
}
