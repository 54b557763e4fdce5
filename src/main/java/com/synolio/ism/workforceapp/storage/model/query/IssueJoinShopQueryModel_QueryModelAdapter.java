/*
 * Turns one cursor row of the issue-and-shop join into an IssueJoinShopQueryModel. newInstance
 * makes an empty model, and loadFromCursor copies ten named columns into it through its setters.
 * No step depends on column order. Every column is found by name, and each one that is missing or
 * NULL gets a fixed default.
 */
package com.synolio.ism.workforceapp.storage.model.query;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.structure.QueryModelAdapter;

public final class IssueJoinShopQueryModel_QueryModelAdapter extends QueryModelAdapter<IssueJoinShopQueryModel> {
  /**
   * Only the database definition goes to the base adapter; the holder argument is accepted but not
   * passed on.
   */
  public IssueJoinShopQueryModel_QueryModelAdapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
      super(databaseDefinition);
  }

  @Override
  public final Class<IssueJoinShopQueryModel> getModelClass() {
    return IssueJoinShopQueryModel.class;
  }

  @Override
  public final void loadFromCursor(Cursor cursor, IssueJoinShopQueryModel second) {
    // getColumnIndex gives -1 when the column is not in the cursor, so a query that selects only
    // some columns still loads. For example, a row without "shopId" leaves shopId at 0 instead of
    // throwing.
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
    columnValue = cursor.getColumnIndex("shopId");
    if (columnValue != -1 && !cursor.isNull(columnValue)) {
      second.setShopId(cursor.getLong(columnValue));
    } else {
      // default value
      second.setShopId(0);
    }
    columnValue = cursor.getColumnIndex("periodId");
    if (columnValue != -1 && !cursor.isNull(columnValue)) {
      second.setPeriodId(cursor.getLong(columnValue));
    } else {
      // default value
      second.setPeriodId(0);
    }
    columnValue = cursor.getColumnIndex("timestamp");
    if (columnValue != -1 && !cursor.isNull(columnValue)) {
      second.setTimestamp(cursor.getLong(columnValue));
    } else {
      // default value
      second.setTimestamp(0);
    }
    // A NULL latitude reads back as 0.0, so it looks the same as a stored coordinate of exactly
    // zero.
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
    columnValue = cursor.getColumnIndex("execQuantity");
    if (columnValue != -1 && !cursor.isNull(columnValue)) {
      second.setExecQuantity(cursor.getInt(columnValue));
    } else {
      // default value
      second.setExecQuantity(0);
    }
    // Text falls back to null, not to an empty string, so callers must check for null before using
    // the comment.
    columnValue = cursor.getColumnIndex("comment");
    if (columnValue != -1 && !cursor.isNull(columnValue)) {
      second.setComment(cursor.getString(columnValue));
    } else {
      // default value
      second.setComment(null);
    }
    // This is the last column. After it, every setter has been called once, whether with a cursor
    // value or a default, so no field keeps a value from an earlier row.
    columnValue = cursor.getColumnIndex("issueTypeId");
    if (columnValue != -1 && !cursor.isNull(columnValue)) {
      second.setIssueTypeId(cursor.getLong(columnValue));
    } else {
      // default value
      second.setIssueTypeId(0);
    }
  }

  /**
   * Supplies a blank model through the no-argument constructor. loadFromCursor assigns every field
   * it knows, so the constructor's own defaults never reach callers.
   */
  @Override
  public final IssueJoinShopQueryModel newInstance() {
    return new IssueJoinShopQueryModel();
  }
}
