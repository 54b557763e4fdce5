/*
 * Fills a MediaJoinNameQueryModel from the current row of a query cursor, looking up the id, path,
 * name and nameId columns by name. newInstance supplies the empty model, and getModelClass ties
 * the adapter to that type.
 */
package com.synolio.ism.workforceapp.storage.model.query;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.structure.QueryModelAdapter;

public final class MediaJoinNameQueryModel_QueryModelAdapter extends QueryModelAdapter<MediaJoinNameQueryModel> {


  @Override
  public final void loadFromCursor(Cursor cursor, MediaJoinNameQueryModel model) {
    // A missing column (index -1) or an SQL NULL sets id to 0L, so such a row reads as id 0.
    int index_id = cursor.getColumnIndex("id");
    if(index_id != -1 && !cursor.isNull(index_id)) {
      model.setId(cursor.getLong(index_id));
    } else {
      model.setId(0L);
    }
    int index_path = cursor.getColumnIndex("path");
    if(index_path != -1 && !cursor.isNull(index_path)) {
      model.setPath(cursor.getString(index_path));
    } else {
      model.setPath(null);
    }
    // name falls back to null, while nameId below falls back to 0L, so a row with both columns
    // NULL gives name null and nameId 0.
    int index_name = cursor.getColumnIndex("name");
    if(index_name != -1 && !cursor.isNull(index_name)) {
      model.setName(cursor.getString(index_name));
    } else {
      model.setName(null);
    }
    int index_nameId = cursor.getColumnIndex("nameId");
    if(index_nameId != -1 && !cursor.isNull(index_nameId)) {
      model.setNameId(cursor.getLong(index_nameId));
    } else {
      model.setNameId(0L);
    }
  }

  @Override
  public final Class<MediaJoinNameQueryModel> getModelClass() {
    return MediaJoinNameQueryModel.class;
  }

  @Override
  public final MediaJoinNameQueryModel newInstance() {
    return new MediaJoinNameQueryModel();
  }

  public MediaJoinNameQueryModel_QueryModelAdapter(DatabaseHolder databaseHolder,
      DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }
}
