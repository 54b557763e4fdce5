/*
 * Maps ShopUserDataStore objects to and from the ShopUserDataStore SQLite table, which links a
 * shop id to a user id under its own auto-incremented id. DBFlow calls these overrides. The
 * binders fill ContentValues or prepared statements in the column order of the query strings.
 * loadFromCursor fills a reused model from a row, and getPrimaryConditionClause supplies the id
 * match that exists uses. Column names and properties come from ShopUserDataStore_Table, so both
 * classes must agree on the same three columns.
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

/** ModelAdapter for ShopUserDataStore */
public final class ShopUserDataStore_Adapter extends ModelAdapter<ShopUserDataStore> {
  
  
  
  /**
   * The holder argument is not used; only the database definition reaches the base adapter.
   */
  public ShopUserDataStore_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition_) {
    super(databaseDefinition_);
  }
  
  @Override
  public final Class<ShopUserDataStore> getModelClass() {
    return ShopUserDataStore.class;
  }
  
  @Override
  public final IProperty[] getAllColumnProperties() {
    return ShopUserDataStore_Table.getAllColumnProperties();
  }
  
  @Override
  public final BaseProperty getProperty(String columnName) {
    return ShopUserDataStore_Table.getProperty(columnName);
  }
  
  @Override
  public final ConditionGroup getPrimaryConditionClause(ShopUserDataStore model) {
    // Rows are identified by id alone, so the lookup in exists below matches on whatever id the
    // model currently holds.
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(ShopUserDataStore_Table.id.eq(model.getId()));
    return clause;
  }
  
  @Override
  public final String getInsertStatementQuery() {
    // Leaves id out so SQLite's AUTOINCREMENT assigns it; bindToInsertStatement with start 0 fills
    // the two placeholders at positions 1 and 2.
    return "INSERT INTO `ShopUserDataStore`(`idShop`,`idUser`) VALUES (?,?)";
  }
  
  @Override
  public final String getCompiledStatementQuery() {
    // Includes id, so bindToStatement binds three values: id at 1, idShop at 2 and idUser at 3.
    return "INSERT INTO `ShopUserDataStore`(`id`,`idShop`,`idUser`) VALUES (?,?,?)";
  }
  
  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `ShopUserDataStore`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`idShop` INTEGER,`idUser` INTEGER);";
  }
  
  @Override
  public final void bindToInsertValues(ContentValues values, ShopUserDataStore model) {
    // Null shop or user ids are written as SQL NULL rather than left out, so the map always holds
    // both keys.
    if (model.getIdShop() != null) {
      values.put(ShopUserDataStore_Table.idShop.getCursorKey(), model.getIdShop());
    } else {
      values.putNull(ShopUserDataStore_Table.idShop.getCursorKey());
    }
    if (model.getIdUser() != null) {
      values.put(ShopUserDataStore_Table.idUser.getCursorKey(), model.getIdUser());
    } else {
      values.putNull(ShopUserDataStore_Table.idUser.getCursorKey());
    }
  }
  
  @Override
  public final void bindToContentValues(ContentValues values, ShopUserDataStore model) {
    // Adds id to the map first, then bindToInsertValues adds idShop and idUser to the same map.
    if (model.getId() != null) {
      values.put(ShopUserDataStore_Table.id.getCursorKey(), model.getId());
    } else {
      values.putNull(ShopUserDataStore_Table.id.getCursorKey());
    }
    bindToInsertValues(values, model);
  }
  
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ShopUserDataStore model,
      int start) {
    // Positions are offset by start. With start 0, for the insert query, idShop is 1 and idUser is
    // 2. bindToStatement passes 1, which shifts them to 2 and 3, after id.
    if (model.getIdShop() != null) {
      statement.bindLong(start + 1, model.getIdShop());
    } else {
      statement.bindNull(start + 1);
    }
    if (model.getIdUser() != null) {
      statement.bindLong(start + 2, model.getIdUser());
    } else {
      statement.bindNull(start + 2);
    }
  }
  
  @Override
  public final void bindToStatement(DatabaseStatement statement, ShopUserDataStore model) {
    if (model.getId() != null) {
      statement.bindLong(1 , model.getId());
    } else {
      statement.bindNull(1);
    }
    // A start of 1 keeps position 1 for id, which matches the three-column compiled query.
    bindToInsertStatement(statement, model, 1);
  }
  
  @Override
  public final void updateAutoIncrement(ShopUserDataStore model, Number id) {
    // Stores the new row id as a long; a null id here would throw NullPointerException on
    // longValue.
    model.setId(id.longValue());
  }
  
  @Override
  public final Number getAutoIncrementingId(ShopUserDataStore model) {
    return model.getId();
  }
  
  @Override
  public final String getTableName() {
    return "`ShopUserDataStore`";
  }
  
  @Override
  public final void loadFromCursor(Cursor cursor, ShopUserDataStore model) {
    // getColumnIndex returns -1 when the cursor lacks the column. That case and SQL NULL both set
    // the field to null, so a cursor with fewer columns clears those fields on a reused model.
    int index_id = cursor.getColumnIndex("id");
    if (index_id != -1 && !cursor.isNull(index_id)) {
      model.setId(cursor.getLong(index_id));
    } else {
      model.setId(null);
    }
    int index_idShop = cursor.getColumnIndex("idShop");
    if (index_idShop != -1 && !cursor.isNull(index_idShop)) {
      model.setIdShop(cursor.getLong(index_idShop));
    } else {
      model.setIdShop(null);
    }
    int index_idUser = cursor.getColumnIndex("idUser");
    if (index_idUser != -1 && !cursor.isNull(index_idUser)) {
      model.setIdUser(cursor.getLong(index_idUser));
    } else {
      model.setIdUser(null);
    }
  }
  
  @Override
  public final boolean exists(ShopUserDataStore model, DatabaseWrapper wrapper) {
    // The first part is false only when id is zero or negative, and then no query runs and the
    // result is false. A null or positive id goes on to count the rows that match the primary
    // clause, and the result is true when that count is above zero.
    return ((model.getId() != null && model.getId() > 0) || model.getId() == null)
    && new Select(Method.count()).from(ShopUserDataStore.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }
  
  @Override
  public final ShopUserDataStore newInstance() {
    return new ShopUserDataStore();
  }
  
  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }
  
}
