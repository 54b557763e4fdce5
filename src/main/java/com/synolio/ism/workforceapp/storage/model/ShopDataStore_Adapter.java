/*
 * Maps ShopDataStore objects to and from rows of the ShopDataStore SQLite table for DBFlow. Writes
 * go one of two ways: ContentValues keyed by column name, or positional binding into the prepared
 * INSERT from getInsertStatementQuery. Reads come back through loadFromCursor. The save, insert,
 * update and delete overrides first apply the same operation to each entry of the model's periods
 * and users lists, and only then handle the shop row itself. Column names, binding positions and
 * the CREATE statement all follow the same 13-column order that ShopDataStore_Table lists.
 */
package com.synolio.ism.workforceapp.storage.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public final class ShopDataStore_Adapter extends ModelAdapter<ShopDataStore> {
  public ShopDataStore_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<ShopDataStore> getModelClass() {
    return ShopDataStore.class;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    // Delegates to the table class, so the column order here is the same one used for binding and
    // for the INSERT text.
    return ShopDataStore_Table.getAllColumnProperties();
  }

  @Override
  public final void bindToInsertValues(ContentValues values, ShopDataStore model) {
    if (model.getId() != null) {
      values.put(ShopDataStore_Table.id.getCursorKey(), model.getId());
    } else {
      values.putNull(ShopDataStore_Table.id.getCursorKey());
    }

    if (model.getCountryExtId() != null) {
      values.put(ShopDataStore_Table.countryExtId.getCursorKey(), model.getCountryExtId());
    } else {
      values.putNull(ShopDataStore_Table.countryExtId.getCursorKey());
    }

    if (model.getRetailerExtId() != null) {
      values.put(ShopDataStore_Table.retailerExtId.getCursorKey(), model.getRetailerExtId());
    } else {
      values.putNull(ShopDataStore_Table.retailerExtId.getCursorKey());
    }

    if (model.getDescription() != null) {
      values.put(ShopDataStore_Table.description.getCursorKey(), model.getDescription());
    } else {
      values.putNull(ShopDataStore_Table.description.getCursorKey());
    }

    if (model.getAddress() != null) {
      values.put(ShopDataStore_Table.address.getCursorKey(), model.getAddress());
    } else {
      values.putNull(ShopDataStore_Table.address.getCursorKey());
    }

    if (model.getCity() != null) {
      values.put(ShopDataStore_Table.city.getCursorKey(), model.getCity());
    } else {
      values.putNull(ShopDataStore_Table.city.getCursorKey());
    }

    if (model.getProvince() != null) {
      values.put(ShopDataStore_Table.province.getCursorKey(), model.getProvince());
    } else {
      values.putNull(ShopDataStore_Table.province.getCursorKey());
    }

    if (model.getRegion() != null) {
      values.put(ShopDataStore_Table.region.getCursorKey(), model.getRegion());
    } else {
      values.putNull(ShopDataStore_Table.region.getCursorKey());
    }

    if (model.getCountry() != null) {
      values.put(ShopDataStore_Table.country.getCursorKey(), model.getCountry());
    } else {
      values.putNull(ShopDataStore_Table.country.getCursorKey());
    }

    if (model.getZone() != null) {
      values.put(ShopDataStore_Table.zone.getCursorKey(), model.getZone());
    } else {
      values.putNull(ShopDataStore_Table.zone.getCursorKey());
    }

    if (model.getLatitude() != null) {
      // Latitude and longitude are boxed Doubles, so a shop without coordinates is stored as NULL
      // rather than 0.0.
      values.put(ShopDataStore_Table.latitude.getCursorKey(), model.getLatitude());
    } else {
      values.putNull(ShopDataStore_Table.latitude.getCursorKey());
    }

    if (model.getLongitude() != null) {
      values.put(ShopDataStore_Table.longitude.getCursorKey(), model.getLongitude());
    } else {
      values.putNull(ShopDataStore_Table.longitude.getCursorKey());
    }

    if (model.getBrand() != null) {
      values.put(ShopDataStore_Table.brand.getCursorKey(), model.getBrand());
    } else {
      values.putNull(ShopDataStore_Table.brand.getCursorKey());
    }
  }

  @Override
  public final void bindToContentValues(ContentValues values, ShopDataStore model) {
    // Update and insert use identical values, including the primary key id.
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ShopDataStore model,
      int start) {
    if (model.getId() != null) {
      // id is unboxed here only after the null check, so a null id binds NULL and never throws.
      statement.bindLong(1 + start, model.getId());
    } else {
      statement.bindNull(1 + start);
    }

    if (model.getCountryExtId() != null) {
      statement.bindString(2 + start, model.getCountryExtId());
    } else {
      statement.bindNull(2 + start);
    }

    if (model.getRetailerExtId() != null) {
      statement.bindString(3 + start, model.getRetailerExtId());
    } else {
      statement.bindNull(3 + start);
    }

    if (model.getDescription() != null) {
      statement.bindString(4 + start, model.getDescription());
    } else {
      statement.bindNull(4 + start);
    }

    if (model.getAddress() != null) {
      statement.bindString(5 + start, model.getAddress());
    } else {
      statement.bindNull(5 + start);
    }

    if (model.getCity() != null) {
      statement.bindString(6 + start, model.getCity());
    } else {
      statement.bindNull(6 + start);
    }

    if (model.getProvince() != null) {
      statement.bindString(7 + start, model.getProvince());
    } else {
      statement.bindNull(7 + start);
    }

    if (model.getRegion() != null) {
      statement.bindString(8 + start, model.getRegion());
    } else {
      statement.bindNull(8 + start);
    }

    if (model.getCountry() != null) {
      statement.bindString(9 + start, model.getCountry());
    } else {
      statement.bindNull(9 + start);
    }

    if (model.getZone() != null) {
      statement.bindString(10 + start, model.getZone());
    } else {
      statement.bindNull(10 + start);
    }

    if (model.getLatitude() != null) {
      statement.bindDouble(11 + start, model.getLatitude());
    } else {
      statement.bindNull(11 + start);
    }

    if (model.getLongitude() != null) {
      statement.bindDouble(12 + start, model.getLongitude());
    } else {
      statement.bindNull(12 + start);
    }

    if (model.getBrand() != null) {
      statement.bindString(13 + start, model.getBrand());
    } else {
      statement.bindNull(13 + start);
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, ShopDataStore model) {
    // With an offset of 0, the model's fields fill all parameters of the statement, starting at
    // the first.
    bindToInsertStatement(statement, model, 0);
  }

  @Override
  public final void loadFromCursor(Cursor cursor, ShopDataStore model) {
    int index_id = cursor.getColumnIndex("id");
    if (index_id != -1 && !cursor.isNull(index_id)) {
      model.setId(cursor.getLong(index_id));
    } else {
      model.setId(null);
    }

    int index_countryExtId = cursor.getColumnIndex("countryExtId");
    if (index_countryExtId != -1 && !cursor.isNull(index_countryExtId)) {
      model.setCountryExtId(cursor.getString(index_countryExtId));
    } else {
      model.setCountryExtId(null);
    }

    int index_retailerExtId = cursor.getColumnIndex("retailerExtId");
    if (index_retailerExtId != -1 && !cursor.isNull(index_retailerExtId)) {
      model.setRetailerExtId(cursor.getString(index_retailerExtId));
    } else {
      model.setRetailerExtId(null);
    }

    int index_description = cursor.getColumnIndex("description");
    if (index_description != -1 && !cursor.isNull(index_description)) {
      model.setDescription(cursor.getString(index_description));
    } else {
      model.setDescription(null);
    }

    int index_address = cursor.getColumnIndex("address");
    if (index_address != -1 && !cursor.isNull(index_address)) {
      model.setAddress(cursor.getString(index_address));
    } else {
      model.setAddress(null);
    }

    int index_city = cursor.getColumnIndex("city");
    if (index_city != -1 && !cursor.isNull(index_city)) {
      model.setCity(cursor.getString(index_city));
    } else {
      model.setCity(null);
    }

    int index_province = cursor.getColumnIndex("province");
    if (index_province != -1 && !cursor.isNull(index_province)) {
      model.setProvince(cursor.getString(index_province));
    } else {
      model.setProvince(null);
    }

    int index_region = cursor.getColumnIndex("region");
    if (index_region != -1 && !cursor.isNull(index_region)) {
      model.setRegion(cursor.getString(index_region));
    } else {
      model.setRegion(null);
    }

    int index_country = cursor.getColumnIndex("country");
    if (index_country != -1 && !cursor.isNull(index_country)) {
      model.setCountry(cursor.getString(index_country));
    } else {
      model.setCountry(null);
    }

    int index_zone = cursor.getColumnIndex("zone");
    if (index_zone != -1 && !cursor.isNull(index_zone)) {
      model.setZone(cursor.getString(index_zone));
    } else {
      model.setZone(null);
    }

    int index_latitude = cursor.getColumnIndex("latitude");
    if (index_latitude != -1 && !cursor.isNull(index_latitude)) {
      model.setLatitude(cursor.getDouble(index_latitude));
    } else {
      model.setLatitude(null);
    }

    int index_longitude = cursor.getColumnIndex("longitude");
    if (index_longitude != -1 && !cursor.isNull(index_longitude)) {
      model.setLongitude(cursor.getDouble(index_longitude));
    } else {
      model.setLongitude(null);
    }

    int index_brand = cursor.getColumnIndex("brand");
    if (index_brand != -1 && !cursor.isNull(index_brand)) {
      model.setBrand(cursor.getString(index_brand));
    } else {
      model.setBrand(null);
    }
    // The return values are discarded; these calls run only for whatever effect the model's own
    // getters have after the scalar columns are loaded.
    model.getPeriods();
    model.getUsers();
  }

  @Override
  public final boolean exists(ShopDataStore model, DatabaseWrapper wrapper) {
    // Runs a COUNT over rows matching the primary-key clause and reports whether the count is
    // above zero.
    return new Select(Method.count()).from(ShopDataStore.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(ShopDataStore model) {
    // The clause holds a single equality on id, because id is the table's only primary-key column.
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(ShopDataStore_Table.id.eq(model.getId()));
    return clause;
  }

  @Override
  public final void delete(ShopDataStore model) {
    if (model.getPeriods() != null) {
      for (BaseModel baseModel : model.getPeriods()) {
        baseModel.delete();
      }
    }
    // The field is cleared directly after its entries are deleted, so the model no longer holds
    // references to rows that are gone.
    model.periods = null;

    if (model.getUsers() != null) {
      for (BaseModel baseModel : model.getUsers()) {
        baseModel.delete();
      }
    }
    model.users = null;
    // The shop row itself is removed only after both child lists have been processed.
    super.delete(model);
  }

  @Override
  public final void delete(ShopDataStore model, DatabaseWrapper wrapper) {
    if (model.getPeriods() != null) {
      for (BaseModel baseModel : model.getPeriods()) {
        baseModel.delete(wrapper);
      }
    }
    model.periods = null;

    if (model.getUsers() != null) {
      for (BaseModel baseModel : model.getUsers()) {
        baseModel.delete(wrapper);
      }
    }
    model.users = null;
    super.delete(model, wrapper);
  }

  @Override
  public final void save(ShopDataStore model) {
    if (model.getPeriods() != null) {
      for (BaseModel baseModel : model.getPeriods()) {
        baseModel.save();
      }
    }

    if (model.getUsers() != null) {
      for (BaseModel baseModel : model.getUsers()) {
        baseModel.save();
      }
    }
    // The base save writes the shop row only after every child has been saved.
    super.save(model);
  }

  @Override
  public final void insert(ShopDataStore model) {
    if (model.getPeriods() != null) {
      for (BaseModel baseModel : model.getPeriods()) {
        baseModel.insert();
      }
    }

    if (model.getUsers() != null) {
      for (BaseModel baseModel : model.getUsers()) {
        baseModel.insert();
      }
    }
    super.insert(model);
  }

  @Override
  public final void update(ShopDataStore model) {
    if (model.getPeriods() != null) {
      for (BaseModel baseModel : model.getPeriods()) {
        baseModel.update();
      }
    }

    if (model.getUsers() != null) {
      for (BaseModel baseModel : model.getUsers()) {
        baseModel.update();
      }
    }
    super.update(model);
  }

  @Override
  public final void save(ShopDataStore model, DatabaseWrapper wrapper) {
    if (model.getPeriods() != null) {
      for (BaseModel baseModel : model.getPeriods()) {
        baseModel.save(wrapper);
      }
    }

    if (model.getUsers() != null) {
      for (BaseModel baseModel : model.getUsers()) {
        baseModel.save(wrapper);
      }
    }
    super.save(model, wrapper);
  }

  @Override
  public final void insert(ShopDataStore model, DatabaseWrapper wrapper) {
    if (model.getPeriods() != null) {
      for (BaseModel baseModel : model.getPeriods()) {
        baseModel.insert(wrapper);
      }
    }

    if (model.getUsers() != null) {
      for (BaseModel baseModel : model.getUsers()) {
        baseModel.insert(wrapper);
      }
    }
    super.insert(model, wrapper);
  }

  @Override
  public final void update(ShopDataStore model, DatabaseWrapper wrapper) {
    if (model.getPeriods() != null) {
      for (BaseModel baseModel : model.getPeriods()) {
        baseModel.update(wrapper);
      }
    }

    if (model.getUsers() != null) {
      for (BaseModel baseModel : model.getUsers()) {
        baseModel.update(wrapper);
      }
    }
    super.update(model, wrapper);
  }

  @Override
  public final ShopDataStore newInstance() {
    return new ShopDataStore();
  }

  @Override
  public final BaseProperty getProperty(String columnName) {
    return ShopDataStore_Table.getProperty(columnName);
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `ShopDataStore`(`id`,`countryExtId`,`retailerExtId`,`description`,`address`,`city`,`province`,`region`,`country`,`zone`,`latitude`,`longitude`,`brand`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `ShopDataStore`(`id` INTEGER,`countryExtId` TEXT,`retailerExtId` TEXT,`description` TEXT,`address` TEXT,`city` TEXT,`province` TEXT,`region` TEXT,`country` TEXT,`zone` TEXT,`latitude` REAL,`longitude` REAL,`brand` TEXT, PRIMARY KEY(`id`));";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `ShopDataStore`(`id`,`countryExtId`,`retailerExtId`,`description`,`address`,`city`,`province`,`region`,`country`,`zone`,`latitude`,`longitude`,`brand`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getTableName() {
    return "`ShopDataStore`";
  }
}
