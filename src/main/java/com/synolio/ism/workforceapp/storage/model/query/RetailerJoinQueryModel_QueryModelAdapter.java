/*
 * Loads the description column of the current cursor row into a RetailerJoinQueryModel, which
 * newInstance creates empty.
 */
package com.synolio.ism.workforceapp.storage.model.query;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.structure.QueryModelAdapter;

public final class RetailerJoinQueryModel_QueryModelAdapter extends QueryModelAdapter<RetailerJoinQueryModel> {


  @Override
  public final void loadFromCursor(Cursor cursor, RetailerJoinQueryModel model) {
    // Both a missing description column and an SQL NULL leave description null, so an empty result
    // field and an absent one look the same to callers.
    int index_description = cursor.getColumnIndex("description");
    if(index_description != -1 && !cursor.isNull(index_description)) {
      model.setDescription(cursor.getString(index_description));
    } else {
      model.setDescription(null);
    }
  }

  @Override
  public final Class<RetailerJoinQueryModel> getModelClass() {
    return RetailerJoinQueryModel.class;
  }

  @Override
  public final RetailerJoinQueryModel newInstance() {
    return new RetailerJoinQueryModel();
  }

  public RetailerJoinQueryModel_QueryModelAdapter(DatabaseHolder databaseHolder,
      DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }
}
