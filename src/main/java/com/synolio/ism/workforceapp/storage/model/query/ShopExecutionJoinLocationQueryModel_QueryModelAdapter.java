/*
 * Loads one cursor row of a shop-execution query into a ShopExecutionJoinLocationQueryModel,
 * resolving each of its eight columns by name. When a column is absent or NULL, it writes a
 * default: ids and date fall back to 0L, coordinates to 0.0, and the two text fields to null. Its
 * numeric fields therefore never end up null.
 */
package com.synolio.ism.workforceapp.storage.model.query;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.structure.QueryModelAdapter;

public final class ShopExecutionJoinLocationQueryModel_QueryModelAdapter extends QueryModelAdapter<ShopExecutionJoinLocationQueryModel> {


  @Override
  public final void loadFromCursor(Cursor cursor, ShopExecutionJoinLocationQueryModel model) {
    // A missing or NULL id gives 0L, and so do userId and shopId below, so 0 is the marker for no
    // value in all three.
    int index_id = cursor.getColumnIndex("id");
    if(index_id != -1 && !cursor.isNull(index_id)) {
      model.setId(cursor.getLong(index_id));
    } else {
      model.setId(0L);
    }
    int index_userId = cursor.getColumnIndex("userId");
    if(index_userId != -1 && !cursor.isNull(index_userId)) {
      model.setUserId(cursor.getLong(index_userId));
    } else {
      model.setUserId(0L);
    }
    int index_shopId = cursor.getColumnIndex("shopId");
    if(index_shopId != -1 && !cursor.isNull(index_shopId)) {
      model.setShopId(cursor.getLong(index_shopId));
    } else {
      model.setShopId(0L);
    }
    // date is read with getLong as a raw number, and a NULL or missing date gives 0L.
    int index_date = cursor.getColumnIndex("date");
    if(index_date != -1 && !cursor.isNull(index_date)) {
      model.setDate(cursor.getLong(index_date));
    } else {
      model.setDate(0L);
    }
    // A NULL latitude becomes 0.0, so a row with no location reads as the point 0.0, 0.0 and
    // cannot be told apart from a real position there. The MediaJoinExecution adapter keeps null
    // instead.
    int index_latitude = cursor.getColumnIndex("latitude");
    if(index_latitude != -1 && !cursor.isNull(index_latitude)) {
      model.setLatitude(cursor.getDouble(index_latitude));
    } else {
      model.setLatitude(0.0);
    }
    int index_longitude = cursor.getColumnIndex("longitude");
    if(index_longitude != -1 && !cursor.isNull(index_longitude)) {
      model.setLongitude(cursor.getDouble(index_longitude));
    } else {
      model.setLongitude(0.0);
    }
    // executionCode and sourceType are text and stay null when absent or NULL.
    int index_executionCode = cursor.getColumnIndex("executionCode");
    if(index_executionCode != -1 && !cursor.isNull(index_executionCode)) {
      model.setExecutionCode(cursor.getString(index_executionCode));
    } else {
      model.setExecutionCode(null);
    }
    int index_sourceType = cursor.getColumnIndex("sourceType");
    if(index_sourceType != -1 && !cursor.isNull(index_sourceType)) {
      model.setSourceType(cursor.getString(index_sourceType));
    } else {
      model.setSourceType(null);
    }
  }

  @Override
  public final Class<ShopExecutionJoinLocationQueryModel> getModelClass() {
    return ShopExecutionJoinLocationQueryModel.class;
  }

  @Override
  public final ShopExecutionJoinLocationQueryModel newInstance() {
    return new ShopExecutionJoinLocationQueryModel();
  }

  public ShopExecutionJoinLocationQueryModel_QueryModelAdapter(DatabaseHolder databaseHolder,
      DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }
}
