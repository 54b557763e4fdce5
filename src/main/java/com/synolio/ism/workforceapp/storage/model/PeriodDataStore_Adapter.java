/*
 * Maps PeriodDataStore objects to the PeriodDataStore table for DBFlow. Unlike the auto-increment
 * adapters, the id is a nullable value taken from the model and written on every insert, so the
 * caller must set it; no auto-increment hooks are overridden. The nullable id, description and
 * countryId are written as SQL NULL when absent, while the two date columns are bound as plain
 * numbers. Insert and full statements share one SQL text and one binding routine.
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

/**
 * This is generated code. Please do not modify.
 */
public final class PeriodDataStore_Adapter extends ModelAdapter<PeriodDataStore> {
  public PeriodDataStore_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<PeriodDataStore> getModelClass() {
    return PeriodDataStore.class;
  }

  @Override
  public final String getTableName() {
    return "`PeriodDataStore`";
  }

  @Override
  public final BaseProperty getProperty(String name) {
    return PeriodDataStore_Table.getProperty(name);
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return PeriodDataStore_Table.getAllColumnProperties();
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, PeriodDataStore model) {
    // Each nullable field is stored explicitly as NULL when unset, so its key is always present in
    // the ContentValues.
    if (model.getId() != null) {
      contentValues.put(PeriodDataStore_Table.id.getCursorKey(), model.getId());
    } else {
      contentValues.putNull(PeriodDataStore_Table.id.getCursorKey());
    }
    if (model.getDescription() != null) {
      contentValues.put(PeriodDataStore_Table.description.getCursorKey(), model.getDescription());
    } else {
      contentValues.putNull(PeriodDataStore_Table.description.getCursorKey());
    }
    if (model.getCountryId() != null) {
      contentValues.put(PeriodDataStore_Table.countryId.getCursorKey(), model.getCountryId());
    } else {
      contentValues.putNull(PeriodDataStore_Table.countryId.getCursorKey());
    }
    // The two dates are bound with no null check, unlike the three fields above.
    contentValues.put(PeriodDataStore_Table.startDateInMillis.getCursorKey(), model.getStartDateInMillis());
    contentValues.put(PeriodDataStore_Table.endDateInMillis.getCursorKey(), model.getEndDateInMillis());
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, PeriodDataStore model) {
    // This is the same binding as insert, because id is already part of the insert values.
    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, PeriodDataStore model,
      int start) {
    // Positions run from 1 + start to 5 + start, matching id, description, countryId,
    // startDateInMillis and endDateInMillis in the insert query.
    if (model.getId() != null) {
      statement.bindLong(1 + start, model.getId());
    } else {
      statement.bindNull( 1 + start);
    }
    if (model.getDescription() != null) {
      statement.bindString(2 + start, model.getDescription());
    } else {
      statement.bindNull( 2 + start);
    }
    if (model.getCountryId() != null) {
      statement.bindString(3 + start, model.getCountryId());
    } else {
      statement.bindNull( 3 + start);
    }
    statement.bindLong(4 + start, model.getStartDateInMillis());
    statement.bindLong(5 + start, model.getEndDateInMillis());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, PeriodDataStore model) {
    // Start 0 is enough here because both query texts are identical and already hold id in slot 1.
    bindToInsertStatement(statement, model, 0);
  }

  @Override
  public final void loadFromCursor(Cursor cursor, PeriodDataStore model) {
    // Absent or NULL id and text columns load as null, while absent or NULL dates load as 0, so a
    // date of 0 cannot be told apart from a missing one.
    int index_id = cursor.getColumnIndex("id");
    if(index_id != -1 && !cursor.isNull(index_id)) {
      model.setId(cursor.getLong(index_id));
    } else {
      model.setId(null);
    }
    int index_description = cursor.getColumnIndex("description");
    if(index_description != -1 && !cursor.isNull(index_description)) {
      model.setDescription(cursor.getString(index_description));
    } else {
      model.setDescription(null);
    }
    int index_countryId = cursor.getColumnIndex("countryId");
    if(index_countryId != -1 && !cursor.isNull(index_countryId)) {
      model.setCountryId(cursor.getString(index_countryId));
    } else {
      model.setCountryId(null);
    }
    int index_startDateInMillis = cursor.getColumnIndex("startDateInMillis");
    if(index_startDateInMillis != -1 && !cursor.isNull(index_startDateInMillis)) {
      model.setStartDateInMillis(cursor.getLong(index_startDateInMillis));
    } else {
      model.setStartDateInMillis(0);
    }
    int index_endDateInMillis = cursor.getColumnIndex("endDateInMillis");
    if(index_endDateInMillis != -1 && !cursor.isNull(index_endDateInMillis)) {
      model.setEndDateInMillis(cursor.getLong(index_endDateInMillis));
    } else {
      model.setEndDateInMillis(0);
    }
  }

  @Override
  public final boolean exists(PeriodDataStore model, DatabaseWrapper wrapper) {
    // There is no id guard as in the auto-increment adapters; the count query runs on every call.
    return new Select(Method.count())
    .from(PeriodDataStore.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(PeriodDataStore model) {
    ConditionGroup clause = ConditionGroup.clause();
    // Matches on id alone; description, countryId and the dates play no part in locating the row.
    clause.and(PeriodDataStore_Table.id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    // id is the primary key without AUTOINCREMENT, so a plain INSERT with an id that already
    // exists fails on the key constraint.
    return "CREATE TABLE IF NOT EXISTS `PeriodDataStore`(`id` INTEGER,`description` TEXT,`countryId` TEXT,`startDateInMillis` INTEGER,`endDateInMillis` INTEGER, PRIMARY KEY(`id`));";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `PeriodDataStore`(`id`,`description`,`countryId`,`startDateInMillis`,`endDateInMillis`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `PeriodDataStore`(`id`,`description`,`countryId`,`startDateInMillis`,`endDateInMillis`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final PeriodDataStore newInstance() {
    return new PeriodDataStore();
  }
}
