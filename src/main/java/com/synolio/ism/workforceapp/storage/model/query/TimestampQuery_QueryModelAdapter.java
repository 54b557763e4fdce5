/*
 * Reads the timestamp column from the current cursor row into a TimestampQuery, which newInstance
 * creates empty.
 */
package com.synolio.ism.workforceapp.storage.model.query;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.structure.QueryModelAdapter;

public final class TimestampQuery_QueryModelAdapter extends QueryModelAdapter<TimestampQuery> {


  @Override
  public final void loadFromCursor(Cursor cursor, TimestampQuery model) {
    int index_timestamp = cursor.getColumnIndex("timestamp");
    if(index_timestamp != -1 && !cursor.isNull(index_timestamp)) {
      // The field is package-private, so this adapter, in the same package, assigns it directly
      // instead of calling setTimestamp. A NULL or missing column sets it to null rather than 0.
      model.timestamp = cursor.getLong(index_timestamp);
    } else {
      model.timestamp = null;
    }
  }

  @Override
  public final Class<TimestampQuery> getModelClass() {
    return TimestampQuery.class;
  }

  @Override
  public final TimestampQuery newInstance() {
    return new TimestampQuery();
  }

  public TimestampQuery_QueryModelAdapter(DatabaseHolder databaseHolder,
      DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }
}
