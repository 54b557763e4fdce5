/*
 * Maps DocumentDataStore objects to the `DocumentDataStore` table: name, description, url and path
 * as text, plus size, userId and period as integers, keyed by an autoincrementing id. The write
 * paths bind the seven data columns into ContentValues or a prepared statement, and the forms that
 * carry an id put it first; loadFromCursor reverses the mapping by column name. Positions in
 * bindToInsertStatement, the two INSERT strings and the creation SQL all list the columns in one
 * order, so adding or moving a column means changing each of them together. Existence and the
 * primary-key clause both rest on id alone.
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

public final class DocumentDataStore_Adapter extends ModelAdapter<DocumentDataStore> {
  /**
   * Constructor for ModelAdapter that takes in the {@link DatabaseDefinition} for reference to associate with.
   *
   * @param databaseDefinition
   */
  public DocumentDataStore_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<DocumentDataStore> getModelClass() {
    return DocumentDataStore.class;
  }

  @Override
  public final String getTableName() {
    return "`DocumentDataStore`";
  }

  @Override
  public final void updateAutoIncrement(DocumentDataStore model, Number id) {
    // The key arrives as a generic Number; longValue() turns it into the model's numeric id.
    model.setId(id.longValue());
  }

  @Override
  public final Number getAutoIncrementingId(DocumentDataStore model) {
    return model.getId();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return DocumentDataStore_Table.getAllColumnProperties();
  }

  @Override
  public final void bindToInsertValues(ContentValues values, DocumentDataStore model) {
    // Each text field that is null is written with putNull, so the key is still present and the
    // column is stored as SQL NULL.
    if (model.getName() != null) {
      values.put(DocumentDataStore_Table.name.getCursorKey(), model.getName());
    } else {
      values.putNull(DocumentDataStore_Table.name.getCursorKey());
    }
    if (model.getDescription() != null) {
      values.put(DocumentDataStore_Table.description.getCursorKey(), model.getDescription());
    } else {
      values.putNull(DocumentDataStore_Table.description.getCursorKey());
    }
    if (model.getUrl() != null) {
      values.put(DocumentDataStore_Table.url.getCursorKey(), model.getUrl());
    } else {
      values.putNull(DocumentDataStore_Table.url.getCursorKey());
    }
    if (model.getPath() != null) {
      values.put(DocumentDataStore_Table.path.getCursorKey(), model.getPath());
    } else {
      values.putNull(DocumentDataStore_Table.path.getCursorKey());
    }
    // size, userId and period have no null branch, so these three columns always get a number.
    values.put(DocumentDataStore_Table.size.getCursorKey(), model.getSize());
    values.put(DocumentDataStore_Table.userId.getCursorKey(), model.getUserId());
    values.put(DocumentDataStore_Table.period.getCursorKey(), model.getPeriod());
  }

  @Override
  public final void bindToContentValues(ContentValues values, DocumentDataStore model) {
    // id goes in first, then the seven data columns; bindToInsertValues alone leaves id for SQLite
    // to assign.
    values.put(DocumentDataStore_Table.id.getCursorKey(), model.getId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, DocumentDataStore model,
      int start) {
    // With start 0, name through period fill placeholders 1–7 of getInsertStatementQuery. With
    // start 1, from bindToStatement, they fill 2–8 of getCompiledStatementQuery, after id.
    if (model.getName() != null) {
      statement.bindString(start + 1, model.getName());
    } else {
      statement.bindNull(start + 1);
    }
    if (model.getDescription() != null) {
      statement.bindString(start + 2, model.getDescription());
    } else {
      statement.bindNull(start + 2);
    }
    if (model.getUrl() != null) {
      statement.bindString(start + 3, model.getUrl());
    } else {
      statement.bindNull(start + 3);
    }
    if (model.getPath() != null) {
      statement.bindString(start + 4, model.getPath());
    } else {
      statement.bindNull(start + 4);
    }
    // The numeric columns take positions 5–7 after start, directly after the four text columns.
    statement.bindLong(start + 5, model.getSize());
    statement.bindLong(start + 6, model.getUserId());
    statement.bindLong(start + 7, model.getPeriod());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, DocumentDataStore model) {
    // Binding id at placeholder 1 and passing start 1 lines all eight values up with the compiled
    // INSERT's column list.
    statement.bindLong(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void loadFromCursor(Cursor cursor, DocumentDataStore model) {
    // Every column is looked up by name. A missing column (index -1) or a NULL value resets the
    // field to 0 or null, so a reused model keeps no value from an earlier row.
    int index_id = cursor.getColumnIndex("id");
    if (index_id != -1 && !cursor.isNull(index_id)) {
      model.setId(cursor.getLong(index_id));
    } else {
      model.setId(0);
    }
    int index_name = cursor.getColumnIndex("name");
    if (index_name != -1 && !cursor.isNull(index_name)) {
      model.setName(cursor.getString(index_name));
    } else {
      model.setName(null);
    }
    int index_description = cursor.getColumnIndex("description");
    if (index_description != -1 && !cursor.isNull(index_description)) {
      model.setDescription(cursor.getString(index_description));
    } else {
      model.setDescription(null);
    }
    int index_url = cursor.getColumnIndex("url");
    if (index_url != -1 && !cursor.isNull(index_url)) {
      model.setUrl(cursor.getString(index_url));
    } else {
      model.setUrl(null);
    }
    int index_path = cursor.getColumnIndex("path");
    if (index_path != -1 && !cursor.isNull(index_path)) {
      model.setPath(cursor.getString(index_path));
    } else {
      model.setPath(null);
    }
    int index_size = cursor.getColumnIndex("size");
    if (index_size != -1 && !cursor.isNull(index_size)) {
      // size is read with getInt, while userId and period below are read with getLong.
      model.setSize(cursor.getInt(index_size));
    } else {
      model.setSize(0);
    }
    int index_userId = cursor.getColumnIndex("userId");
    if (index_userId != -1 && !cursor.isNull(index_userId)) {
      model.setUserId(cursor.getLong(index_userId));
    } else {
      model.setUserId(0);
    }
    int index_period = cursor.getColumnIndex("period");
    if (index_period != -1 && !cursor.isNull(index_period)) {
      model.setPeriod(cursor.getLong(index_period));
    } else {
      // A NULL or absent period reads back as 0, the same as a stored 0.
      model.setPeriod(0);
    }
  }

  @Override
  public final boolean exists(DocumentDataStore model, DatabaseWrapper wrapper) {
    // An id of 0 or less returns false without a query; otherwise it counts the rows whose id
    // matches.
    return model.getId() > 0 && new Select(Method.count()).from(DocumentDataStore.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(DocumentDataStore model) {
    ConditionGroup clause = ConditionGroup.clause();
    // The key is the single id column; exists hands this clause to its count query.
    clause.and(DocumentDataStore_Table.id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    // Must match the key column in getCreationQuery and the cursor key read in loadFromCursor.
    return "id";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS lets this run when the table already exists; AUTOINCREMENT keeps SQLite from
    // reusing the ids of deleted rows.
    return "CREATE TABLE IF NOT EXISTS `DocumentDataStore`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`name` TEXT,`description` TEXT,`url` TEXT,`path` TEXT,`size` INTEGER,`userId` INTEGER,`period` INTEGER);";
  }

  @Override
  public final String getInsertStatementQuery() {
    // id is left out so that SQLite assigns it; the seven placeholders are filled by
    // bindToInsertStatement with start 0.
    return "INSERT INTO `DocumentDataStore`(`name`,`description`,`url`,`path`,`size`,`userId`,`period`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // This form carries id as placeholder 1, for bindToStatement when the row's key is written
    // too.
    return "INSERT INTO `DocumentDataStore`(`id`,`name`,`description`,`url`,`path`,`size`,`userId`,`period`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final DocumentDataStore newInstance() {
    // Returns a blank model for loadFromCursor to fill.
    return new DocumentDataStore();
  }

  @Override
  public final BaseProperty getProperty(String name) {
    // Name lookup is handed to DocumentDataStore_Table.
    return DocumentDataStore_Table.getProperty(name);
  }
}
