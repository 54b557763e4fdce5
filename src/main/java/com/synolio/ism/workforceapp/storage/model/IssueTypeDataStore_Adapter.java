/*
 * Maps IssueTypeDataStore objects to and from rows of the IssueTypeDataStore table through
 * DBFlow's ModelAdapter contract. Writes go through bindToInsertValues or bindToInsertStatement.
 * Both copy the eight fields in one fixed column order, which must match the placeholder order of
 * the INSERT strings and the property list in IssueTypeDataStore_Table. Reads go through
 * loadFromCursor, which finds each column by name. The model supplies its own id, with no
 * autoincrement, so exists and getPrimaryConditionClause match rows on that id. Null object fields
 * become SQL NULL, and the two boolean flags are stored as 1 or 0.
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

public final class IssueTypeDataStore_Adapter extends ModelAdapter<IssueTypeDataStore> {
  /**
   * Constructor for ModelAdapter
   *
   * @param databaseHolder The generated {@link DatabaseHolder} for this model
   * @param databaseDefinition The backing {@link DatabaseDefinition} for this ModelAdapter.
   */
  public IssueTypeDataStore_Adapter(DatabaseHolder databaseHolder,
      DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<IssueTypeDataStore> getModelClass() {
    return IssueTypeDataStore.class;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return IssueTypeDataStore_Table.getAllColumnProperties();
  }

  @Override
  public final void bindToInsertValues(ContentValues values, IssueTypeDataStore model) {
    // Each nullable field follows the same pattern: put the value when it is set, otherwise
    // putNull. The ContentValues therefore always carries all eight keys, and an unset field
    // clears its column instead of being left out of an update.
    if (model.getId() != null) {
      values.put(IssueTypeDataStore_Table.id.getCursorKey(), model.getId());
    } else {
      values.putNull(IssueTypeDataStore_Table.id.getCursorKey());
    }
    if (model.getType() != null) {
      values.put(IssueTypeDataStore_Table.type.getCursorKey(), model.getType());
    } else {
      values.putNull(IssueTypeDataStore_Table.type.getCursorKey());
    }
    if (model.getTypeDescription() != null) {
      values.put(IssueTypeDataStore_Table.typeDescription.getCursorKey(), model.getTypeDescription());
    } else {
      values.putNull(IssueTypeDataStore_Table.typeDescription.getCursorKey());
    }
    if (model.getCommentsHelp() != null) {
      values.put(IssueTypeDataStore_Table.commentsHelp.getCursorKey(), model.getCommentsHelp());
    } else {
      values.putNull(IssueTypeDataStore_Table.commentsHelp.getCursorKey());
    }
    if (model.getCountryId() != null) {
      values.put(IssueTypeDataStore_Table.countryId.getCursorKey(), model.getCountryId());
    } else {
      values.putNull(IssueTypeDataStore_Table.countryId.getCursorKey());
    }
    // The flags are primitive booleans and need no null check. True is written as 1 and false as
    // 0, and loadFromCursor reads only 1 back as true.
    values.put(IssueTypeDataStore_Table.mandatoryMedia.getCursorKey(), model.isMandatoryMedia() ? 1 : 0);
    values.put(IssueTypeDataStore_Table.mandatoryComments.getCursorKey(), model.isMandatoryComments() ? 1 : 0);
    if (model.getItem() != null) {
      values.put(IssueTypeDataStore_Table.item.getCursorKey(), model.getItem());
    } else {
      values.putNull(IssueTypeDataStore_Table.item.getCursorKey());
    }
  }

  @Override
  public final void bindToContentValues(ContentValues values, IssueTypeDataStore model) {
    // The id is an ordinary model-supplied column here, already included in the insert values, so
    // updates can reuse exactly the same key set.
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, IssueTypeDataStore model,
      int start) {
    // Statement positions are 1-based and shifted by start. With start 0, id binds to parameter 1
    // and item to parameter 8, which matches the eight placeholders of getInsertStatementQuery in
    // column order.
    if (model.getId() != null) {
      statement.bindLong(1 + start, model.getId());
    } else {
      statement.bindNull(1 + start);
    }
    if (model.getType() != null) {
      statement.bindString(2 + start, model.getType());
    } else {
      statement.bindNull(2 + start);
    }
    if (model.getTypeDescription() != null) {
      statement.bindString(3 + start, model.getTypeDescription());
    } else {
      statement.bindNull(3 + start);
    }
    if (model.getCommentsHelp() != null) {
      statement.bindString(4 + start, model.getCommentsHelp());
    } else {
      statement.bindNull(4 + start);
    }
    if (model.getCountryId() != null) {
      statement.bindString(5 + start, model.getCountryId());
    } else {
      statement.bindNull(5 + start);
    }
    // The flags are bound as 1L or 0L because the columns are declared INTEGER.
    statement.bindLong(6 + start, model.isMandatoryMedia() ? 1L : 0L);
    statement.bindLong(7 + start, model.isMandatoryComments() ? 1L : 0L);
    if (model.getItem() != null) {
      statement.bindString(8 + start, model.getItem());
    } else {
      statement.bindNull(8 + start);
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, IssueTypeDataStore model) {
    // Offset 0 works because the compiled query is the same as the insert query, with id already
    // first.
    bindToInsertStatement(statement, model, 0);
  }

  @Override
  public final void loadFromCursor(Cursor cursor, IssueTypeDataStore model) {
    // Each column is looked up by name, so a cursor that holds only some columns still loads. A
    // missing column (index -1) or an SQL NULL sets the field to null.
    int index_id = cursor.getColumnIndex("id");
    if (index_id != -1 && !cursor.isNull(index_id)) {
      model.setId(cursor.getLong(index_id));
    } else {
      model.setId(null);
    }
    int index_type = cursor.getColumnIndex("type");
    if (index_type != -1 && !cursor.isNull(index_type)) {
      model.setType(cursor.getString(index_type));
    } else {
      model.setType(null);
    }
    int index_typeDescription = cursor.getColumnIndex("typeDescription");
    if (index_typeDescription != -1 && !cursor.isNull(index_typeDescription)) {
      model.setTypeDescription(cursor.getString(index_typeDescription));
    } else {
      model.setTypeDescription(null);
    }
    int index_commentsHelp = cursor.getColumnIndex("commentsHelp");
    if (index_commentsHelp != -1 && !cursor.isNull(index_commentsHelp)) {
      model.setCommentsHelp(cursor.getString(index_commentsHelp));
    } else {
      model.setCommentsHelp(null);
    }
    int index_countryId = cursor.getColumnIndex("countryId");
    if (index_countryId != -1 && !cursor.isNull(index_countryId)) {
      model.setCountryId(cursor.getString(index_countryId));
    } else {
      model.setCountryId(null);
    }
    int index_mandatoryMedia = cursor.getColumnIndex("mandatoryMedia");
    if (index_mandatoryMedia != -1 && !cursor.isNull(index_mandatoryMedia)) {
      // Only a stored 1 becomes true. A missing or null flag becomes false, and any other number,
      // for example 2, also reads as false.
      model.setMandatoryMedia(cursor.getInt(index_mandatoryMedia) == 1);
    } else {
      model.setMandatoryMedia((boolean)false);
    }
    int index_mandatoryComments = cursor.getColumnIndex("mandatoryComments");
    if (index_mandatoryComments != -1 && !cursor.isNull(index_mandatoryComments)) {
      model.setMandatoryComments(cursor.getInt(index_mandatoryComments) == 1);
    } else {
      model.setMandatoryComments((boolean)false);
    }
    int index_item = cursor.getColumnIndex("item");
    if (index_item != -1 && !cursor.isNull(index_item)) {
      model.setItem(cursor.getString(index_item));
    } else {
      model.setItem(null);
    }
  }

  @Override
  public final boolean exists(IssueTypeDataStore model, DatabaseWrapper databaseWrapper) {
    // Runs SELECT COUNT with the primary-key condition and reports true when at least one row has
    // the model's id.
    return new Select(Method.count()).from(IssueTypeDataStore.class).where(getPrimaryConditionClause(model)).count(databaseWrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(IssueTypeDataStore model) {
    ConditionGroup clause = ConditionGroup.clause();
    // The key is the id column alone.
    clause.and(IssueTypeDataStore_Table.id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    // The column order here is the order the bind methods use. id is the only key and has no
    // AUTOINCREMENT, so rows are keyed by the id the model carries.
    return "CREATE TABLE IF NOT EXISTS `IssueTypeDataStore`(`id` INTEGER,`type` TEXT,`typeDescription` TEXT,`commentsHelp` TEXT,`countryId` TEXT,`mandatoryMedia` INTEGER,`mandatoryComments` INTEGER,`item` TEXT, PRIMARY KEY(`id`));";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `IssueTypeDataStore`(`id`,`type`,`typeDescription`,`commentsHelp`,`countryId`,`mandatoryMedia`,`mandatoryComments`,`item`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Matches the insert query because the id is bound on both paths.
    return "INSERT INTO `IssueTypeDataStore`(`id`,`type`,`typeDescription`,`commentsHelp`,`countryId`,`mandatoryMedia`,`mandatoryComments`,`item`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getTableName() {
    return "`IssueTypeDataStore`";
  }

  @Override
  public final IssueTypeDataStore newInstance() {
    return new IssueTypeDataStore();
  }

  @Override
  public final BaseProperty getProperty(String name) {
    // Delegates to the table class, which throws IllegalArgumentException for an unknown column
    // name.
    return IssueTypeDataStore_Table.getProperty(name);
  }
}
