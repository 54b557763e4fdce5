/*
 * Maps MediaWorkOrderDataStore objects to the MediaWorkOrderDataStore table for DBFlow: it writes
 * fields into ContentValues or prepared statements, fills models from a Cursor and supplies the
 * table's SQL. Inserts leave out id so SQLite's AUTOINCREMENT picks it, and updateAutoIncrement
 * copies that number back into the model. Column lookups are handed to
 * MediaWorkOrderDataStore_Table, and exists relies on the id staying 0 until the row is stored.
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
 * This is generated code. Please do not modify. Table to link media with work order .
 */
public final class MediaWorkOrderDataStore_Adapter extends ModelAdapter<MediaWorkOrderDataStore> {
  public MediaWorkOrderDataStore_Adapter(DatabaseHolder holder,
      DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<MediaWorkOrderDataStore> getModelClass() {
    return MediaWorkOrderDataStore.class;
  }

  @Override
  public final String getTableName() {
    return "`MediaWorkOrderDataStore`";
  }

  @Override
  public final BaseProperty getProperty(String name) {
    return MediaWorkOrderDataStore_Table.getProperty(name);
  }

  @Override
  public final void updateAutoIncrement(MediaWorkOrderDataStore model, Number id) {
    // Writes the generated row id into the model so that later updates, deletes and exists checks
    // match the stored row.
    model.setId(id.longValue());
  }

  @Override
  public final Number getAutoIncrementingId(MediaWorkOrderDataStore model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return MediaWorkOrderDataStore_Table.getAllColumnProperties();
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, MediaWorkOrderDataStore model) {
    contentValues.put(MediaWorkOrderDataStore_Table.idWorkOrderExecution.getCursorKey(), model.getIdWorkOrderExecution());
    contentValues.put(MediaWorkOrderDataStore_Table.idMedia.getCursorKey(), model.getIdMedia());
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues,
      MediaWorkOrderDataStore model) {
    contentValues.put(MediaWorkOrderDataStore_Table.id.getCursorKey(), model.getId());
    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      MediaWorkOrderDataStore model, int start) {
    // Placeholder positions are shifted by start: with 0 the values fill the two slots of
    // getInsertStatementQuery, and with 1 they fill slots 2 and 3 after id.
    statement.bindLong(1 + start, model.getIdWorkOrderExecution());
    statement.bindLong(2 + start, model.getIdMedia());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, MediaWorkOrderDataStore model) {
    // Puts id in slot 1 to match the column order of getCompiledStatementQuery, then shifts the
    // other two columns by 1.
    statement.bindLong(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void loadFromCursor(Cursor cursor, MediaWorkOrderDataStore model) {
    // A column that is absent from the cursor (index -1) or NULL becomes 0, so partial projections
    // load without throwing.
    int index_id = cursor.getColumnIndex("id");
    if(index_id != -1 && !cursor.isNull(index_id)) {
      model.setId(cursor.getLong(index_id));
    } else {
      model.setId(0);
    }
    int index_idWorkOrderExecution = cursor.getColumnIndex("idWorkOrderExecution");
    if(index_idWorkOrderExecution != -1 && !cursor.isNull(index_idWorkOrderExecution)) {
      model.setIdWorkOrderExecution(cursor.getLong(index_idWorkOrderExecution));
    } else {
      model.setIdWorkOrderExecution(0);
    }
    int index_idMedia = cursor.getColumnIndex("idMedia");
    if(index_idMedia != -1 && !cursor.isNull(index_idMedia)) {
      model.setIdMedia(cursor.getLong(index_idMedia));
    } else {
      model.setIdMedia(0);
    }
  }

  @Override
  public final boolean exists(MediaWorkOrderDataStore model, DatabaseWrapper wrapper) {
    // An id of 0 or less means the model was never inserted, so the count query is skipped;
    // otherwise it counts the rows with this id.
    return model.getId() > 0 && new Select(Method.count())
    .from(MediaWorkOrderDataStore.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(MediaWorkOrderDataStore model) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(MediaWorkOrderDataStore_Table.id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    // Only id has a constraint, so the same media and work-order pair can be stored more than
    // once.
    return "CREATE TABLE IF NOT EXISTS `MediaWorkOrderDataStore`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`idWorkOrderExecution` INTEGER,`idMedia` INTEGER);";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `MediaWorkOrderDataStore`(`idWorkOrderExecution`,`idMedia`) VALUES (?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Unlike the insert query, this one includes id, matching bindToStatement.
    return "INSERT INTO `MediaWorkOrderDataStore`(`id`,`idWorkOrderExecution`,`idMedia`) VALUES (?,?,?)";
  }

  @Override
  public final MediaWorkOrderDataStore newInstance() {
    return new MediaWorkOrderDataStore();
  }
}
