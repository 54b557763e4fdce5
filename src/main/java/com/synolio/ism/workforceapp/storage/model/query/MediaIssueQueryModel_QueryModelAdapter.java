/*
 * Fills a MediaIssueQueryModel from the current row of a cursor. newInstance creates the empty
 * object, and loadFromCursor walks fourteen named columns, writing each value through the matching
 * setter. Columns are found by name, so the query may select them in any order or leave some out.
 * Missing or NULL values become 0 for the long ids and the timestamp, and null for strings and
 * coordinates. Every field is written on each call, so reusing a model across rows leaves nothing
 * behind from the earlier row.
 */
package com.synolio.ism.workforceapp.storage.model.query;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.structure.QueryModelAdapter;

public final class MediaIssueQueryModel_QueryModelAdapter extends QueryModelAdapter<MediaIssueQueryModel> {
  public MediaIssueQueryModel_QueryModelAdapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
      // Passes only the database definition to the base adapter; the holder argument is not used
      // here.
      super(databaseDefinition);
  }

  @Override
  public final Class<MediaIssueQueryModel> getModelClass() {
    return MediaIssueQueryModel.class;
  }

  @Override
  public final void loadFromCursor(Cursor cursor, MediaIssueQueryModel second) {
    // An index of -1 means the cursor has no "id" column, and isNull covers a selected but empty
    // value. Either way, the id becomes 0.
    int columnValue = cursor.getColumnIndex("id");
    if (columnValue != -1 && !cursor.isNull(columnValue)) {
      second.setId(cursor.getLong(columnValue));
    } else {
      // default value
      second.setId(0);
    }
    columnValue = cursor.getColumnIndex("name");
    if (columnValue != -1 && !cursor.isNull(columnValue)) {
      second.setName(cursor.getString(columnValue));
    } else {
      // default value
      second.setName(null);
    }
    columnValue = cursor.getColumnIndex("path");
    if (columnValue != -1 && !cursor.isNull(columnValue)) {
      second.setPath(cursor.getString(columnValue));
    } else {
      // default value
      second.setPath(null);
    }
    columnValue = cursor.getColumnIndex("timestamp");
    if (columnValue != -1 && !cursor.isNull(columnValue)) {
      second.setTimestamp(cursor.getLong(columnValue));
    } else {
      // default value
      second.setTimestamp(0);
    }
    // Unlike the issue join adapters, an absent or NULL coordinate becomes null rather than 0.0.
    // The double from getDouble is autoboxed into the Double setter only when a value exists.
    columnValue = cursor.getColumnIndex("latitude");
    if (columnValue != -1 && !cursor.isNull(columnValue)) {
      second.setLatitude(cursor.getDouble(columnValue));
    } else {
      // default value
      second.setLatitude(null);
    }
    columnValue = cursor.getColumnIndex("longitude");
    if (columnValue != -1 && !cursor.isNull(columnValue)) {
      second.setLongitude(cursor.getDouble(columnValue));
    } else {
      // default value
      second.setLongitude(null);
    }
    // A missing shopId or periodId becomes 0, because the model stores these ids as primitive
    // longs.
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
    // The work order arrives as a string code, so it is read with getString and defaults to null.
    columnValue = cursor.getColumnIndex("workOrderCode");
    if (columnValue != -1 && !cursor.isNull(columnValue)) {
      second.setWorkOrderCode(cursor.getString(columnValue));
    } else {
      // default value
      second.setWorkOrderCode(null);
    }
    columnValue = cursor.getColumnIndex("issueId");
    if (columnValue != -1 && !cursor.isNull(columnValue)) {
      second.setIssueId(cursor.getLong(columnValue));
    } else {
      // default value
      second.setIssueId(0);
    }
    columnValue = cursor.getColumnIndex("issueTypeId");
    if (columnValue != -1 && !cursor.isNull(columnValue)) {
      second.setIssueTypeId(cursor.getLong(columnValue));
    } else {
      // default value
      second.setIssueTypeId(0);
    }
    // The issue description and comments come from the joined issue columns. If the join finds no
    // issue for the media row, both can be NULL and end up as null here.
    columnValue = cursor.getColumnIndex("issueDesc");
    if (columnValue != -1 && !cursor.isNull(columnValue)) {
      second.setIssueDesc(cursor.getString(columnValue));
    } else {
      // default value
      second.setIssueDesc(null);
    }
    columnValue = cursor.getColumnIndex("issueComments");
    if (columnValue != -1 && !cursor.isNull(columnValue)) {
      second.setIssueComments(cursor.getString(columnValue));
    } else {
      // default value
      second.setIssueComments(null);
    }
    // username is the last column read. A row without a matched user leaves it null.
    columnValue = cursor.getColumnIndex("username");
    if (columnValue != -1 && !cursor.isNull(columnValue)) {
      second.setUsername(cursor.getString(columnValue));
    } else {
      // default value
      second.setUsername(null);
    }
  }

  /**
   * Supplies the empty model through MediaIssueQueryModel's no-argument constructor, ready for
   * loadFromCursor.
   */
  @Override
  public final MediaIssueQueryModel newInstance() {
    return new MediaIssueQueryModel();
  }
}
