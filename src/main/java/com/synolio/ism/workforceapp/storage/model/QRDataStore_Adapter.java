/*
 * Maps QRDataStore objects, each holding a code text, a work-order execution id and a timestamp,
 * to the QRDataStore table for DBFlow. It binds fields into ContentValues or prepared statements,
 * fills models from a Cursor and supplies the table SQL. The id is auto-incremented: inserts omit
 * it, updateAutoIncrement writes the generated value back, and exists treats 0 as not yet stored.
 * The timestamp is read and written directly as the model's field, while the other columns go
 * through getters and setters.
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
 * This is generated code. Please do not modify. Work order QR data storage information.
 */
public final class QRDataStore_Adapter extends ModelAdapter<QRDataStore> {
  public QRDataStore_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<QRDataStore> getModelClass() {
    return QRDataStore.class;
  }

  @Override
  public final String getTableName() {
    return "`QRDataStore`";
  }

  @Override
  public final BaseProperty getProperty(String name) {
    return QRDataStore_Table.getProperty(name);
  }

  @Override
  public final void updateAutoIncrement(QRDataStore model, Number id) {
    // Stores the database-generated id on the model after insert so that later updates and exists
    // checks find this row.
    model.setId(id.longValue());
  }

  @Override
  public final Number getAutoIncrementingId(QRDataStore model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return QRDataStore_Table.getAllColumnProperties();
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, QRDataStore model) {
    // id is omitted so the database assigns it; timestamp is bound from the field with no null
    // check, and only code may be NULL.
    contentValues.put(QRDataStore_Table.workOrderExecId.getCursorKey(), model.getWorkOrderExecId());
    contentValues.put(QRDataStore_Table.timestamp.getCursorKey(), model.timestamp);
    if (model.getCode() != null) {
      contentValues.put(QRDataStore_Table.code.getCursorKey(), model.getCode());
    } else {
      contentValues.putNull(QRDataStore_Table.code.getCursorKey());
    }
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, QRDataStore model) {
    // Adds id before the insert columns to give the full set of values.
    contentValues.put(QRDataStore_Table.id.getCursorKey(), model.getId());
    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, QRDataStore model,
      int start) {
    // With start 0 these fill the three slots of getInsertStatementQuery; with start 1 they fill
    // slots 2 to 4 after id.
    statement.bindLong(1 + start, model.getWorkOrderExecId());
    statement.bindLong(2 + start, model.timestamp);
    if (model.getCode() != null) {
      statement.bindString(3 + start, model.getCode());
    } else {
      statement.bindNull( 3 + start);
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, QRDataStore model) {
    // Slot 1 is id, as in getCompiledStatementQuery, so the other columns shift by 1.
    statement.bindLong(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void loadFromCursor(Cursor cursor, QRDataStore model) {
    // Absent or NULL numeric columns load as 0 and an absent or NULL code loads as null, so an id
    // of 0 after loading marks a row without a readable id.
    int index_id = cursor.getColumnIndex("id");
    if(index_id != -1 && !cursor.isNull(index_id)) {
      model.setId(cursor.getLong(index_id));
    } else {
      model.setId(0);
    }
    int index_workOrderExecId = cursor.getColumnIndex("workOrderExecId");
    if(index_workOrderExecId != -1 && !cursor.isNull(index_workOrderExecId)) {
      model.setWorkOrderExecId(cursor.getLong(index_workOrderExecId));
    } else {
      model.setWorkOrderExecId(0);
    }
    int index_timestamp = cursor.getColumnIndex("timestamp");
    if(index_timestamp != -1 && !cursor.isNull(index_timestamp)) {
      model.timestamp = cursor.getLong(index_timestamp);
    } else {
      model.timestamp = 0;
    }
    int index_code = cursor.getColumnIndex("code");
    if(index_code != -1 && !cursor.isNull(index_code)) {
      model.setCode(cursor.getString(index_code));
    } else {
      model.setCode(null);
    }
  }

  @Override
  public final boolean exists(QRDataStore model, DatabaseWrapper wrapper) {
    // Skips the count query when id is 0 or less, since such a model was never inserted; otherwise
    // it counts the rows with this id.
    return model.getId() > 0 && new Select(Method.count())
    .from(QRDataStore.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(QRDataStore model) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(QRDataStore_Table.id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    // Only id is constrained, so several codes can be stored for one workOrderExecId, and
    // duplicate codes are allowed.
    return "CREATE TABLE IF NOT EXISTS `QRDataStore`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`workOrderExecId` INTEGER,`timestamp` INTEGER,`code` TEXT);";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `QRDataStore`(`workOrderExecId`,`timestamp`,`code`) VALUES (?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `QRDataStore`(`id`,`workOrderExecId`,`timestamp`,`code`) VALUES (?,?,?,?)";
  }

  @Override
  public final QRDataStore newInstance() {
    return new QRDataStore();
  }
}
