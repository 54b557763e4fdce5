/*
 * Maps RetailerDataStore objects to and from the RetailerDataStore table for the DBFlow ORM.
 * Writes go through bindToInsertValues or bindToInsertStatement, which both put the columns in the
 * order id, countryId, description. Reads go through loadFromCursor. Row identity is decided by
 * getPrimaryConditionClause on id alone. The id value comes from the model, and every insert binds
 * it explicitly instead of leaving it out.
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

public final class RetailerDataStore_Adapter extends ModelAdapter<RetailerDataStore> {
  public RetailerDataStore_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<RetailerDataStore> getModelClass() {
    return RetailerDataStore.class;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return RetailerDataStore_Table.getAllColumnProperties();
  }

  @Override
  public final String getTableName() {
    return "`RetailerDataStore`";
  }

  @Override
  public final void bindToInsertValues(ContentValues values,
      RetailerDataStore model) {
    // Each nullable field is written as an explicit NULL when absent, so the ContentValues always
    // carry all three keys.
    if (model.getId() != null) {
      values.put(RetailerDataStore_Table.id.getCursorKey(),model.getId());
    } else {
      values.putNull(RetailerDataStore_Table.id.getCursorKey());
    }
    if (model.getCountryId() != null) {
      values.put(RetailerDataStore_Table.countryId.getCursorKey(),model.getCountryId());
    } else {
      values.putNull(RetailerDataStore_Table.countryId.getCursorKey());
    }
    if (model.getDescription() != null) {
      values.put(RetailerDataStore_Table.description.getCursorKey(),model.getDescription());
    } else {
      values.putNull(RetailerDataStore_Table.description.getCursorKey());
    }
  }

  @Override
  public final void bindToContentValues(ContentValues values,
      RetailerDataStore model) {
    // Updates reuse the insert mapping unchanged, since id is already among the inserted columns.
    bindToInsertValues(values ,model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      RetailerDataStore model, int start) {
    // Placeholders are offset by start. With start 0, as passed from bindToStatement, id,
    // countryId and description land on indexes 1, 2 and 3, matching the three question marks in
    // the insert query.
    if (model.getId() != null) {
      statement.bindLong(1 + start,model.getId());
    } else {
      statement.bindNull(1 + start);
    }
    if (model.getCountryId() != null) {
      statement.bindString(2 + start,model.getCountryId());
    } else {
      statement.bindNull(2 + start);
    }
    if (model.getDescription() != null) {
      statement.bindString(3 + start,model.getDescription());
    } else {
      statement.bindNull(3 + start);
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement,
      RetailerDataStore model) {
    bindToInsertStatement(statement, model, 0);
  }

  @Override
  public final boolean exists(RetailerDataStore model,
      DatabaseWrapper wrapper) {
    // Counts the rows whose id equals the model's id; any count above zero means the row is
    // stored.
    return new Select(Method.count()).from(RetailerDataStore.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(RetailerDataStore model) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(RetailerDataStore_Table.id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getInsertStatementQuery() {
    // The insert and compiled queries are identical because id is in the insert column list, so
    // both statements take the same three bindings.
    return "INSERT INTO `RetailerDataStore`(`id`,`countryId`,`description`) VALUES (?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `RetailerDataStore`(`id`,`countryId`,`description`) VALUES (?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // Declaring PRIMARY KEY on an INTEGER column makes id an alias of the SQLite rowid.
    return "CREATE TABLE IF NOT EXISTS `RetailerDataStore`(`id` INTEGER,`countryId` TEXT,`description` TEXT, PRIMARY KEY(`id`));";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, RetailerDataStore model) {
    // A column absent from the cursor (index -1) or holding NULL sets the field to null, so a
    // partial projection leaves the fields it did not read null.
    final int columnIndex0 = cursor.getColumnIndex("id");
    if(columnIndex0 != -1 && !cursor.isNull(columnIndex0)) {
      model.setId(cursor.getLong(columnIndex0));
    } else {
      model.setId(null);
    }
    final int columnIndex1 = cursor.getColumnIndex("countryId");
    if(columnIndex1 != -1 && !cursor.isNull(columnIndex1)) {
      model.setCountryId(cursor.getString(columnIndex1));
    } else {
      model.setCountryId(null);
    }
    final int columnIndex2 = cursor.getColumnIndex("description");
    if(columnIndex2 != -1 && !cursor.isNull(columnIndex2)) {
      model.setDescription(cursor.getString(columnIndex2));
    } else {
      model.setDescription(null);
    }
  }

  @Override
  public final RetailerDataStore newInstance() {
    return new RetailerDataStore();
  }

  @Override
  public final BaseProperty getProperty(String columnName) {
    // Delegates column lookup to the table class, which throws for names it does not know.
    return RetailerDataStore_Table.getProperty(columnName);
  }
}
