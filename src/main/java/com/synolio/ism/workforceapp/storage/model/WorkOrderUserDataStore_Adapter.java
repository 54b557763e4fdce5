/*
 * Maps WorkOrderUserDataStore objects to and from a SQLite table for DBFlow, storing a work order
 * id, a user id and a direct-assignment flag under an autoincrement id. Binding comes in pairs:
 * the insert variants write only workOrderId, userId and directAssignment, and the full variants
 * write id first and then delegate to the insert variant. The binding order must therefore match
 * the column lists in the two INSERT query strings. loadFromCursor reads values back by column
 * name, and exists and getPrimaryConditionClause both key on id.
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

public final class WorkOrderUserDataStore_Adapter extends ModelAdapter<WorkOrderUserDataStore> {
  public WorkOrderUserDataStore_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<WorkOrderUserDataStore> getModelClass() {
    return WorkOrderUserDataStore.class;
  }

  /**
   * DBFlow calls this after an insert to copy the generated row id into the model; longValue turns
   * whatever Number type arrives into the long the model stores.
   */
  @Override
  public final void updateAutoIncrement(WorkOrderUserDataStore model, Number id) {
    model.setId(id.longValue());
  }

  @Override
  public final Number getAutoIncrementingId(WorkOrderUserDataStore model) {
    return model.getId();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return WorkOrderUserDataStore_Table.getAllColumnProperties();
  }

  @Override
  public final void bindToInsertValues(ContentValues values, WorkOrderUserDataStore model) {

    // Nullable ids are written as SQL NULL rather than unboxed, since unboxing a null Long would
    // throw a NullPointerException.
    if (model.getWorkOrderId() != null) {
      values.put(WorkOrderUserDataStore_Table.workOrderId.getCursorKey(), model.getWorkOrderId());
    } else {
      values.putNull(WorkOrderUserDataStore_Table.workOrderId.getCursorKey());
    }

    if (model.getUserId() != null) {
      values.put(WorkOrderUserDataStore_Table.userId.getCursorKey(), model.getUserId());
    } else {
      values.putNull(WorkOrderUserDataStore_Table.userId.getCursorKey());
    }

    // The boolean is stored as an integer, 1 for true and 0 for false, to fit the INTEGER column.
    values.put(WorkOrderUserDataStore_Table.directAssignment.getCursorKey(), model.isDirectAssignment() ? 1 : 0);
  }

  @Override
  public final void bindToContentValues(ContentValues values, WorkOrderUserDataStore model) {
    if (model.getId() != null) {
      values.put(WorkOrderUserDataStore_Table.id.getCursorKey(), model.getId());
    } else {
      values.putNull(WorkOrderUserDataStore_Table.id.getCursorKey());
    }
    // The id key is put first and the three shared columns are added after it, so the result holds
    // all four columns.
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, WorkOrderUserDataStore model, int start) {

    if (model.getWorkOrderId() != null) {
      // Positions are offset by start: with start 0 they fill placeholders 1, 2 and 3 of
      // getInsertStatementQuery, and with start 1 they fill 2, 3 and 4 after the id.
      statement.bindLong(1 + start, model.getWorkOrderId());
    } else {
      statement.bindNull(1 + start);
    }

    if (model.getUserId() != null) {
      statement.bindLong(2 + start, model.getUserId());
    } else {
      statement.bindNull(2 + start);
    }

    statement.bindLong(3 + start, model.isDirectAssignment() ? 1 : 0);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, WorkOrderUserDataStore model) {
    if (model.getId() != null) {
      statement.bindLong(1, model.getId());
    } else {
      statement.bindNull(1);
    }
    // Passing 1 shifts the insert bindings past the id placeholder, so the four parameters of
    // getCompiledStatementQuery are filled in the order id, workOrderId, userId, directAssignment.
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void loadFromCursor(Cursor cursor, WorkOrderUserDataStore model) {

    // A column absent from the cursor gives index -1 and is handled like SQL NULL, so a partial
    // projection leaves the field null instead of failing.
    int index_id = cursor.getColumnIndex("id");
    if (index_id != -1 && !cursor.isNull(index_id)) {
      model.setId(cursor.getLong(index_id));
    } else {
      model.setId(null);
    }

    int index_workOrderId = cursor.getColumnIndex("workOrderId");
    if (index_workOrderId != -1 && !cursor.isNull(index_workOrderId)) {
      model.setWorkOrderId(cursor.getLong(index_workOrderId));
    } else {
      model.setWorkOrderId(null);
    }

    int index_userId = cursor.getColumnIndex("userId");
    if (index_userId != -1 && !cursor.isNull(index_userId)) {
      model.setUserId(cursor.getLong(index_userId));
    } else {
      model.setUserId(null);
    }

    int index_directAssignment = cursor.getColumnIndex("directAssignment");
    // Only the stored value 1 reads as true; any other integer, NULL or a missing column gives
    // false, so a stored 2 becomes false.
    if (index_directAssignment != -1 && !cursor.isNull(index_directAssignment)) {
      model.setDirectAssignment(cursor.getInt(index_directAssignment) == 1);
    } else {
      model.setDirectAssignment(false);
    }
  }

  @Override
  public final boolean exists(WorkOrderUserDataStore model, DatabaseWrapper wrapper) {
    // A null or positive id goes on to the query, while a zero or negative id returns false
    // without querying; the query counts rows with the model's id and reports true when the count
    // is above zero.
    return ((model.getId() != null && model.getId() > 0)
    || (model.getId() == null))
    && new Select(Method.count()).from(WorkOrderUserDataStore.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(WorkOrderUserDataStore model) {
    ConditionGroup clause = ConditionGroup.clause();
    // The key is the single id column, so any lookup built from this clause matches by id alone.
    clause.and(WorkOrderUserDataStore_Table.id.eq(model.getId()));
    return clause;
  }

  @Override
  public final WorkOrderUserDataStore newInstance() {
    return new WorkOrderUserDataStore();
  }

  @Override
  public final BaseProperty getProperty(String name) {
    return WorkOrderUserDataStore_Table.getProperty(name);
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // This statement includes id and pairs with bindToStatement; getInsertStatementQuery leaves id
    // out so SQLite assigns it, and pairs with bindToInsertStatement.
    return "INSERT INTO `WorkOrderUserDataStore`(`id`,`workOrderId`,`userId`,`directAssignment`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // AUTOINCREMENT has SQLite generate the ids; the other three columns carry no constraints, so
    // NULLs and repeated work order and user pairs are accepted.
    return "CREATE TABLE IF NOT EXISTS `WorkOrderUserDataStore`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`workOrderId` INTEGER,`userId` INTEGER,`directAssignment` INTEGER);";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `WorkOrderUserDataStore`(`workOrderId`,`userId`,`directAssignment`) VALUES (?,?,?)";
  }

  @Override
  public final String getTableName() {
    // The name is returned with backticks, the same quoting used in the query strings.
    return "`WorkOrderUserDataStore`";
  }
}
