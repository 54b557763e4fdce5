/*
 * Maps RevisionDateDataStore objects to and from a table whose id column is assigned by SQLite
 * autoincrement. There are two write paths. The insert path (bindToInsertValues,
 * bindToInsertStatement, getInsertStatementQuery) leaves id out so the database picks it. The full
 * path (bindToContentValues, bindToStatement, getCompiledStatementQuery) writes id first. After an
 * insert the new id is written back through updateAutoIncrement, and exists treats an id of 0 or
 * less as not stored.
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

public final class RevisionDateDataStore_Adapter extends ModelAdapter<RevisionDateDataStore> {
  public RevisionDateDataStore_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<RevisionDateDataStore> getModelClass() {
    return RevisionDateDataStore.class;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return RevisionDateDataStore_Table.getAllColumnProperties();
  }

  @Override
  public final String getTableName() {
    return "`RevisionDateDataStore`";
  }

  @Override
  public final void bindToInsertValues(ContentValues values,
      RevisionDateDataStore model) {
    values.put(RevisionDateDataStore_Table.date.getCursorKey(),model.getDate());
    values.put(RevisionDateDataStore_Table.workOrderId.getCursorKey(),model.getWorkOrderId());
  }

  @Override
  public final void bindToContentValues(ContentValues values,
      RevisionDateDataStore model) {
    // id goes in before the shared date and workOrderId values, so these ContentValues also carry
    // the key column.
    values.put(RevisionDateDataStore_Table.id.getCursorKey(),model.getId());
    bindToInsertValues(values ,model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      RevisionDateDataStore model, int start) {
    // Binds only date and workOrderId. The start offset lets the same method serve both the
    // two-placeholder query and the three-placeholder query.
    statement.bindLong(1 + start,model.getDate());
    statement.bindLong(2 + start,model.getWorkOrderId());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement,
      RevisionDateDataStore model) {
    // id takes placeholder 1, and start 1 moves date and workOrderId to 2 and 3, matching the
    // column order of the compiled query.
    statement.bindLong(1,model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final boolean exists(RevisionDateDataStore model,
      DatabaseWrapper wrapper) {
    // A model whose id is 0 or below is reported missing without querying. Otherwise, a row counts
    // only if its id matches.
    return model.getId() > 0 && new Select(Method.count()).from(RevisionDateDataStore.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(RevisionDateDataStore model) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(RevisionDateDataStore_Table.id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `RevisionDateDataStore`(`date`,`workOrderId`) VALUES (?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `RevisionDateDataStore`(`id`,`date`,`workOrderId`) VALUES (?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // AUTOINCREMENT lets SQLite assign each new id, which is why the insert query omits the
    // column.
    return "CREATE TABLE IF NOT EXISTS `RevisionDateDataStore`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`date` INTEGER,`workOrderId` INTEGER);";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, RevisionDateDataStore model) {
    final int columnIndex0 = cursor.getColumnIndex("id");
    if(columnIndex0 != -1 && !cursor.isNull(columnIndex0)) {
      model.setId(cursor.getLong(columnIndex0));
    } else {
      // A missing or NULL column falls back to 0 because the fields are primitive longs, so an
      // absent id reads as 0 and fails the check in exists.
      model.setId(0);
    }
    final int columnIndex1 = cursor.getColumnIndex("date");
    if(columnIndex1 != -1 && !cursor.isNull(columnIndex1)) {
      model.setDate(cursor.getLong(columnIndex1));
    } else {
      model.setDate(0);
    }
    final int columnIndex2 = cursor.getColumnIndex("workOrderId");
    if(columnIndex2 != -1 && !cursor.isNull(columnIndex2)) {
      model.setWorkOrderId(cursor.getLong(columnIndex2));
    } else {
      model.setWorkOrderId(0);
    }
  }

  @Override
  public final RevisionDateDataStore newInstance() {
    return new RevisionDateDataStore();
  }

  @Override
  public final BaseProperty getProperty(String columnName) {
    return RevisionDateDataStore_Table.getProperty(columnName);
  }

  @Override
  public final void updateAutoIncrement(RevisionDateDataStore model, Number id) {
    // Narrows the passed Number to a long, writing the database-assigned id back so that later
    // exists and update calls find the row.
    model.setId(id.longValue());
  }

  @Override
  public final Number getAutoIncrementingId(RevisionDateDataStore model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    // Names the column whose value getAutoIncrementingId reads and updateAutoIncrement sets.
    return "id";
  }
}
