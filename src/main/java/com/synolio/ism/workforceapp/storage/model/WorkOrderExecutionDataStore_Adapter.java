/*
 * Maps WorkOrderExecutionDataStore objects to and from rows of the SQLite table of the same name,
 * for DBFlow's ModelAdapter base class. Writes go through bindToInsertValues and
 * bindToInsertStatement, which fill the ten non-key columns in one fixed order;
 * bindToContentValues and bindToStatement put the id first and then delegate to them. Reads go
 * through loadFromCursor, which finds each column by name and uses a default when the column is
 * missing or NULL. Column properties and name lookup come from WorkOrderExecutionDataStore_Table.
 * The SQL strings returned at the end must list columns in the same order the bind methods use for
 * placeholder positions.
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

public final class WorkOrderExecutionDataStore_Adapter extends ModelAdapter<WorkOrderExecutionDataStore> {
  public WorkOrderExecutionDataStore_Adapter(DatabaseHolder holder,
      DatabaseDefinition databaseDefinition_) {
    super(databaseDefinition_);
  }

  @Override
  public final Class<WorkOrderExecutionDataStore> getModelClass() {
    return WorkOrderExecutionDataStore.class;
  }

  /**
   * Called once an insert has run, so the row id SQLite assigned is stored on the model as a long;
   * exists and the primary clause depend on that id afterwards.
   */
  @Override
  public final void updateAutoIncrement(WorkOrderExecutionDataStore model, Number id) {
    model.setId(id.longValue());
  }

  @Override
  public final Number getAutoIncrementingId(WorkOrderExecutionDataStore model) {
    return model.getId();
  }

  /**
   * Names the AUTOINCREMENT primary key column from getCreationQuery, which is why
   * getInsertStatementQuery can leave id out and let SQLite pick it.
   */
  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return WorkOrderExecutionDataStore_Table.getAllColumnProperties();
  }

  /**
   * Binds every column except id, so an insert made from these values gets its id from SQLite.
   * Each String column is null-checked and written with putNull when absent; the long and int
   * columns are always written, so an unset value is stored as 0 rather than NULL.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, WorkOrderExecutionDataStore model) {
    values.put(WorkOrderExecutionDataStore_Table.workOrderId.getCursorKey(),  model.getWorkOrderId());
    if (model.getExecutionType() != null) {
      values.put(WorkOrderExecutionDataStore_Table.executionType.getCursorKey(),  model.getExecutionType());
    } else {
      values.putNull(WorkOrderExecutionDataStore_Table.executionType.getCursorKey());
    }
    if (model.getExecutionCode() != null) {
      values.put(WorkOrderExecutionDataStore_Table.executionCode.getCursorKey(),  model.getExecutionCode());
    } else {
      values.putNull(WorkOrderExecutionDataStore_Table.executionCode.getCursorKey());
    }
    values.put(WorkOrderExecutionDataStore_Table.quantity.getCursorKey(),  model.getQuantity());
    if (model.getOperatorId() != null) {
      values.put(WorkOrderExecutionDataStore_Table.operatorId.getCursorKey(),  model.getOperatorId());
    } else {
      values.putNull(WorkOrderExecutionDataStore_Table.operatorId.getCursorKey());
    }
    values.put(WorkOrderExecutionDataStore_Table.userId.getCursorKey(),  model.getUserId());
    if (model.getResult() != null) {
      values.put(WorkOrderExecutionDataStore_Table.result.getCursorKey(),  model.getResult());
    } else {
      values.putNull(WorkOrderExecutionDataStore_Table.result.getCursorKey());
    }
    values.put(WorkOrderExecutionDataStore_Table.locationId.getCursorKey(),  model.getLocationId());
    values.put(WorkOrderExecutionDataStore_Table.timestamp.getCursorKey(),  model.getTimestamp());
    // The INTEGER column holds the boolean as 1 or 0; loadFromCursor reads only 1 back as true.
    values.put(WorkOrderExecutionDataStore_Table.synced.getCursorKey(),  model.synced ? 1 : 0);
  }

  /**
   * Full-row form that includes the id, for writes that must target an existing row; the id goes
   * in first, then the same ten values as an insert.
   */
  @Override
  public final void bindToContentValues(ContentValues values, WorkOrderExecutionDataStore model) {
    values.put(WorkOrderExecutionDataStore_Table.id.getCursorKey(),  model.getId());
    bindToInsertValues(values, model);
  }

  /**
   * Placeholder positions are start+1 through start+10 in the column order of
   * getInsertStatementQuery. With start 0 they fill that query's ten placeholders; with start 1
   * they fill positions 2 to 11 of getCompiledStatementQuery, after the id.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      WorkOrderExecutionDataStore model, int start) {
    statement.bindLong(start + 1 , model.getWorkOrderId());
    if (model.getExecutionType() != null) {
      statement.bindString(start + 2 , model.getExecutionType() );
    } else {
      statement.bindNull(start + 2);
    }
    if (model.getExecutionCode() != null) {
      statement.bindString(start + 3 , model.getExecutionCode() );
    } else {
      statement.bindNull(start + 3);
    }
    statement.bindLong(start + 4 , model.getQuantity());
    if (model.getOperatorId() != null) {
      statement.bindString(start + 5 , model.getOperatorId() );
    } else {
      statement.bindNull(start + 5);
    }
    statement.bindLong(start + 6 , model.getUserId());
    if (model.getResult() != null) {
      statement.bindString(start + 7 , model.getResult() );
    } else {
      statement.bindNull(start + 7);
    }
    statement.bindLong(start + 8 , model.getLocationId());
    statement.bindLong(start + 9 , model.getTimestamp());
    statement.bindLong(start + 10 , model.synced ? 1 : 0);
  }

  /**
   * Puts the id at position 1 and shifts every other column by one, matching the eleven-column
   * getCompiledStatementQuery; for example quantity lands at 1+4=5, the fifth column in that
   * query's list.
   */
  @Override
  public final void bindToStatement(DatabaseStatement statement, WorkOrderExecutionDataStore model) {
    statement.bindLong(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  /**
   * Columns are found by name, so a cursor with a partial projection still loads. A missing column
   * (index -1) or a NULL value gives 0, null or false; a model loaded without the id column
   * therefore has id 0, which exists treats as not saved.
   */
  @Override
  public final void loadFromCursor(Cursor cursor, WorkOrderExecutionDataStore model) {
    int index_id = cursor.getColumnIndex("id");
    if (index_id != -1 && !cursor.isNull(index_id)) {
      model.setId(cursor.getLong(index_id));
    } else {
      model.setId(0l);
    }
    int index_workOrderId = cursor.getColumnIndex("workOrderId");
    if (index_workOrderId != -1 && !cursor.isNull(index_workOrderId)) {
      model.setWorkOrderId(cursor.getLong(index_workOrderId));
    } else {
      model.setWorkOrderId(0l);
    }
    int index_executionType = cursor.getColumnIndex("executionType");
    if (index_executionType != -1 && !cursor.isNull(index_executionType)) {
      model.setExecutionType(cursor.getString(index_executionType));
    } else {
      model.setExecutionType(null);
    }
    int index_executionCode = cursor.getColumnIndex("executionCode");
    if (index_executionCode != -1 && !cursor.isNull(index_executionCode)) {
      model.setExecutionCode(cursor.getString(index_executionCode));
    } else {
      model.setExecutionCode(null);
    }
    int index_quantity = cursor.getColumnIndex("quantity");
    if (index_quantity != -1 && !cursor.isNull(index_quantity)) {
      model.setQuantity(cursor.getInt(index_quantity));
    } else {
      model.setQuantity(0);
    }
    int index_operatorId = cursor.getColumnIndex("operatorId");
    if (index_operatorId != -1 && !cursor.isNull(index_operatorId)) {
      model.setOperatorId(cursor.getString(index_operatorId));
    } else {
      model.setOperatorId(null);
    }
    int index_userId = cursor.getColumnIndex("userId");
    if (index_userId != -1 && !cursor.isNull(index_userId)) {
      model.setUserId(cursor.getLong(index_userId));
    } else {
      model.setUserId(0l);
    }
    int index_result = cursor.getColumnIndex("result");
    if (index_result != -1 && !cursor.isNull(index_result)) {
      model.setResult(cursor.getString(index_result));
    } else {
      model.setResult(null);
    }
    int index_locationId = cursor.getColumnIndex("locationId");
    if (index_locationId != -1 && !cursor.isNull(index_locationId)) {
      model.setLocationId(cursor.getLong(index_locationId));
    } else {
      model.setLocationId(0l);
    }
    int index_timestamp = cursor.getColumnIndex("timestamp");
    if (index_timestamp != -1 && !cursor.isNull(index_timestamp)) {
      model.setTimestamp(cursor.getLong(index_timestamp));
    } else {
      model.setTimestamp(0l);
    }
    int index_synced = cursor.getColumnIndex("synced");
    if (index_synced != -1 && !cursor.isNull(index_synced)) {
      // Only a stored value of exactly 1 reads as true; 0 or any other number, such as 2, reads as
      // false.
      model.synced = cursor.getInt(index_synced) == 1;
    } else {
      model.synced = false;
    }
  }

  /**
   * An id of 0 or less returns false without querying, since such a model has no row id yet.
   * Otherwise it counts rows that match getPrimaryConditionClause and reports whether that count
   * is above zero.
   */
  @Override
  public final boolean exists(WorkOrderExecutionDataStore model, DatabaseWrapper wrapper) {
    return model.getId() > 0 && new Select(Method.count())
    .from(WorkOrderExecutionDataStore.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  /**
   * Identifies a row by its id alone; exists above builds its where clause from this.
   */
  @Override
  public final ConditionGroup getPrimaryConditionClause(WorkOrderExecutionDataStore model) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(WorkOrderExecutionDataStore_Table.id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    // The column order here, in both insert queries and in the bind methods must stay in step, or
    // values are written into the wrong columns.
    return "CREATE TABLE IF NOT EXISTS `WorkOrderExecutionDataStore`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`workOrderId` INTEGER,`executionType` TEXT,`executionCode` TEXT,`quantity` INTEGER,`operatorId` TEXT,`userId` INTEGER,`result` TEXT,`locationId` INTEGER,`timestamp` INTEGER,`synced` INTEGER);";
  }

  @Override
  public final String getInsertStatementQuery() {
    // Leaves out id so SQLite assigns it; the ten placeholders are filled by bindToInsertStatement
    // with start 0.
    return "INSERT INTO `WorkOrderExecutionDataStore`(`workOrderId`,`executionType`,`executionCode`,`quantity`,`operatorId`,`userId`,`result`,`locationId`,`timestamp`,`synced`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Includes id as the first column; the eleven placeholders are filled by bindToStatement.
    return "INSERT INTO `WorkOrderExecutionDataStore`(`id`,`workOrderId`,`executionType`,`executionCode`,`quantity`,`operatorId`,`userId`,`result`,`locationId`,`timestamp`,`synced`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final WorkOrderExecutionDataStore newInstance() {
    return new WorkOrderExecutionDataStore();
  }

  @Override
  public final String getTableName() {
    // Returned with backticks so it can be placed straight into SQL text.
    return "`WorkOrderExecutionDataStore`";
  }

  @Override
  public final BaseProperty getProperty(String name) {
    return WorkOrderExecutionDataStore_Table.getProperty(name);
  }
}
