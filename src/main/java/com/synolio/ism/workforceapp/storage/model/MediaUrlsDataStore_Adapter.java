/*
 * Maps MediaUrlsDataStore objects to and from rows of the MediaUrlsDataStore table, which stores a
 * url, a path and a timestamp under an id taken from the model. There is no AUTOINCREMENT: id is
 * an ordinary INTEGER primary key bound along with the other columns. So the insert and compiled
 * queries are the same, and bindToContentValues and bindToStatement simply delegate to the insert
 * variants. Every field is a nullable object, written as SQL NULL when null and read back as null
 * when the column is missing or NULL. Lookups and existence checks key on id.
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
public final class MediaUrlsDataStore_Adapter extends ModelAdapter<MediaUrlsDataStore> {
  public MediaUrlsDataStore_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<MediaUrlsDataStore> getModelClass() {
    return MediaUrlsDataStore.class;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return MediaUrlsDataStore_Table.getAllColumnProperties();
  }

  @Override
  public final void bindToInsertValues(ContentValues values, MediaUrlsDataStore model) {
    // The getters return objects, hence a null check on every column, including id and timestamp.
    if (model.getId() != null) {
      values.put(MediaUrlsDataStore_Table.id.getCursorKey(), model.getId());
    } else {
      values.putNull(MediaUrlsDataStore_Table.id.getCursorKey());
    }
    if (model.getUrl() != null) {
      values.put(MediaUrlsDataStore_Table.url.getCursorKey(), model.getUrl());
    } else {
      values.putNull(MediaUrlsDataStore_Table.url.getCursorKey());
    }
    if (model.getPath() != null) {
      values.put(MediaUrlsDataStore_Table.path.getCursorKey(), model.getPath());
    } else {
      values.putNull(MediaUrlsDataStore_Table.path.getCursorKey());
    }
    if (model.getTimestamp() != null) {
      values.put(MediaUrlsDataStore_Table.timestamp.getCursorKey(), model.getTimestamp());
    } else {
      values.putNull(MediaUrlsDataStore_Table.timestamp.getCursorKey());
    }
  }

  @Override
  public final void bindToContentValues(ContentValues values, MediaUrlsDataStore model) {
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, MediaUrlsDataStore model,
      int start) {
    // Positions start+1 to start+4 follow the id, url, path, timestamp column order of the insert
    // query.
    if (model.getId() != null) {
      statement.bindLong(start + 1, model.getId());
    } else {
      statement.bindNull(start + 1);
    }
    if (model.getUrl() != null) {
      statement.bindString(start + 2, model.getUrl());
    } else {
      statement.bindNull(start + 2);
    }
    if (model.getPath() != null) {
      statement.bindString(start + 3, model.getPath());
    } else {
      statement.bindNull(start + 3);
    }
    if (model.getTimestamp() != null) {
      statement.bindLong(start + 4, model.getTimestamp());
    } else {
      statement.bindNull(start + 4);
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, MediaUrlsDataStore model) {
    // Start 0 puts id on placeholder 1 and timestamp on 4; no separate id binding is needed
    // because the insert binding already includes it.
    bindToInsertStatement(statement, model, 0);
  }

  @Override
  public final void loadFromCursor(Cursor cursor, MediaUrlsDataStore model) {
    // A column missing from the cursor (index -1) or holding NULL sets the field to null rather
    // than 0, so the model does not tell the two cases apart.
    int index_id = cursor.getColumnIndex("id");
    if(index_id != -1 && !cursor.isNull(index_id)) {
      model.setId(cursor.getLong(index_id));
    } else {
      model.setId(null);
    }
    int index_url = cursor.getColumnIndex("url");
    if(index_url != -1 && !cursor.isNull(index_url)) {
      model.setUrl(cursor.getString(index_url));
    } else {
      model.setUrl(null);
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
      model.setTimestamp(null);
    }
  }

  @Override
  public final boolean exists(MediaUrlsDataStore model, DatabaseWrapper wrapper) {
    // There is no id guard here, so each call runs a COUNT query.
    return new Select(Method.count()).from(MediaUrlsDataStore.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(MediaUrlsDataStore model) {
    ConditionGroup clause = ConditionGroup.clause();
    // Matches on id alone, the table's single primary-key column.
    clause.and(MediaUrlsDataStore_Table.id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `MediaUrlsDataStore`(`id`,`url`,`path`,`timestamp`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Identical to getInsertStatementQuery because id is bound from the model rather than
    // generated.
    return "INSERT INTO `MediaUrlsDataStore`(`id`,`url`,`path`,`timestamp`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // Declares id as the primary key without AUTOINCREMENT; url, path and timestamp are nullable.
    return "CREATE TABLE IF NOT EXISTS `MediaUrlsDataStore`(`id` INTEGER,`url` TEXT,`path` TEXT,`timestamp` INTEGER, PRIMARY KEY(`id`));";
  }

  @Override
  public final String getTableName() {
    return "`MediaUrlsDataStore`";
  }

  @Override
  public final MediaUrlsDataStore newInstance() {
    return new MediaUrlsDataStore();
  }

  @Override
  public final BaseProperty getProperty(String name) {
    return MediaUrlsDataStore_Table.getProperty(name);
  }
}
