/*
 * Reads the path column from the current cursor row into a MediaPathsQueryModel, which newInstance
 * creates empty.
 */
package com.synolio.ism.workforceapp.storage.model.query;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.structure.QueryModelAdapter;

public final class MediaPathsQueryModel_QueryModelAdapter extends QueryModelAdapter<MediaPathsQueryModel> {


  @Override
  public final void loadFromCursor(Cursor cursor, MediaPathsQueryModel model) {
    // If the result has no column named exactly path, getColumnIndex gives -1 and the model gets
    // null, the same as for an SQL NULL. A wrong alias therefore shows up only as null paths.
    int index_path = cursor.getColumnIndex("path");
    if(index_path != -1 && !cursor.isNull(index_path)) {
      model.setPath(cursor.getString(index_path));
    } else {
      model.setPath(null);
    }
  }

  @Override
  public final Class<MediaPathsQueryModel> getModelClass() {
    return MediaPathsQueryModel.class;
  }

  @Override
  public final MediaPathsQueryModel newInstance() {
    return new MediaPathsQueryModel();
  }

  public MediaPathsQueryModel_QueryModelAdapter(DatabaseHolder databaseHolder,
      DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }
}
