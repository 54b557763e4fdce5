/*
 * Copies one row of a media query result into a MediaJoinExecutionQueryModel for DBFlow.
 * newInstance supplies an empty model, and loadFromCursor fills it from the cursor's current row.
 * Each column is looked up by name, so column order in the query does not matter, but the names or
 * aliases must match exactly.
 */
package com.synolio.ism.workforceapp.storage.model.query;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.structure.QueryModelAdapter;

public final class MediaJoinExecutionQueryModel_QueryModelAdapter extends QueryModelAdapter<MediaJoinExecutionQueryModel> {


  @Override
  public final void loadFromCursor(Cursor cursor, MediaJoinExecutionQueryModel model) {
    // getColumnIndex returns -1 when the result has no column of that name. That case and an SQL
    // NULL both take the default, so idMedia becomes 0L rather than failing, and a zero id cannot
    // be told apart from a missing one.
    int index_idMedia = cursor.getColumnIndex("idMedia");
    if(index_idMedia != -1 && !cursor.isNull(index_idMedia)) {
      model.setIdMedia(cursor.getLong(index_idMedia));
    } else {
      model.setIdMedia(0L);
    }
    // Text columns such as path, workOrderCode, username and url fall back to null when absent or
    // NULL.
    int index_path = cursor.getColumnIndex("path");
    if(index_path != -1 && !cursor.isNull(index_path)) {
      model.setPath(cursor.getString(index_path));
    } else {
      model.setPath(null);
    }
    int index_timestamp = cursor.getColumnIndex("timestamp");
    if(index_timestamp != -1 && !cursor.isNull(index_timestamp)) {
      model.setTimestamp(cursor.getLong(index_timestamp));
    } else {
      model.setTimestamp(0L);
    }
    int index_workOrderCode = cursor.getColumnIndex("workOrderCode");
    if(index_workOrderCode != -1 && !cursor.isNull(index_workOrderCode)) {
      model.setWorkOrderCode(cursor.getString(index_workOrderCode));
    } else {
      model.setWorkOrderCode(null);
    }
    int index_username = cursor.getColumnIndex("username");
    if(index_username != -1 && !cursor.isNull(index_username)) {
      model.setUsername(cursor.getString(index_username));
    } else {
      model.setUsername(null);
    }
    // Unlike idMedia and timestamp, latitude and longitude default to null, so a row with a NULL
    // latitude leaves the field null rather than 0.0. setLatitude(null) compiling means the field
    // is a boxed Double.
    int index_latitude = cursor.getColumnIndex("latitude");
    if(index_latitude != -1 && !cursor.isNull(index_latitude)) {
      model.setLatitude(cursor.getDouble(index_latitude));
    } else {
      model.setLatitude(null);
    }
    int index_longitude = cursor.getColumnIndex("longitude");
    if(index_longitude != -1 && !cursor.isNull(index_longitude)) {
      model.setLongitude(cursor.getDouble(index_longitude));
    } else {
      model.setLongitude(null);
    }
    int index_url = cursor.getColumnIndex("url");
    if(index_url != -1 && !cursor.isNull(index_url)) {
      model.setUrl(cursor.getString(index_url));
    } else {
      model.setUrl(null);
    }
  }

  @Override
  public final Class<MediaJoinExecutionQueryModel> getModelClass() {
    return MediaJoinExecutionQueryModel.class;
  }

  @Override
  public final MediaJoinExecutionQueryModel newInstance() {
    return new MediaJoinExecutionQueryModel();
  }

  /**
   * Binds the adapter to the given database definition through the superclass constructor.
   */
  public MediaJoinExecutionQueryModel_QueryModelAdapter(DatabaseHolder databaseHolder,
      DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }
}
