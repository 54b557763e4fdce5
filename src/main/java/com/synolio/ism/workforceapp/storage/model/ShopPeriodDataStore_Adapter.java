/*
 * Maps ShopPeriodDataStore objects to and from rows of the ShopPeriodDataStore table. Every field
 * is a nullable Long, so each bind checks for null and writes SQL NULL. Loading a missing or NULL
 * column sets the field back to null rather than 0. Binds cover idPeriod, idShop and level in that
 * order, with id placed in front for full-row writes, and the primary-key clause matches on id
 * alone.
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

public final class ShopPeriodDataStore_Adapter extends ModelAdapter<ShopPeriodDataStore> {
  public ShopPeriodDataStore_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<ShopPeriodDataStore> getModelClass() {
    return ShopPeriodDataStore.class;
  }

  @Override
  public final void updateAutoIncrement(ShopPeriodDataStore model, Number id) {
    model.setId(id.longValue());
  }

  @Override
  public final Number getAutoIncrementingId(ShopPeriodDataStore model) {
    // Returns null until an id has been set by an insert, a load or setId.
    return model.getId();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ShopPeriodDataStore_Table.getAllColumnProperties();
  }

  @Override
  public final void bindToInsertValues(ContentValues values, ShopPeriodDataStore model) {
    if (model.getIdPeriod() != null) {
      values.put(ShopPeriodDataStore_Table.idPeriod.getCursorKey(), model.getIdPeriod());
    } else {
      values.putNull(ShopPeriodDataStore_Table.idPeriod.getCursorKey());
    }
    if (model.getIdShop() != null) {
      values.put(ShopPeriodDataStore_Table.idShop.getCursorKey(), model.getIdShop());
    } else {
      values.putNull(ShopPeriodDataStore_Table.idShop.getCursorKey());
    }
    if (model.getLevel() != null) {
      values.put(ShopPeriodDataStore_Table.level.getCursorKey(), model.getLevel());
    } else {
      values.putNull(ShopPeriodDataStore_Table.level.getCursorKey());
    }
  }

  @Override
  public final void bindToContentValues(ContentValues values, ShopPeriodDataStore model) {
    // A null id is written as NULL, and SQLite assigns a new id when NULL is inserted into an
    // INTEGER PRIMARY KEY column.
    if (model.getId() != null) {
      values.put(ShopPeriodDataStore_Table.id.getCursorKey(), model.getId());
    } else {
      values.putNull(ShopPeriodDataStore_Table.id.getCursorKey());
    }
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ShopPeriodDataStore model,
      int start) {
    // Indexes run from 1 + start to 3 + start. Start 0 fills the three placeholders of
    // getInsertStatementQuery, and start 1 fills placeholders 2 to 4 of getCompiledStatementQuery.
    if (model.getIdPeriod() != null) {
      statement.bindLong(1 + start, model.getIdPeriod());
    } else {
      statement.bindNull(1 + start);
    }
    if (model.getIdShop() != null) {
      statement.bindLong(2 + start, model.getIdShop());
    } else {
      statement.bindNull(2 + start);
    }
    if (model.getLevel() != null) {
      statement.bindLong(3 + start, model.getLevel());
    } else {
      statement.bindNull(3 + start);
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, ShopPeriodDataStore model) {
    // id takes placeholder 1, then the other three columns shift by one.
    if (model.getId() != null) {
      statement.bindLong(1, model.getId());
    } else {
      statement.bindNull(1);
    }
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void loadFromCursor(Cursor cursor, ShopPeriodDataStore model) {
    // A missing column or SQL NULL sets the field to null, so fields a partial cursor does not
    // include end up null, not stale.
    int i = cursor.getColumnIndex("id");
    if(i != -1 && !cursor.isNull(i)) {
      model.setId(cursor.getLong(i));
    } else {
      model.setId(null);
    }
    i = cursor.getColumnIndex("idPeriod");
    if(i != -1 && !cursor.isNull(i)) {
      model.setIdPeriod(cursor.getLong(i));
    } else {
      model.setIdPeriod(null);
    }
    i = cursor.getColumnIndex("idShop");
    if(i != -1 && !cursor.isNull(i)) {
      model.setIdShop(cursor.getLong(i));
    } else {
      model.setIdShop(null);
    }
    i = cursor.getColumnIndex("level");
    if(i != -1 && !cursor.isNull(i)) {
      model.setLevel(cursor.getLong(i));
    } else {
      model.setLevel(null);
    }
  }

  @Override
  public final boolean exists(ShopPeriodDataStore model, DatabaseWrapper wrapper) {
    // The count runs when id is positive or null and is skipped only for an id of zero or less.
    // For example, id 0 returns false at once, while id 7 counts rows matching id = 7.
    boolean model_Exists = (((model.getId() != null && model.getId() > 0) || model.getId() == null)
     && (new Select(Method.count())
    .from(ShopPeriodDataStore.class)
    .where(getPrimaryConditionClause(model)).count(wrapper) > 0));
    return model_Exists;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(ShopPeriodDataStore model) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(ShopPeriodDataStore_Table.id.eq(model.getId()));
    return clause;
  }

  @Override
  public final ShopPeriodDataStore newInstance() {
    return new ShopPeriodDataStore();
  }

  @Override
  public final BaseProperty getProperty(
      String name) {
    return ShopPeriodDataStore_Table.getProperty(name);
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `ShopPeriodDataStore`(`id`,`idPeriod`,`idShop`,`level`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // No column is NOT NULL, so every field may be stored as NULL.
    return "CREATE TABLE IF NOT EXISTS `ShopPeriodDataStore`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`idPeriod` INTEGER,`idShop` INTEGER,`level` INTEGER);";
  }

  @Override
  public final String getInsertStatementQuery() {
    // id is left out so SQLite assigns it. The three placeholders pair with bindToInsertStatement
    // when start is 0.
    return "INSERT INTO `ShopPeriodDataStore`(`idPeriod`,`idShop`,`level`) VALUES (?,?,?)";
  }

  @Override
  public final String getTableName() {
    return "`ShopPeriodDataStore`";
  }
}
