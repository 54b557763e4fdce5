/*
 * Maps ShopExecutionDataStore objects to and from rows of the ShopExecutionDataStore SQLite table
 * for DBFlow's ModelAdapter. Writes go through ContentValues or a prepared statement. Both bind
 * columns in the fixed order shopId, executionCode, userId, checkLocationId, sourceType, synced,
 * timeStamp, with id put in front for full-row writes. Reads take a Cursor one column at a time
 * and fall back to 0, null or false when a column is absent or NULL. Existence checks and the
 * primary-key clause use only the auto-incremented id, and column lookups are passed to
 * ShopExecutionDataStore_Table.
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

public final class ShopExecutionDataStore_Adapter extends ModelAdapter<ShopExecutionDataStore> {
  public ShopExecutionDataStore_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<ShopExecutionDataStore> getModelClass() {
    return ShopExecutionDataStore.class;
  }

  @Override
  public final void updateAutoIncrement(ShopExecutionDataStore model, Number id) {
    model.setId(id.longValue());
  }

  @Override
  public final Number getAutoIncrementingId(ShopExecutionDataStore model) {
    // An id of 0 or less makes exists() report the model as absent without querying.
    return model.getId();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ShopExecutionDataStore_Table.getAllColumnProperties();
  }

  @Override
  public final void bindToInsertValues(ContentValues values, ShopExecutionDataStore model) {
    values.put(ShopExecutionDataStore_Table.shopId.getCursorKey(), model.getShopId());
    if (model.getExecutionCode() != null) {
      values.put(ShopExecutionDataStore_Table.executionCode.getCursorKey(), model.getExecutionCode());
    } else {
      values.putNull(ShopExecutionDataStore_Table.executionCode.getCursorKey());
    }
    values.put(ShopExecutionDataStore_Table.userId.getCursorKey(), model.getUserId());
    values.put(ShopExecutionDataStore_Table.checkLocationId.getCursorKey(), model.getCheckLocationId());
    if (model.getSourceType() != null) {
      values.put(ShopExecutionDataStore_Table.sourceType.getCursorKey(), model.getSourceType());
    } else {
      values.putNull(ShopExecutionDataStore_Table.sourceType.getCursorKey());
    }
    // SQLite has no boolean type, so synced is stored as 1 or 0, and loadFromCursor reads back
    // true only for exactly 1 (a stored 2 loads as false).
    values.put(ShopExecutionDataStore_Table.synced.getCursorKey(), model.isSynced() ? 1 : 0);
    values.put(ShopExecutionDataStore_Table.timeStamp.getCursorKey(), model.getTimeStamp());
  }

  @Override
  public final void bindToContentValues(ContentValues values, ShopExecutionDataStore model) {
    values.put(ShopExecutionDataStore_Table.id.getCursorKey(), model.getId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      ShopExecutionDataStore model, int start) {
    statement.bindLong(1 + start, model.getShopId());
    if (model.getExecutionCode() != null) {
      statement.bindString(2 + start, model.getExecutionCode());
    } else {
      statement.bindNull(2 + start);
    }
    statement.bindLong(3 + start, model.getUserId());
    statement.bindLong(4 + start, model.getCheckLocationId());
    if (model.getSourceType() != null) {
      statement.bindString(5 + start, model.getSourceType());
    } else {
      statement.bindNull(5 + start);
    }
    statement.bindLong(6 + start, model.isSynced() ? 1 : 0);
    statement.bindLong(7 + start, model.getTimeStamp());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, ShopExecutionDataStore model) {
    // Binding id to placeholder 1 and then passing start 1 moves shopId to 2 and timeStamp to 8,
    // the column order of getCompiledStatementQuery.
    statement.bindLong(1 , model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void loadFromCursor(Cursor cursor, ShopExecutionDataStore model) {
    int i = cursor.getColumnIndex("id");
    if(i != -1 && !cursor.isNull(i)) {
      model.setId(cursor.getLong(i));
    } else {
      model.setId(0);
    }
    i = cursor.getColumnIndex("shopId");
    if(i != -1 && !cursor.isNull(i)) {
      model.setShopId(cursor.getLong(i));
    } else {
      model.setShopId(0);
    }
    i = cursor.getColumnIndex("executionCode");
    if(i != -1 && !cursor.isNull(i)) {
      model.setExecutionCode(cursor.getString(i));
    } else {
      model.setExecutionCode(null);
    }
    i = cursor.getColumnIndex("userId");
    if(i != -1 && !cursor.isNull(i)) {
      model.setUserId(cursor.getLong(i));
    } else {
      model.setUserId(0);
    }
    i = cursor.getColumnIndex("checkLocationId");
    if(i != -1 && !cursor.isNull(i)) {
      model.setCheckLocationId(cursor.getLong(i));
    } else {
      model.setCheckLocationId(0);
    }
    i = cursor.getColumnIndex("sourceType");
    if(i != -1 && !cursor.isNull(i)) {
      model.setSourceType(cursor.getString(i));
    } else {
      model.setSourceType(null);
    }
    i = cursor.getColumnIndex("synced");
    if(i != -1 && !cursor.isNull(i)) {
      int storedValue = cursor.getInt(i);
      boolean synced = storedValue == 1;
      model.setSynced(synced);
    } else {
      model.setSynced(false);
    }
    i = cursor.getColumnIndex("timeStamp");
    if(i != -1 && !cursor.isNull(i)) {
      model.setTimeStamp(cursor.getLong(i));
    } else {
      model.setTimeStamp(0);
    }
  }

  @Override
  public final boolean exists(ShopExecutionDataStore model, DatabaseWrapper wrapper) {
    // A new model with id 0 returns false without a query, while id 5 counts rows where id = 5 and
    // is true if one matches.
    boolean model_Exists = ((model.getId() > 0)
     && (new Select(Method.count())
    .from(ShopExecutionDataStore.class)
    .where(getPrimaryConditionClause(model)).count(wrapper) > 0));
    return model_Exists;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(ShopExecutionDataStore model) {
    // id is the table's primary key, so this clause matches at most one row.
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(ShopExecutionDataStore_Table.id.eq(model.getId()));
    return clause;
  }

  @Override
  public final ShopExecutionDataStore newInstance() {
    return new ShopExecutionDataStore();
  }

  @Override
  public final BaseProperty getProperty(String name) {
    return ShopExecutionDataStore_Table.getProperty(name);
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // The eight placeholders must stay in the same order as the binds in bindToStatement.
    return "INSERT INTO `ShopExecutionDataStore`(`id`,`shopId`,`executionCode`,`userId`,`checkLocationId`,`sourceType`,`synced`,`timeStamp`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // AUTOINCREMENT makes SQLite hand out increasing ids that are not reused after rows are
    // deleted. synced is kept as an INTEGER holding 0 or 1.
    return "CREATE TABLE IF NOT EXISTS `ShopExecutionDataStore`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`shopId` INTEGER,`executionCode` TEXT,`userId` INTEGER,`checkLocationId` INTEGER,`sourceType` TEXT,`synced` INTEGER,`timeStamp` INTEGER);";
  }

  @Override
  public final String getInsertStatementQuery() {
    // id is left out so SQLite assigns it. The seven placeholders pair with bindToInsertStatement
    // when start is 0.
    return "INSERT INTO `ShopExecutionDataStore`(`shopId`,`executionCode`,`userId`,`checkLocationId`,`sourceType`,`synced`,`timeStamp`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getTableName() {
    return "`ShopExecutionDataStore`";
  }
}
