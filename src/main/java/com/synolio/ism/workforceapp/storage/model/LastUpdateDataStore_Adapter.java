/*
 * Maps LastUpdateDataStore rows, each holding a dataStoreName, a userId and a timeInMillis value,
 * to and from the LastUpdateDataStore table. id is an AUTOINCREMENT key. The plain insert paths
 * omit id, the value assigned on insert is stored back through updateAutoIncrement, and the
 * content-values and compiled-statement paths include id. dataStoreName is the only field that can
 * be null. The other fields are primitive longs that read back as 0 when the column is missing or
 * NULL.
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

public final class LastUpdateDataStore_Adapter extends ModelAdapter<LastUpdateDataStore> {
  /**
   * Constructor for ModelAdapter
   *
   * @param databaseHolder The generated {@link DatabaseHolder} for this model
   * @param databaseDefinition The backing {@link DatabaseDefinition} for this ModelAdapter.
   */
  public LastUpdateDataStore_Adapter(DatabaseHolder databaseHolder,
      DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<LastUpdateDataStore> getModelClass() {
    return LastUpdateDataStore.class;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return LastUpdateDataStore_Table.getAllColumnProperties();
  }

  @Override
  public final void bindToInsertValues(ContentValues values, LastUpdateDataStore model) {
    // The only object-typed field, so it is the only one that can become SQL NULL.
    if (model.getDataStoreName() != null) {
      values.put(LastUpdateDataStore_Table.dataStoreName.getCursorKey(), model.getDataStoreName());
    } else {
      values.putNull(LastUpdateDataStore_Table.dataStoreName.getCursorKey());
    }
    // userId and timeInMillis are primitive longs and are written without a null check.
    values.put(LastUpdateDataStore_Table.userId.getCursorKey(), model.getUserId());
    values.put(LastUpdateDataStore_Table.timeInMillis.getCursorKey(), model.getTimeInMillis());
  }

  @Override
  public final void bindToContentValues(ContentValues values, LastUpdateDataStore model) {
    // id goes first for the full set, followed by the three insert columns.
    values.put(LastUpdateDataStore_Table.id.getCursorKey(), model.getId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, LastUpdateDataStore model,
      int start) {
    // With start 0 the positions are 1, 2 and 3, matching getInsertStatementQuery. With start 1
    // they become 2, 3 and 4, after id.
    if (model.getDataStoreName() != null) {
      statement.bindString(1 + start, model.getDataStoreName());
    } else {
      statement.bindNull(1 + start);
    }
    statement.bindLong(2 + start, model.getUserId());
    statement.bindLong(3 + start, model.getTimeInMillis());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, LastUpdateDataStore model) {
    // id binds to position 1, so the offset of 1 lines the rest up with
    // getCompiledStatementQuery's order of id, dataStoreName, userId, timeInMillis.
    statement.bindLong(1 , model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void updateAutoIncrement(LastUpdateDataStore model, Number id) {
    // Stores the key the database assigned on insert.
    model.setId(id.longValue());
  }

  @Override
  public final Number getAutoIncrementingId(LastUpdateDataStore model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, LastUpdateDataStore model) {
    int index_id = cursor.getColumnIndex("id");
    if (index_id != -1 && !cursor.isNull(index_id)) {
      model.setId(cursor.getLong(index_id));
    } else {
      // A missing or null id becomes 0, which exists treats as never saved.
      model.setId(0);
    }
    int index_dataStoreName = cursor.getColumnIndex("dataStoreName");
    if (index_dataStoreName != -1 && !cursor.isNull(index_dataStoreName)) {
      model.setDataStoreName(cursor.getString(index_dataStoreName));
    } else {
      // A missing or null name stays null instead of becoming an empty string.
      model.setDataStoreName(null);
    }
    int index_userId = cursor.getColumnIndex("userId");
    if (index_userId != -1 && !cursor.isNull(index_userId)) {
      model.setUserId(cursor.getLong(index_userId));
    } else {
      model.setUserId(0);
    }
    int index_timeInMillis = cursor.getColumnIndex("timeInMillis");
    if (index_timeInMillis != -1 && !cursor.isNull(index_timeInMillis)) {
      model.setTimeInMillis(cursor.getLong(index_timeInMillis));
    } else {
      // A missing or null time reads as 0, which cannot be told apart from a stored 0.
      model.setTimeInMillis(0);
    }
  }

  @Override
  public final boolean exists(LastUpdateDataStore model, DatabaseWrapper databaseWrapper) {
    // For example, id 0 returns false without querying, while id 3 returns true only if a row with
    // id 3 is found.
    return model.getId() > 0 && new Select(Method.count()).from(LastUpdateDataStore.class).where(getPrimaryConditionClause(model)).count(databaseWrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(LastUpdateDataStore model) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(LastUpdateDataStore_Table.id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    // The column order here is the order used by the bind methods and the compiled statement.
    return "CREATE TABLE IF NOT EXISTS `LastUpdateDataStore`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`dataStoreName` TEXT,`userId` INTEGER,`timeInMillis` INTEGER);";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `LastUpdateDataStore`(`dataStoreName`,`userId`,`timeInMillis`) VALUES (?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Names id explicitly, unlike the plain insert query.
    return "INSERT INTO `LastUpdateDataStore`(`id`,`dataStoreName`,`userId`,`timeInMillis`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getTableName() {
    return "`LastUpdateDataStore`";
  }

  @Override
  public final LastUpdateDataStore newInstance() {
    return new LastUpdateDataStore();
  }

  @Override
  public final BaseProperty getProperty(String name) {
    return LastUpdateDataStore_Table.getProperty(name);
  }
}
