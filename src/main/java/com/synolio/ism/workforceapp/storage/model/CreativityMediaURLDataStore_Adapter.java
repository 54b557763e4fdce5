/*
 * Maps CreativityMediaURLDataStore objects to the `CreativityMediaURLDataStore` table, where each
 * row is a path string and a workOrderId number keyed by an autoincrementing id. DBFlow calls
 * these methods to create the table, bind a model into ContentValues or a prepared INSERT, read a
 * Cursor row back, and check by id whether a row exists. The insert forms leave out id so SQLite
 * assigns it, and updateAutoIncrement stores it on the model. Bind positions must stay in step
 * with the SQL strings and with the column order in CreativityMediaURLDataStore_Table.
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

public final class CreativityMediaURLDataStore_Adapter extends ModelAdapter<CreativityMediaURLDataStore> {
  /**
   * Constructor for ModelAdapter that takes in the {@link DatabaseDefinition} for reference to associate with.
   *
   * @param databaseDefinition
   */
  public CreativityMediaURLDataStore_Adapter(DatabaseHolder holder,
      DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<CreativityMediaURLDataStore> getModelClass() {
    return CreativityMediaURLDataStore.class;
  }

  @Override
  public final String getTableName() {
    return "`CreativityMediaURLDataStore`";
  }

  @Override
  public final void updateAutoIncrement(CreativityMediaURLDataStore model, Number id) {
    // The key arrives as a generic Number; longValue() turns it into the model's numeric id.
    model.setId(id.longValue());
  }

  @Override
  public final Number getAutoIncrementingId(CreativityMediaURLDataStore model) {
    return model.getId();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return CreativityMediaURLDataStore_Table.getAllColumnProperties();
  }

  @Override
  public final void bindToInsertValues(ContentValues values, CreativityMediaURLDataStore model) {
    // A null path is written as an explicit SQL NULL rather than being left out of the values.
    if (model.getPath() != null) {
      values.put(CreativityMediaURLDataStore_Table.path.getCursorKey(), model.getPath());
    } else {
      values.putNull(CreativityMediaURLDataStore_Table.path.getCursorKey());
    }
    // workOrderId has no null branch, unlike path, so this column always gets a number.
    values.put(CreativityMediaURLDataStore_Table.workOrderId.getCursorKey(), model.getWorkOrderId());
  }

  @Override
  public final void bindToContentValues(ContentValues values, CreativityMediaURLDataStore model) {
    // id goes in first, then path and workOrderId; the insert form alone leaves id for SQLite to
    // assign.
    values.put(CreativityMediaURLDataStore_Table.id.getCursorKey(), model.getId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      CreativityMediaURLDataStore model, int start) {
    // With start 0, path goes to placeholder 1 and workOrderId to 2 of the insert query; with
    // start 1 they go to 2 and 3, after id.
    if (model.getPath() != null) {
      statement.bindString(start + 1, model.getPath());
    } else {
      statement.bindNull(start + 1);
    }
    statement.bindLong(start + 2, model.getWorkOrderId());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, CreativityMediaURLDataStore model) {
    // Binding id at placeholder 1 lines up with `id`,`path`,`workOrderId` in
    // getCompiledStatementQuery.
    statement.bindLong(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void loadFromCursor(Cursor cursor, CreativityMediaURLDataStore model) {
    // A column that is absent (index -1) or NULL resets the field to 0 or null, so nothing stale
    // is left on a reused model.
    int index_id = cursor.getColumnIndex("id");
    if (index_id != -1 && !cursor.isNull(index_id)) {
      model.setId(cursor.getLong(index_id));
    } else {
      model.setId(0);
    }
    int index_path = cursor.getColumnIndex("path");
    if (index_path != -1 && !cursor.isNull(index_path)) {
      model.setPath(cursor.getString(index_path));
    } else {
      model.setPath(null);
    }
    int index_workOrderId = cursor.getColumnIndex("workOrderId");
    if (index_workOrderId != -1 && !cursor.isNull(index_workOrderId)) {
      model.setWorkOrderId(cursor.getLong(index_workOrderId));
    } else {
      // A NULL or absent workOrderId reads back as 0, the same value as a stored 0.
      model.setWorkOrderId(0);
    }
  }

  @Override
  public final boolean exists(CreativityMediaURLDataStore model, DatabaseWrapper wrapper) {
    // An id of 0 or less returns false at once; otherwise it counts the rows with a matching id.
    return model.getId() > 0 && new Select(Method.count()).from(CreativityMediaURLDataStore.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(CreativityMediaURLDataStore model) {
    ConditionGroup clause = ConditionGroup.clause();
    // The key is the single id column; exists passes this clause to its count query.
    clause.and(CreativityMediaURLDataStore_Table.id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS lets this run when the table is already there; AUTOINCREMENT keeps deleted ids
    // from being reused.
    return "CREATE TABLE IF NOT EXISTS `CreativityMediaURLDataStore`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`path` TEXT,`workOrderId` INTEGER);";
  }

  @Override
  public final String getInsertStatementQuery() {
    // id is left out so that SQLite assigns it; the two placeholders are filled with start 0.
    return "INSERT INTO `CreativityMediaURLDataStore`(`path`,`workOrderId`) VALUES (?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // This form carries id as placeholder 1, filled by bindToStatement.
    return "INSERT INTO `CreativityMediaURLDataStore`(`id`,`path`,`workOrderId`) VALUES (?,?,?)";
  }

  @Override
  public final CreativityMediaURLDataStore newInstance() {
    return new CreativityMediaURLDataStore();
  }

  @Override
  public final BaseProperty getProperty(String name) {
    // Name lookup is handed to the table class, which throws for any name other than id, path or
    // workOrderId.
    return CreativityMediaURLDataStore_Table.getProperty(name);
  }
}
