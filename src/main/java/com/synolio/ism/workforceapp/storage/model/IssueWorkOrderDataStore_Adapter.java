/*
 * Maps IssueWorkOrderDataStore rows, each of which links an issueId to a workOrderId, to and from
 * the IssueWorkOrderDataStore table. id is an AUTOINCREMENT key. The insert paths bind only the
 * two link columns and let SQLite assign id, and the assigned value is written back through
 * updateAutoIncrement. The content-values and compiled-statement paths also carry id. All three
 * fields are primitive longs, so nothing is bound as NULL, and a missing column reads back as 0.
 * exists treats an id of 0 or less as a row that has never been saved.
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

public final class IssueWorkOrderDataStore_Adapter extends ModelAdapter<IssueWorkOrderDataStore> {
  /**
   * Constructor for ModelAdapter
   *
   * @param databaseHolder The generated {@link DatabaseHolder} for this model
   * @param databaseDefinition The backing {@link DatabaseDefinition} for this ModelAdapter.
   */
  public IssueWorkOrderDataStore_Adapter(DatabaseHolder databaseHolder,
      DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<IssueWorkOrderDataStore> getModelClass() {
    return IssueWorkOrderDataStore.class;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return IssueWorkOrderDataStore_Table.getAllColumnProperties();
  }

  @Override
  public final void bindToInsertValues(ContentValues values, IssueWorkOrderDataStore model) {
    // id is left out so that the database assigns it on insert.
    values.put(IssueWorkOrderDataStore_Table.issueId.getCursorKey(), model.getIssueId());
    values.put(IssueWorkOrderDataStore_Table.workOrderId.getCursorKey(), model.getWorkOrderId());
  }

  @Override
  public final void bindToContentValues(ContentValues values, IssueWorkOrderDataStore model) {
    // Writes id ahead of the link columns for the full set used outside plain inserts. An unsaved
    // model contributes its id of 0 here.
    values.put(IssueWorkOrderDataStore_Table.id.getCursorKey(), model.getId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, IssueWorkOrderDataStore model,
      int start) {
    // With start 0 the values land at positions 1 and 2, matching the two placeholders of
    // getInsertStatementQuery. With start 1 they land at 2 and 3.
    statement.bindLong(1 + start, model.getIssueId());
    statement.bindLong(2 + start, model.getWorkOrderId());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, IssueWorkOrderDataStore model) {
    // id takes position 1 and the rest shift by 1, giving the order id, issueId, workOrderId of
    // getCompiledStatementQuery.
    statement.bindLong(1 , model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void updateAutoIncrement(IssueWorkOrderDataStore model, Number id) {
    // The new key arrives as a Number and is narrowed with longValue.
    model.setId(id.longValue());
  }

  @Override
  public final Number getAutoIncrementingId(IssueWorkOrderDataStore model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, IssueWorkOrderDataStore model) {
    int index_id = cursor.getColumnIndex("id");
    if (index_id != -1 && !cursor.isNull(index_id)) {
      model.setId(cursor.getLong(index_id));
    } else {
      // A missing or null id becomes 0, which exists reads as unsaved.
      model.setId(0);
    }
    int index_issueId = cursor.getColumnIndex("issueId");
    if (index_issueId != -1 && !cursor.isNull(index_issueId)) {
      model.setIssueId(cursor.getLong(index_issueId));
    } else {
      model.setIssueId(0);
    }
    int index_workOrderId = cursor.getColumnIndex("workOrderId");
    if (index_workOrderId != -1 && !cursor.isNull(index_workOrderId)) {
      model.setWorkOrderId(cursor.getLong(index_workOrderId));
    } else {
      model.setWorkOrderId(0);
    }
  }

  @Override
  public final boolean exists(IssueWorkOrderDataStore model, DatabaseWrapper databaseWrapper) {
    // Short-circuits so that no query runs for unsaved models. For example, id 0 returns false at
    // once, while id 5 counts rows with id 5 and returns true only if there are any.
    return model.getId() > 0 && new Select(Method.count()).from(IssueWorkOrderDataStore.class).where(getPrimaryConditionClause(model)).count(databaseWrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(IssueWorkOrderDataStore model) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(IssueWorkOrderDataStore_Table.id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    // AUTOINCREMENT keeps SQLite from reusing the id of a deleted row.
    return "CREATE TABLE IF NOT EXISTS `IssueWorkOrderDataStore`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`issueId` INTEGER,`workOrderId` INTEGER);";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `IssueWorkOrderDataStore`(`issueId`,`workOrderId`) VALUES (?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Unlike the insert query, this one names id explicitly.
    return "INSERT INTO `IssueWorkOrderDataStore`(`id`,`issueId`,`workOrderId`) VALUES (?,?,?)";
  }

  @Override
  public final String getTableName() {
    return "`IssueWorkOrderDataStore`";
  }

  @Override
  public final IssueWorkOrderDataStore newInstance() {
    return new IssueWorkOrderDataStore();
  }

  @Override
  public final BaseProperty getProperty(String name) {
    return IssueWorkOrderDataStore_Table.getProperty(name);
  }
}
