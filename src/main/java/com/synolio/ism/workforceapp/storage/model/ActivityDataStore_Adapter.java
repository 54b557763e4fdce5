/*
 * Maps ActivityDataStore objects to and from the `ActivityDataStore` SQLite table for DBFlow. It
 * supplies the table's creation and INSERT SQL, binds a model's fields into ContentValues or a
 * prepared statement, and fills a model from a Cursor row. Column handles come from
 * ActivityDataStore_Table, so the column order used here must match the order there and in every
 * SQL string. The id column autoincrements: the insert forms leave it out so SQLite assigns it,
 * DBFlow writes the new key back through updateAutoIncrement, and exists and the primary-key
 * clause later find the row by that id.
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

public final class ActivityDataStore_Adapter extends ModelAdapter<ActivityDataStore> {
  /**
   * Constructor for ModelAdapter that takes in the {@link DatabaseDefinition} for reference to associate with.
   *
   * @param databaseDefinition
   */
  public ActivityDataStore_Adapter(DatabaseHolder holder,
      DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<ActivityDataStore> getModelClass() {
    return ActivityDataStore.class;
  }

  @Override
  public final String getTableName() {
    return "`ActivityDataStore`";
  }

  @Override
  public final void updateAutoIncrement(ActivityDataStore model, Number id) {
    // The key arrives as a generic Number; longValue() turns it into the model's numeric id, so an
    // Integer or a Long both work.
    model.setId(id.longValue());
  }

  @Override
  public final Number getAutoIncrementingId(ActivityDataStore model) {
    return model.getId();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ActivityDataStore_Table.getAllColumnProperties();
  }

  @Override
  public final void bindToInsertValues(ContentValues values, ActivityDataStore model) {
    // A null field is written with putNull rather than skipped, so the key is still present and
    // the column is set to SQL NULL instead of being left at its default or its old value.
    if (model.getCountry() != null) {
      values.put(ActivityDataStore_Table.country.getCursorKey(), model.getCountry());
    } else {
      values.putNull(ActivityDataStore_Table.country.getCursorKey());
    }
    if (model.getCode() != null) {
      values.put(ActivityDataStore_Table.code.getCursorKey(), model.getCode());
    } else {
      values.putNull(ActivityDataStore_Table.code.getCursorKey());
    }
    if (model.getDescription() != null) {
      values.put(ActivityDataStore_Table.description.getCursorKey(), model.getDescription());
    } else {
      values.putNull(ActivityDataStore_Table.description.getCursorKey());
    }
  }

  @Override
  public final void bindToContentValues(ContentValues values, ActivityDataStore model) {
    // id goes in first, then the three data columns; bindToInsertValues alone leaves id out so
    // that SQLite can assign it.
    values.put(ActivityDataStore_Table.id.getCursorKey(), model.getId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ActivityDataStore model,
      int start) {
    // Placeholders are 1-based and offset by start. With start 0 this fills placeholders 1–3 of
    // getInsertStatementQuery (country, code, description); with start 1, from bindToStatement, it
    // fills 2–4 of getCompiledStatementQuery.
    if (model.getCountry() != null) {
      statement.bindString(start + 1, model.getCountry());
    } else {
      statement.bindNull(start + 1);
    }
    if (model.getCode() != null) {
      statement.bindString(start + 2, model.getCode());
    } else {
      statement.bindNull(start + 2);
    }
    if (model.getDescription() != null) {
      statement.bindString(start + 3, model.getDescription());
    } else {
      statement.bindNull(start + 3);
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, ActivityDataStore model) {
    // Binding id at placeholder 1 and passing start 1 keeps all four bindings in line with
    // `id`,`country`,`code`,`description` in getCompiledStatementQuery.
    statement.bindLong(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void loadFromCursor(Cursor cursor, ActivityDataStore model) {
    // Columns are found by name, so a column left out of the query's projection (index -1) or
    // holding NULL resets the field to 0 or null, and no earlier value survives on a reused model.
    int index_id = cursor.getColumnIndex("id");
    if (index_id != -1 && !cursor.isNull(index_id)) {
      model.setId(cursor.getLong(index_id));
    } else {
      model.setId(0);
    }
    int index_country = cursor.getColumnIndex("country");
    if (index_country != -1 && !cursor.isNull(index_country)) {
      model.setCountry(cursor.getString(index_country));
    } else {
      model.setCountry(null);
    }
    int index_code = cursor.getColumnIndex("code");
    if (index_code != -1 && !cursor.isNull(index_code)) {
      model.setCode(cursor.getString(index_code));
    } else {
      model.setCode(null);
    }
    int index_description = cursor.getColumnIndex("description");
    if (index_description != -1 && !cursor.isNull(index_description)) {
      model.setDescription(cursor.getString(index_description));
    } else {
      model.setDescription(null);
    }
  }

  @Override
  public final boolean exists(ActivityDataStore model, DatabaseWrapper wrapper) {
    // An id of 0 or less, such as a model never inserted or one read with no id column, returns
    // false without querying; otherwise it counts the rows whose id matches.
    return model.getId() > 0 && new Select(Method.count()).from(ActivityDataStore.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(ActivityDataStore model) {
    ConditionGroup clause = ConditionGroup.clause();
    // The key is the single id column, so the clause is just `id` equal to the model's id; exists
    // uses it here to find the row.
    clause.and(ActivityDataStore_Table.id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    // Must match the column name in getCreationQuery and the cursor key read in loadFromCursor.
    return "id";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS lets this run on a database that already has the table; AUTOINCREMENT stops
    // SQLite from reusing the ids of deleted rows.
    return "CREATE TABLE IF NOT EXISTS `ActivityDataStore`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`country` TEXT,`code` TEXT,`description` TEXT);";
  }

  @Override
  public final String getInsertStatementQuery() {
    // id is left out so that SQLite assigns it; the three placeholders are filled by
    // bindToInsertStatement with start 0.
    return "INSERT INTO `ActivityDataStore`(`country`,`code`,`description`) VALUES (?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // This form carries id as placeholder 1, so bindToStatement can write a row with a key already
    // chosen.
    return "INSERT INTO `ActivityDataStore`(`id`,`country`,`code`,`description`) VALUES (?,?,?,?)";
  }

  @Override
  public final ActivityDataStore newInstance() {
    // Returns a blank model for loadFromCursor to fill.
    return new ActivityDataStore();
  }

  @Override
  public final BaseProperty getProperty(String name) {
    // Name lookup is handed to the table class, which throws IllegalArgumentException for any name
    // that is not one of the four columns.
    return ActivityDataStore_Table.getProperty(name);
  }
}
