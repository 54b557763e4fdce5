/*
 * Fills an IssueJoinWorkOrderQueryModel from the current cursor row. newInstance creates the empty
 * model, and loadFromCursor reads nine columns by name and writes each one through a setter. A
 * column that is absent from the cursor, or NULL in the row, gets a default instead: 0 for ids and
 * numbers, 0.0 for coordinates, and null for the comment.
 */
package com.synolio.ism.workforceapp.storage.model.query;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.structure.QueryModelAdapter;

public final class IssueJoinWorkOrderQueryModel_QueryModelAdapter extends QueryModelAdapter<IssueJoinWorkOrderQueryModel> {
  public IssueJoinWorkOrderQueryModel_QueryModelAdapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
      // Passes just the database definition to the base adapter; the holder argument is not passed
      // on.
      super(databaseDefinition);
  }

  @Override
  public final Class<IssueJoinWorkOrderQueryModel> getModelClass() {
    return IssueJoinWorkOrderQueryModel.class;
  }

  @Override
  public final void loadFromCursor(Cursor cursor, IssueJoinWorkOrderQueryModel second) {
    // Looking the index up by name lets the same method serve queries whose column order differs.
    // A result of -1 means the column is not selected, and the default is used.
    int columnValue = cursor.getColumnIndex("id");
    if (columnValue != -1 && !cursor.isNull(columnValue)) {
      second.setId(cursor.getLong(columnValue));
    } else {
      // default value
      second.setId(0);
    }
    columnValue = cursor.getColumnIndex("userId");
    if (columnValue != -1 && !cursor.isNull(columnValue)) {
      second.setUserId(cursor.getLong(columnValue));
    } else {
      // default value
      second.setUserId(0);
    }
    columnValue = cursor.getColumnIndex("workOrderId");
    if (columnValue != -1 && !cursor.isNull(columnValue)) {
      second.setWorkOrderId(cursor.getLong(columnValue));
    } else {
      // default value
      second.setWorkOrderId(0);
    }
    // The date is read as a raw long. A missing value becomes 0, which cannot be told apart from a
    // real stored 0.
    columnValue = cursor.getColumnIndex("date");
    if (columnValue != -1 && !cursor.isNull(columnValue)) {
      second.setDate(cursor.getLong(columnValue));
    } else {
      // default value
      second.setDate(0);
    }
    columnValue = cursor.getColumnIndex("latitude");
    if (columnValue != -1 && !cursor.isNull(columnValue)) {
      second.setLatitude(cursor.getDouble(columnValue));
    } else {
      // default value
      second.setLatitude(0.0);
    }
    columnValue = cursor.getColumnIndex("longitude");
    if (columnValue != -1 && !cursor.isNull(columnValue)) {
      second.setLongitude(cursor.getDouble(columnValue));
    } else {
      // default value
      second.setLongitude(0.0);
    }
    // execQuantity is read with getInt, so a stored value beyond the int range will not come
    // through intact.
    columnValue = cursor.getColumnIndex("execQuantity");
    if (columnValue != -1 && !cursor.isNull(columnValue)) {
      second.setExecQuantity(cursor.getInt(columnValue));
    } else {
      // default value
      second.setExecQuantity(0);
    }
    // A NULL or unselected comment leaves the model's comment null.
    columnValue = cursor.getColumnIndex("comment");
    if (columnValue != -1 && !cursor.isNull(columnValue)) {
      second.setComment(cursor.getString(columnValue));
    } else {
      // default value
      second.setComment(null);
    }
    columnValue = cursor.getColumnIndex("issueTypeId");
    if (columnValue != -1 && !cursor.isNull(columnValue)) {
      second.setIssueTypeId(cursor.getLong(columnValue));
    } else {
      // default value
      second.setIssueTypeId(0);
    }
  }

  /**
   * Returns an empty model for loadFromCursor to fill field by field.
   */
  @Override
  public final IssueJoinWorkOrderQueryModel newInstance() {
    return new IssueJoinWorkOrderQueryModel();
  }
}
