/*
 * Maps MediaDataStore objects to and from rows of the MediaDataStore SQLite table for DBFlow's
 * ModelAdapter machinery. Writes go through bindToInsertValues and bindToInsertStatement, which
 * cover every column except id. The id-including variants, bindToContentValues and
 * bindToStatement, prepend id and then delegate to them. Reads go through loadFromCursor, which
 * looks each column up by name and falls back to 0, false or null. The id column is AUTOINCREMENT,
 * so inserts leave it out and the assigned key is written back through updateAutoIncrement; exists
 * and getPrimaryConditionClause both key on that id.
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

/**
 * This is generated code. Please do not modify
 */
public final class MediaDataStore_Adapter extends ModelAdapter<MediaDataStore> {
  public MediaDataStore_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<MediaDataStore> getModelClass() {
    return MediaDataStore.class;
  }

  @Override
  public final void updateAutoIncrement(MediaDataStore model, Number id) {
    // Receives the row id SQLite assigned after an insert that omitted id; longValue() narrows
    // whatever Number type is passed to the model's long id.
    model.setId(id.longValue());
  }

  @Override
  public final Number getAutoIncrementingId(MediaDataStore model) {
    return model.getId();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return MediaDataStore_Table.getAllColumnProperties();
  }

  @Override
  public final void bindToInsertValues(ContentValues values, MediaDataStore model) {
    // A null string is written as SQL NULL explicitly, and loadFromCursor turns NULL back into
    // null, so the value round-trips.
    if (model.getPath() != null) {
      values.put(MediaDataStore_Table.path.getCursorKey(), model.getPath());
    } else {
      values.putNull(MediaDataStore_Table.path.getCursorKey());
    }
    values.put(MediaDataStore_Table.timestamp.getCursorKey(), model.getTimestamp());
    values.put(MediaDataStore_Table.locationId.getCursorKey(), model.getLocationId());
    // The boolean is stored as INTEGER 1 or 0, since the column is declared INTEGER.
    values.put(MediaDataStore_Table.synced.getCursorKey(), model.synced ? 1 : 0);
    if (model.url != null) {
      values.put(MediaDataStore_Table.url.getCursorKey(), model.url);
    } else {
      values.putNull(MediaDataStore_Table.url.getCursorKey());
    }
    values.put(MediaDataStore_Table.timestampLastTry.getCursorKey(), model.getTimestampLastTry());
    if (model.getLastSendError() != null) {
      values.put(MediaDataStore_Table.lastSendError.getCursorKey(), model.getLastSendError());
    } else {
      values.putNull(MediaDataStore_Table.lastSendError.getCursorKey());
    }
  }

  @Override
  public final void bindToContentValues(ContentValues values, MediaDataStore model) {
    values.put(MediaDataStore_Table.id.getCursorKey(), model.getId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, MediaDataStore model,
      int start) {
    // Positions are start+1 through start+7, in the column order of getInsertStatementQuery; with
    // start 0, path lands on placeholder 1 and lastSendError on placeholder 7.
    if (model.getPath() != null) {
      statement.bindString(start + 1, model.getPath());
    } else {
      statement.bindNull(start + 1);
    }
    statement.bindLong(start + 2, model.getTimestamp());
    statement.bindLong(start + 3, model.getLocationId());
    statement.bindLong(start + 4, model.synced ? 1L : 0L);
    if (model.url != null) {
      statement.bindString(start + 5, model.url);
    } else {
      statement.bindNull(start + 5);
    }
    statement.bindLong(start + 6, model.getTimestampLastTry());
    if (model.getLastSendError() != null) {
      statement.bindString(start + 7, model.getLastSendError());
    } else {
      statement.bindNull(start + 7);
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, MediaDataStore model) {
    // Placeholder 1 of getCompiledStatementQuery is id, so the rest are bound with start 1,
    // putting path at 2 and lastSendError at 8 to fill all eight placeholders.
    statement.bindLong(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void loadFromCursor(Cursor cursor, MediaDataStore model) {
    // getColumnIndex returns -1 when the cursor lacks the column; that case and a NULL value both
    // reset the field to a default, so every field is overwritten and a reused model keeps nothing
    // from a previous row.
    int index_id = cursor.getColumnIndex("id");
    if(index_id != -1 && !cursor.isNull(index_id)) {
      model.setId(cursor.getLong(index_id));
    } else {
      model.setId(0);
    }
    int index_path = cursor.getColumnIndex("path");
    if(index_path != -1 && !cursor.isNull(index_path)) {
      model.setPath(cursor.getString(index_path));
    } else {
      model.setPath(null);
    }
    int index_timestamp = cursor.getColumnIndex("timestamp");
    if(index_timestamp != -1 && !cursor.isNull(index_timestamp)) {
      model.setTimestamp(cursor.getLong(index_timestamp));
    } else {
      model.setTimestamp(0);
    }
    int index_locationId = cursor.getColumnIndex("locationId");
    if(index_locationId != -1 && !cursor.isNull(index_locationId)) {
      model.setLocationId(cursor.getLong(index_locationId));
    } else {
      model.setLocationId(0);
    }
    int index_synced = cursor.getColumnIndex("synced");
    if(index_synced != -1 && !cursor.isNull(index_synced)) {
      // Only the stored value 1 reads as true; 0, or any other integer such as 2, reads as false.
      model.synced = cursor.getInt(index_synced) == 1;
    } else {
      model.synced = false;
    }
    int index_url = cursor.getColumnIndex("url");
    if(index_url != -1 && !cursor.isNull(index_url)) {
      model.url = cursor.getString(index_url);
    } else {
      model.url = null;
    }
    int index_timestampLastTry = cursor.getColumnIndex("timestampLastTry");
    if(index_timestampLastTry != -1 && !cursor.isNull(index_timestampLastTry)) {
      model.setTimestampLastTry(cursor.getLong(index_timestampLastTry));
    } else {
      model.setTimestampLastTry(0);
    }
    int index_lastSendError = cursor.getColumnIndex("lastSendError");
    if(index_lastSendError != -1 && !cursor.isNull(index_lastSendError)) {
      model.setLastSendError(cursor.getString(index_lastSendError));
    } else {
      model.setLastSendError(null);
    }
  }

  @Override
  public final boolean exists(MediaDataStore model, DatabaseWrapper wrapper) {
    // An id of 0 or below returns false without touching the database; otherwise one COUNT query
    // on the id decides.
    return model.getId() > 0 && new Select(Method.count()).from(MediaDataStore.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(MediaDataStore model) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(MediaDataStore_Table.id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getInsertStatementQuery() {
    // Leaves out id so AUTOINCREMENT picks it; its seven placeholders match bindToInsertStatement
    // with start 0.
    return "INSERT INTO `MediaDataStore`(`path`,`timestamp`,`locationId`,`synced`,`url`,`timestampLastTry`,`lastSendError`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Pairs with bindToStatement; eight placeholders with id first, for when the model's own id is
    // written.
    return "INSERT INTO `MediaDataStore`(`id`,`path`,`timestamp`,`locationId`,`synced`,`url`,`timestampLastTry`,`lastSendError`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `MediaDataStore`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`path` TEXT,`timestamp` INTEGER,`locationId` INTEGER,`synced` INTEGER,`url` TEXT,`timestampLastTry` INTEGER,`lastSendError` TEXT);";
  }

  @Override
  public final String getTableName() {
    // Returned already quoted with backticks, ready to embed in SQL.
    return "`MediaDataStore`";
  }

  @Override
  public final MediaDataStore newInstance() {
    return new MediaDataStore();
  }

  @Override
  public final BaseProperty getProperty(String name) {
    return MediaDataStore_Table.getProperty(name);
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }
}
