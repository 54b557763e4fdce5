/*
 * Maps UserDataStore objects to and from the UserDataStore SQLite table of user details, keyed by
 * an id column that is bound on insert like every other column, since no autoincrement is
 * declared. DBFlow calls these overrides. The binders write all nine columns into ContentValues or
 * prepared statements in the insert query's order, keeping nulls as SQL NULL. loadFromCursor fills
 * a reused model from a row, and exists counts the rows that match the id clause. The supervisor
 * flag is stored as INTEGER 1 or 0, and column properties come from UserDataStore_Table.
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

/** ModelAdapter for UserDataStore */
public final class UserDataStore_Adapter extends ModelAdapter<UserDataStore> {
  
  
  
  /**
   * The holder argument is not used; only the database definition reaches the base adapter.
   */
  public UserDataStore_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition_) {
    super(databaseDefinition_);
  }
  
  @Override
  public final Class<UserDataStore> getModelClass() {
    return UserDataStore.class;
  }
  
  @Override
  public final IProperty[] getAllColumnProperties() {
    return UserDataStore_Table.getAllColumnProperties();
  }
  
  @Override
  public final BaseProperty getProperty(String columnName) {
    return UserDataStore_Table.getProperty(columnName);
  }
  
  @Override
  public final ConditionGroup getPrimaryConditionClause(UserDataStore model) {
    // Matches on id alone, and exists uses this clause, so a model whose id differs from the
    // stored row's id is not found.
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(UserDataStore_Table.id.eq(model.getId()));
    return clause;
  }
  
  @Override
  public final String getInsertStatementQuery() {
    // id is part of the insert here, so the insert query and the compiled query are the same
    // nine-placeholder statement.
    return "INSERT INTO `UserDataStore`(`id`,`name`,`lastname`,`username`,`hashPassword`,`email`,`token`,`androidId`,`supervisor`) VALUES (?,?,?,?,?,?,?,?,?)";
  }
  
  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `UserDataStore`(`id`,`name`,`lastname`,`username`,`hashPassword`,`email`,`token`,`androidId`,`supervisor`) VALUES (?,?,?,?,?,?,?,?,?)";
  }
  
  @Override
  public final String getCreationQuery() {
    // id is the table's primary key, so inserting a second row with an id that is already present
    // breaks that key.
    return "CREATE TABLE IF NOT EXISTS `UserDataStore`(`id` INTEGER,`name` TEXT,`lastname` TEXT,`username` TEXT,`hashPassword` TEXT,`email` TEXT,`token` TEXT,`androidId` TEXT,`supervisor` INTEGER, PRIMARY KEY(`id`));";
  }
  
  @Override
  public final void bindToInsertValues(ContentValues values, UserDataStore model) {
    // Every field is put, with nulls added through putNull, so the map always holds all nine keys
    // and null fields are written as SQL NULL.
    if (model.getId() != null) {
      values.put(UserDataStore_Table.id.getCursorKey(), model.getId());
    } else {
      values.putNull(UserDataStore_Table.id.getCursorKey());
    }
    if (model.getName() != null) {
      values.put(UserDataStore_Table.name.getCursorKey(), model.getName());
    } else {
      values.putNull(UserDataStore_Table.name.getCursorKey());
    }
    if (model.getLastname() != null) {
      values.put(UserDataStore_Table.lastname.getCursorKey(), model.getLastname());
    } else {
      values.putNull(UserDataStore_Table.lastname.getCursorKey());
    }
    if (model.getUsername() != null) {
      values.put(UserDataStore_Table.username.getCursorKey(), model.getUsername());
    } else {
      values.putNull(UserDataStore_Table.username.getCursorKey());
    }
    if (model.getHashPassword() != null) {
      values.put(UserDataStore_Table.hashPassword.getCursorKey(), model.getHashPassword());
    } else {
      values.putNull(UserDataStore_Table.hashPassword.getCursorKey());
    }
    if (model.getEmail() != null) {
      values.put(UserDataStore_Table.email.getCursorKey(), model.getEmail());
    } else {
      values.putNull(UserDataStore_Table.email.getCursorKey());
    }
    if (model.getToken() != null) {
      values.put(UserDataStore_Table.token.getCursorKey(), model.getToken());
    } else {
      values.putNull(UserDataStore_Table.token.getCursorKey());
    }
    if (model.getAndroidId() != null) {
      values.put(UserDataStore_Table.androidId.getCursorKey(), model.getAndroidId());
    } else {
      values.putNull(UserDataStore_Table.androidId.getCursorKey());
    }
    // The boolean becomes 1 or 0 because SQLite has no boolean type; loadFromCursor reads it back
    // with a check for == 1.
    values.put(UserDataStore_Table.supervisor.getCursorKey(), model.isSupervisor() ? 1 : 0);
  }
  
  @Override
  public final void bindToContentValues(ContentValues values, UserDataStore model) {
    // No separate id step is needed because bindToInsertValues already includes id, so both maps
    // hold the same nine columns.
    bindToInsertValues(values, model);
  }
  
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, UserDataStore model,
      int start) {
    // Positions run from 1 + start to 9 + start in the insert query's column order.
    // bindToStatement passes start 0, so id binds at 1 and supervisor at 9. The text fields use
    // bindString, while id and supervisor use bindLong.
    if (model.getId() != null) {
      statement.bindLong(1 + start, model.getId());
    } else {
      statement.bindNull(1 + start);
    }
    if (model.getName() != null) {
      statement.bindString(2 + start, model.getName());
    } else {
      statement.bindNull(2 + start);
    }
    if (model.getLastname() != null) {
      statement.bindString(3 + start, model.getLastname());
    } else {
      statement.bindNull(3 + start);
    }
    if (model.getUsername() != null) {
      statement.bindString(4 + start, model.getUsername());
    } else {
      statement.bindNull(4 + start);
    }
    if (model.getHashPassword() != null) {
      statement.bindString(5 + start, model.getHashPassword());
    } else {
      statement.bindNull(5 + start);
    }
    if (model.getEmail() != null) {
      statement.bindString(6 + start, model.getEmail());
    } else {
      statement.bindNull(6 + start);
    }
    if (model.getToken() != null) {
      statement.bindString(7 + start, model.getToken());
    } else {
      statement.bindNull(7 + start);
    }
    if (model.getAndroidId() != null) {
      statement.bindString(8 + start, model.getAndroidId());
    } else {
      statement.bindNull(8 + start);
    }
    statement.bindLong(9 + start, model.isSupervisor() ? 1L : 0L);
  }
  
  @Override
  public final void bindToStatement(DatabaseStatement statement, UserDataStore model) {
    // Start 0 works because the compiled query already lists id first among the same nine columns,
    // so no extra leading slot is needed.
    bindToInsertStatement(statement, model, 0);
  }
  
  @Override
  public final String getTableName() {
    return "`UserDataStore`";
  }
  
  @Override
  public final void loadFromCursor(Cursor cursor, UserDataStore model) {
    // Each column is looked up by name, so the cursor's column order does not matter. A missing
    // column (-1) or SQL NULL sets the field to null, which clears values left on a reused model.
    int index_id = cursor.getColumnIndex("id");
    if (index_id != -1 && !cursor.isNull(index_id)) {
      model.setId(cursor.getLong(index_id));
    } else {
      model.setId(null);
    }
    int index_name = cursor.getColumnIndex("name");
    if (index_name != -1 && !cursor.isNull(index_name)) {
      model.setName(cursor.getString(index_name));
    } else {
      model.setName(null);
    }
    int index_lastname = cursor.getColumnIndex("lastname");
    if (index_lastname != -1 && !cursor.isNull(index_lastname)) {
      model.setLastname(cursor.getString(index_lastname));
    } else {
      model.setLastname(null);
    }
    int index_username = cursor.getColumnIndex("username");
    if (index_username != -1 && !cursor.isNull(index_username)) {
      model.setUsername(cursor.getString(index_username));
    } else {
      model.setUsername(null);
    }
    int index_hashPassword = cursor.getColumnIndex("hashPassword");
    if (index_hashPassword != -1 && !cursor.isNull(index_hashPassword)) {
      model.setHashPassword(cursor.getString(index_hashPassword));
    } else {
      model.setHashPassword(null);
    }
    int index_email = cursor.getColumnIndex("email");
    if (index_email != -1 && !cursor.isNull(index_email)) {
      model.setEmail(cursor.getString(index_email));
    } else {
      model.setEmail(null);
    }
    int index_token = cursor.getColumnIndex("token");
    if (index_token != -1 && !cursor.isNull(index_token)) {
      model.setToken(cursor.getString(index_token));
    } else {
      model.setToken(null);
    }
    int index_androidId = cursor.getColumnIndex("androidId");
    if (index_androidId != -1 && !cursor.isNull(index_androidId)) {
      model.setAndroidId(cursor.getString(index_androidId));
    } else {
      model.setAndroidId(null);
    }
    // Only a stored 1 counts as supervisor. A 0, any other integer, NULL or a missing column all
    // give false.
    int index_supervisor = cursor.getColumnIndex("supervisor");
    if (index_supervisor != -1 && !cursor.isNull(index_supervisor)) {
      model.setSupervisor(cursor.getInt(index_supervisor) == 1);
    } else {
      model.setSupervisor(false);
    }
  }
  
  @Override
  public final boolean exists(UserDataStore model, DatabaseWrapper wrapper) {
    // There is no id range check here, unlike the shop-user adapter, so the count query always
    // runs, even for a null id. The result is true when at least one row matches.
    return new Select(Method.count()).from(UserDataStore.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }
  
  @Override
  public final UserDataStore newInstance() {
    return new UserDataStore();
  }
  
}
