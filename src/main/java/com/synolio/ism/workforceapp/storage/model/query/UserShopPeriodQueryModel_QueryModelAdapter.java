/*
 * Fills a UserShopPeriodQueryModel from one row of a query result cursor. DBFlow calls newInstance
 * to get an empty model, then calls loadFromCursor with the cursor already on the row. Each of the
 * three columns is found by name, so the query must select userId, shopId and periodId under
 * exactly these names or aliases.
 */
package com.synolio.ism.workforceapp.storage.model.query;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.structure.QueryModelAdapter;

public final class UserShopPeriodQueryModel_QueryModelAdapter extends QueryModelAdapter<UserShopPeriodQueryModel> {
  public UserShopPeriodQueryModel_QueryModelAdapter(DatabaseHolder holder,
      DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<UserShopPeriodQueryModel> getModelClass() {
    return UserShopPeriodQueryModel.class;
  }

  @Override
  public final void loadFromCursor(Cursor cursor, UserShopPeriodQueryModel model) {
    int index_userId =  cursor.getColumnIndex("userId");
    // getColumnIndex gives -1 when the select list lacks the column, and that case and SQL NULL
    // both become 0, so a stored 0 looks the same as a missing value.
    if(index_userId != -1 && !cursor.isNull(index_userId)) {
      model.setUserId(cursor.getLong(index_userId));
    } else {
      model.setUserId((long) 0);
    }

    int index_shopId =  cursor.getColumnIndex("shopId");
    if(index_shopId != -1 && !cursor.isNull(index_shopId)) {
      model.setShopId(cursor.getLong(index_shopId));
    } else {
      model.setShopId((long) 0);
    }

    int index_periodId =  cursor.getColumnIndex("periodId");
    if(index_periodId != -1 && !cursor.isNull(index_periodId)) {
      model.setPeriodId(cursor.getLong(index_periodId));
    } else {
      model.setPeriodId((long) 0);
    }
  }

  @Override
  public final UserShopPeriodQueryModel newInstance() {
    return new UserShopPeriodQueryModel();
  }
}
