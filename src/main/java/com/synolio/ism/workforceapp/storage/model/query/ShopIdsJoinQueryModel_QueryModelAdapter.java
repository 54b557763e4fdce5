/*
 * Reads the id column from the current cursor row into a ShopIdsJoinQueryModel, which newInstance
 * creates empty.
 */
package com.synolio.ism.workforceapp.storage.model.query;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.structure.QueryModelAdapter;

public final class ShopIdsJoinQueryModel_QueryModelAdapter extends QueryModelAdapter<ShopIdsJoinQueryModel> {


  @Override
  public final void loadFromCursor(Cursor cursor, ShopIdsJoinQueryModel model) {
    // A missing or NULL id becomes 0L, so a result mapped through this adapter may contain zeros
    // that stand for no id.
    int index_id = cursor.getColumnIndex("id");
    if(index_id != -1 && !cursor.isNull(index_id)) {
      model.setId(cursor.getLong(index_id));
    } else {
      model.setId(0L);
    }
  }

  @Override
  public final Class<ShopIdsJoinQueryModel> getModelClass() {
    return ShopIdsJoinQueryModel.class;
  }

  @Override
  public final ShopIdsJoinQueryModel newInstance() {
    return new ShopIdsJoinQueryModel();
  }

  public ShopIdsJoinQueryModel_QueryModelAdapter(DatabaseHolder databaseHolder,
      DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }
}
