/*
 * Loads one row of a shop-and-issue query into a ShopJoinIssueQueryModel, reading ten columns by
 * name. Only id falls back to a number (0L) when its column is absent or NULL. Every other field,
 * including the coordinates, issueCount and level, falls back to null. Callers reading these
 * fields must therefore handle null.
 */
package com.synolio.ism.workforceapp.storage.model.query;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.structure.QueryModelAdapter;

public final class ShopJoinIssueQueryModel_QueryModelAdapter extends QueryModelAdapter<ShopJoinIssueQueryModel> {


  @Override
  public final void loadFromCursor(Cursor cursor, ShopJoinIssueQueryModel model) {
    // A missing or NULL id becomes 0L instead of null.
    int index_id = cursor.getColumnIndex("id");
    if(index_id != -1 && !cursor.isNull(index_id)) {
      model.setId(cursor.getLong(index_id));
    } else {
      model.setId(0L);
    }
    int index_description = cursor.getColumnIndex("description");
    if(index_description != -1 && !cursor.isNull(index_description)) {
      model.setDescription(cursor.getString(index_description));
    } else {
      model.setDescription(null);
    }
    int index_address = cursor.getColumnIndex("address");
    if(index_address != -1 && !cursor.isNull(index_address)) {
      model.setAddress(cursor.getString(index_address));
    } else {
      model.setAddress(null);
    }
    // Latitude and longitude stay null when absent, unlike the ShopExecutionJoinLocation adapter,
    // which writes 0.0.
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
    int index_brand = cursor.getColumnIndex("brand");
    if(index_brand != -1 && !cursor.isNull(index_brand)) {
      model.setBrand(cursor.getString(index_brand));
    } else {
      model.setBrand(null);
    }
    // issueCount is read with getInt into a boxed field. A missing or NULL count leaves null
    // rather than 0, so null must be handled separately from a count of zero.
    int index_issueCount = cursor.getColumnIndex("issueCount");
    if(index_issueCount != -1 && !cursor.isNull(index_issueCount)) {
      model.setIssueCount(cursor.getInt(index_issueCount));
    } else {
      model.setIssueCount(null);
    }
    // level is read as a long and left null when absent or NULL.
    int index_level = cursor.getColumnIndex("level");
    if(index_level != -1 && !cursor.isNull(index_level)) {
      model.setLevel(cursor.getLong(index_level));
    } else {
      model.setLevel(null);
    }
    // Text columns province and retailer fall back to null like the other strings.
    int index_province = cursor.getColumnIndex("province");
    if(index_province != -1 && !cursor.isNull(index_province)) {
      model.setProvince(cursor.getString(index_province));
    } else {
      model.setProvince(null);
    }
    int index_retailer = cursor.getColumnIndex("retailer");
    if(index_retailer != -1 && !cursor.isNull(index_retailer)) {
      model.setRetailer(cursor.getString(index_retailer));
    } else {
      model.setRetailer(null);
    }
  }

  @Override
  public final Class<ShopJoinIssueQueryModel> getModelClass() {
    return ShopJoinIssueQueryModel.class;
  }

  @Override
  public final ShopJoinIssueQueryModel newInstance() {
    return new ShopJoinIssueQueryModel();
  }

  public ShopJoinIssueQueryModel_QueryModelAdapter(DatabaseHolder databaseHolder,
      DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }
}
