/*
 * Maps WorkOrderTypeDataStore objects to and from rows of the table of the same name. The model
 * supplies its own id as a nullable Long, and this adapter declares no auto-increment handling, so
 * each write binds id, description and mandatoryPhoto together, and the two insert queries are the
 * same. The Boolean mandatoryPhoto goes through the type converter FlowManager holds for Boolean
 * on the way in and on the way out. exists and getPrimaryConditionClause find a row by id.
 */
package com.synolio.ism.workforceapp.storage.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public final class WorkOrderTypeDataStore_Adapter extends ModelAdapter<WorkOrderTypeDataStore> {
  public WorkOrderTypeDataStore_Adapter(DatabaseHolder holder,
      DatabaseDefinition databaseDefinition_) {
    super(databaseDefinition_);
  }

  @Override
  public final Class<WorkOrderTypeDataStore> getModelClass() {
    return WorkOrderTypeDataStore.class;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return WorkOrderTypeDataStore_Table.getAllColumnProperties();
  }

  /**
   * All three fields are object types, so each is null-checked and written as NULL when absent.
   * The id is included here, which is why bindToContentValues can delegate unchanged.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, WorkOrderTypeDataStore model) {
    if (model.getId() != null) {
      values.put(WorkOrderTypeDataStore_Table.id.getCursorKey(),  model.getId());
    } else {
      values.putNull(WorkOrderTypeDataStore_Table.id.getCursorKey());
    }
    if (model.getDescription() != null) {
      values.put(WorkOrderTypeDataStore_Table.description.getCursorKey(),  model.getDescription());
    } else {
      values.putNull(WorkOrderTypeDataStore_Table.description.getCursorKey());
    }
    // The model's Boolean goes through the registered Boolean type converter, and the result is
    // cast to Integer, so that converter must return an Integer. A null Boolean skips conversion
    // and is stored as NULL.
    Integer mandatoryPhoto;
    if (model.isMandatoryPhoto() != null) {
      mandatoryPhoto = (Integer) FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.isMandatoryPhoto());
    } else {
      mandatoryPhoto = null;
    }
    if (mandatoryPhoto != null) {
      values.put(WorkOrderTypeDataStore_Table.mandatoryPhoto.getCursorKey(),  mandatoryPhoto);
    } else {
      values.putNull(WorkOrderTypeDataStore_Table.mandatoryPhoto.getCursorKey());
    }
  }

  @Override
  public final void bindToContentValues(ContentValues values, WorkOrderTypeDataStore model) {
    bindToInsertValues(values, model);
  }

  /**
   * Positions start+1 to start+3 follow the column order id, description, mandatoryPhoto used by
   * both insert queries.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      WorkOrderTypeDataStore model, int start) {
    if (model.getId() != null) {
      statement.bindLong(start + 1 , model.getId());
    } else {
      statement.bindNull(start + 1);
    }
    if (model.getDescription() != null) {
      statement.bindString(start + 2 , model.getDescription() );
    } else {
      statement.bindNull(start + 2);
    }
    // Same conversion as in bindToInsertValues, so a ContentValues write and a statement write
    // store the same value.
    Integer mandatoryPhoto;
    if (model.isMandatoryPhoto() != null) {
      mandatoryPhoto = (Integer) FlowManager.getTypeConverterForClass(Boolean.class).getDBValue(model.isMandatoryPhoto());
    } else {
      mandatoryPhoto = null;
    }
    if (mandatoryPhoto != null) {
      statement.bindLong(start + 3 , mandatoryPhoto);
    } else {
      statement.bindNull(start + 3);
    }
  }

  /**
   * Uses start 0 because the compiled query lists the same three columns as the insert query, with
   * id first.
   */
  @Override
  public final void bindToStatement(DatabaseStatement statement, WorkOrderTypeDataStore model) {
    bindToInsertStatement(statement, model, 0);
  }

  /**
   * Missing or NULL columns become null rather than 0, since the model's fields are object types.
   * mandatoryPhoto is read as an int and turned back into a Boolean by the same converter used
   * when writing.
   */
  @Override
  public final void loadFromCursor(Cursor cursor, WorkOrderTypeDataStore model) {
    int index_id = cursor.getColumnIndex("id");
    if (index_id != -1 && !cursor.isNull(index_id)) {
      model.setId(cursor.getLong(index_id));
    } else {
      model.setId(null);
    }
    int index_description = cursor.getColumnIndex("description");
    if (index_description != -1 && !cursor.isNull(index_description)) {
      model.setDescription(cursor.getString(index_description));
    } else {
      model.setDescription(null);
    }
    int index_mandatoryPhoto = cursor.getColumnIndex("mandatoryPhoto");
    if (index_mandatoryPhoto != -1 && !cursor.isNull(index_mandatoryPhoto)) {
      model.setMandatoryPhoto((Boolean) FlowManager.getTypeConverterForClass(Boolean.class).getModelValue(cursor.getInt(index_mandatoryPhoto)));
    } else {
      model.setMandatoryPhoto(null);
    }
  }

  @Override
  public final boolean exists(WorkOrderTypeDataStore model, DatabaseWrapper wrapper) {
    // Unlike the execution adapter, this does not check the id first: it always runs a count query
    // with the primary clause and returns true when at least one row matches.
    return new Select(Method.count())
    .from(WorkOrderTypeDataStore.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  /**
   * Identifies a row by its id alone, using the Long value the model holds.
   */
  @Override
  public final ConditionGroup getPrimaryConditionClause(WorkOrderTypeDataStore model) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(WorkOrderTypeDataStore_Table.id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    // id is a table-level primary key without AUTOINCREMENT, and description and mandatoryPhoto
    // have no constraints.
    return "CREATE TABLE IF NOT EXISTS `WorkOrderTypeDataStore`(`id` INTEGER,`description` TEXT,`mandatoryPhoto` INTEGER, PRIMARY KEY(`id`));";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `WorkOrderTypeDataStore`(`id`,`description`,`mandatoryPhoto`) VALUES (?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Same text as getInsertStatementQuery, so bindToStatement and bindToInsertStatement bind
    // exactly the same positions.
    return "INSERT INTO `WorkOrderTypeDataStore`(`id`,`description`,`mandatoryPhoto`) VALUES (?,?,?)";
  }

  @Override
  public final WorkOrderTypeDataStore newInstance() {
    return new WorkOrderTypeDataStore();
  }

  @Override
  public final String getTableName() {
    return "`WorkOrderTypeDataStore`";
  }

  @Override
  public final BaseProperty getProperty(String name) {
    return WorkOrderTypeDataStore_Table.getProperty(name);
  }
}
