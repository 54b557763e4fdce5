/*
 * Copies one cursor row into an IssueTypeMediaJoinQueryModel made by newInstance. loadFromCursor
 * finds each of its four columns by name, so the order of the selected columns does not matter.
 * Missing or NULL text columns become null, and missing or NULL numbers become 0.
 */
package com.synolio.ism.workforceapp.storage.model.query;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.structure.QueryModelAdapter;

public final class IssueTypeMediaJoinQueryModel_QueryModelAdapter extends QueryModelAdapter<IssueTypeMediaJoinQueryModel> {
  public IssueTypeMediaJoinQueryModel_QueryModelAdapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
      // Only the database definition goes to the base class; the holder argument is not passed on.
      super(databaseDefinition);
  }

  @Override
  public final Class<IssueTypeMediaJoinQueryModel> getModelClass() {
    return IssueTypeMediaJoinQueryModel.class;
  }

  @Override
  public final void loadFromCursor(Cursor cursor, IssueTypeMediaJoinQueryModel second) {
    int columnValue = cursor.getColumnIndex("id");
    if (columnValue != -1 && !cursor.isNull(columnValue)) {
      second.setId(cursor.getLong(columnValue));
    } else {
      // default value
      second.setId(0);
    }
    // Both text columns default to null, so a row with no comments and no type description yields
    // two null strings rather than empty ones.
    columnValue = cursor.getColumnIndex("comments");
    if (columnValue != -1 && !cursor.isNull(columnValue)) {
      second.setComments(cursor.getString(columnValue));
    } else {
      // default value
      second.setComments(null);
    }
    columnValue = cursor.getColumnIndex("typeDescription");
    if (columnValue != -1 && !cursor.isNull(columnValue)) {
      second.setTypeDescription(cursor.getString(columnValue));
    } else {
      // default value
      second.setTypeDescription(null);
    }
    // quantity is read with getInt and defaults to 0 when it is absent or NULL.
    columnValue = cursor.getColumnIndex("quantity");
    if (columnValue != -1 && !cursor.isNull(columnValue)) {
      second.setQuantity(cursor.getInt(columnValue));
    } else {
      // default value
      second.setQuantity(0);
    }
  }

  /**
   * Gives the blank model that loadFromCursor then populates.
   */
  @Override
  public final IssueTypeMediaJoinQueryModel newInstance() {
    return new IssueTypeMediaJoinQueryModel();
  }
}
