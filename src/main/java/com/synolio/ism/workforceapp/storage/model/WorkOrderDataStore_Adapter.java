/*
 * Maps WorkOrderDataStore objects to and from the 22-column WorkOrderDataStore SQLite table
 * through DBFlow's ModelAdapter hooks. Writes go through one of two paths. One is ContentValues
 * keyed by column name. The other is a prepared INSERT whose positional parameters are bound in
 * the same order as the column list in the insert query text. Reads in loadFromCursor look each
 * column up by name, so a cursor that carries only some of the columns still loads. Column
 * descriptors and name lookup come from WorkOrderDataStore_Table, and row identity rests on the id
 * column alone, shared by exists and getPrimaryConditionClause.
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
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public final class WorkOrderDataStore_Adapter extends ModelAdapter<WorkOrderDataStore> {
  /**
   * The DatabaseHolder argument is not used; only the database definition is handed to the
   * superclass.
   */
  public WorkOrderDataStore_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<WorkOrderDataStore> getModelClass() {
    return WorkOrderDataStore.class;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    // Delegates to the table class, which builds a new array on each call, listed in the same
    // column order as the insert statement.
    return WorkOrderDataStore_Table.getAllColumnProperties();
  }

  @Override
  public final void bindToInsertValues(ContentValues values, WorkOrderDataStore model) {
    // timestamp, scheduledQuantity and executedQuantity are written with no null branch; on read,
    // loadFromCursor turns a missing or NULL value for these three into 0.
    values.put(WorkOrderDataStore_Table.timestamp.getCursorKey(), model.getTimestamp());
    // A null id is written as NULL; since id is the sole INTEGER primary key in getCreationQuery,
    // SQLite gives such a row a new rowid on insert.
    if (model.getId() != null) {
      values.put(WorkOrderDataStore_Table.id.getCursorKey(), model.getId());
    } else {values.putNull(WorkOrderDataStore_Table.id.getCursorKey());
    }
    if (model.getCountryId() != null) {
      values.put(WorkOrderDataStore_Table.countryId.getCursorKey(), model.getCountryId());
    } else {values.putNull(WorkOrderDataStore_Table.countryId.getCursorKey());
    }
    if (model.getCodeExt() != null) {
      values.put(WorkOrderDataStore_Table.codeExt.getCursorKey(), model.getCodeExt());
    } else {values.putNull(WorkOrderDataStore_Table.codeExt.getCursorKey());
    }
    if (model.getCampaignId() != null) {
      values.put(WorkOrderDataStore_Table.campaignId.getCursorKey(), model.getCampaignId());
    } else {values.putNull(WorkOrderDataStore_Table.campaignId.getCursorKey());
    }
    if (model.getOperatorId() != null) {
      values.put(WorkOrderDataStore_Table.operatorId.getCursorKey(), model.getOperatorId());
    } else {values.putNull(WorkOrderDataStore_Table.operatorId.getCursorKey());
    }
    if (model.getOperatorDescription() != null) {
      values.put(WorkOrderDataStore_Table.operatorDescription.getCursorKey(), model.getOperatorDescription());
    } else {values.putNull(WorkOrderDataStore_Table.operatorDescription.getCursorKey());
    }
    if (model.getCreativityId() != null) {
      values.put(WorkOrderDataStore_Table.creativityId.getCursorKey(), model.getCreativityId());
    } else {values.putNull(WorkOrderDataStore_Table.creativityId.getCursorKey());
    }
    if (model.getCreativityDescription() != null) {
      values.put(WorkOrderDataStore_Table.creativityDescription.getCursorKey(), model.getCreativityDescription());
    } else {values.putNull(WorkOrderDataStore_Table.creativityDescription.getCursorKey());
    }
    if (model.getItem() != null) {
      values.put(WorkOrderDataStore_Table.item.getCursorKey(), model.getItem());
    } else {values.putNull(WorkOrderDataStore_Table.item.getCursorKey());
    }
    if (model.getItemFamily() != null) {
      values.put(WorkOrderDataStore_Table.itemFamily.getCursorKey(), model.getItemFamily());
    } else {values.putNull(WorkOrderDataStore_Table.itemFamily.getCursorKey());
    }
    if (model.getAdvertiser() != null) {
      values.put(WorkOrderDataStore_Table.advertiser.getCursorKey(), model.getAdvertiser());
    } else {values.putNull(WorkOrderDataStore_Table.advertiser.getCursorKey());
    }
    if (model.getProduct() != null) {
      values.put(WorkOrderDataStore_Table.product.getCursorKey(), model.getProduct());
    } else {values.putNull(WorkOrderDataStore_Table.product.getCursorKey());
    }
    if (model.getScheduledDate() != null) {
      // scheduledDate is kept as an INTEGER column, not as text, matching the bindLong and getLong
      // calls used for it elsewhere.
      values.put(WorkOrderDataStore_Table.scheduledDate.getCursorKey(), model.getScheduledDate());
    } else {values.putNull(WorkOrderDataStore_Table.scheduledDate.getCursorKey());
    }
    values.put(WorkOrderDataStore_Table.scheduledQuantity.getCursorKey(), model.getScheduledQuantity());
    values.put(WorkOrderDataStore_Table.executedQuantity.getCursorKey(), model.getExecutedQuantity());
    if (model.getObservations() != null) {
      values.put(WorkOrderDataStore_Table.observations.getCursorKey(), model.getObservations());
    } else {values.putNull(WorkOrderDataStore_Table.observations.getCursorKey());
    }
    if (model.getComments() != null) {
      values.put(WorkOrderDataStore_Table.comments.getCursorKey(), model.getComments());
    } else {values.putNull(WorkOrderDataStore_Table.comments.getCursorKey());
    }
    if (model.getShopId() != null) {
      values.put(WorkOrderDataStore_Table.shopId.getCursorKey(), model.getShopId());
    } else {values.putNull(WorkOrderDataStore_Table.shopId.getCursorKey());
    }
    if (model.getWorkOrderTypeId() != null) {
      values.put(WorkOrderDataStore_Table.workOrderTypeId.getCursorKey(), model.getWorkOrderTypeId());
    } else {values.putNull(WorkOrderDataStore_Table.workOrderTypeId.getCursorKey());
    }
    if (model.getPeriodId() != null) {
      values.put(WorkOrderDataStore_Table.periodId.getCursorKey(), model.getPeriodId());
    } else {values.putNull(WorkOrderDataStore_Table.periodId.getCursorKey());
    }
    if (model.getActivityCode() != null) {
      values.put(WorkOrderDataStore_Table.activityCode.getCursorKey(), model.getActivityCode());
    } else {values.putNull(WorkOrderDataStore_Table.activityCode.getCursorKey());
    }
  }

  @Override
  public final void bindToContentValues(ContentValues values, WorkOrderDataStore model) {
    // Update values reuse the insert mapping, so every one of the 22 columns, id included, is
    // written again.
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, WorkOrderDataStore model, int start) {
    // Parameters are 1-based and shifted by start. With start 0, timestamp binds to ?1 and
    // activityCode to ?22, in the order of getInsertStatementQuery's column list. Moving a bind
    // here without the same change to that query text puts every later value in the wrong column.
    statement.bindLong(start + 1, model.getTimestamp());
    if (model.getId() != null) {
      statement.bindLong(start + 2, model.getId());
    } else {statement.bindNull(start + 2);
    }
    if (model.getCountryId() != null) {
      statement.bindString(start + 3, model.getCountryId());
    } else {statement.bindNull(start + 3);
    }
    if (model.getCodeExt() != null) {
      statement.bindString(start + 4, model.getCodeExt());
    } else {statement.bindNull(start + 4);
    }
    if (model.getCampaignId() != null) {
      statement.bindString(start + 5, model.getCampaignId());
    } else {statement.bindNull(start + 5);
    }
    if (model.getOperatorId() != null) {
      statement.bindString(start + 6, model.getOperatorId());
    } else {statement.bindNull(start + 6);
    }
    if (model.getOperatorDescription() != null) {
      statement.bindString(start + 7, model.getOperatorDescription());
    } else {statement.bindNull(start + 7);
    }
    if (model.getCreativityId() != null) {
      statement.bindString(start + 8, model.getCreativityId());
    } else {statement.bindNull(start + 8);
    }
    if (model.getCreativityDescription() != null) {
      statement.bindString(start + 9, model.getCreativityDescription());
    } else {statement.bindNull(start + 9);
    }
    if (model.getItem() != null) {
      statement.bindString(start + 10, model.getItem());
    } else {statement.bindNull(start + 10);
    }
    if (model.getItemFamily() != null) {
      statement.bindString(start + 11, model.getItemFamily());
    } else {statement.bindNull(start + 11);
    }
    if (model.getAdvertiser() != null) {
      statement.bindString(start + 12, model.getAdvertiser());
    } else {statement.bindNull(start + 12);
    }
    if (model.getProduct() != null) {
      statement.bindString(start + 13, model.getProduct());
    } else {statement.bindNull(start + 13);
    }
    if (model.getScheduledDate() != null) {
      // Long-valued fields (id, scheduledDate, shopId, workOrderTypeId, periodId) use bindLong and
      // text fields use bindString, in line with the INTEGER and TEXT types in getCreationQuery.
      statement.bindLong(start + 14, model.getScheduledDate());
    } else {statement.bindNull(start + 14);
    }
    // Both quantities are bound as longs here, while loadFromCursor reads them back with getInt.
    statement.bindLong(start + 15, model.getScheduledQuantity());
    statement.bindLong(start + 16, model.getExecutedQuantity());
    if (model.getObservations() != null) {
      statement.bindString(start + 17, model.getObservations());
    } else {statement.bindNull(start + 17);
    }
    if (model.getComments() != null) {
      statement.bindString(start + 18, model.getComments());
    } else {statement.bindNull(start + 18);
    }
    // shopId, workOrderTypeId and periodId are nullable; each null becomes SQL NULL at its own
    // index, so later indices keep their place.
    if (model.getShopId() != null) {
      statement.bindLong(start + 19, model.getShopId());
    } else {statement.bindNull(start + 19);
    }
    if (model.getWorkOrderTypeId() != null) {
      statement.bindLong(start + 20, model.getWorkOrderTypeId());
    } else {statement.bindNull(start + 20);
    }
    if (model.getPeriodId() != null) {
      statement.bindLong(start + 21, model.getPeriodId());
    } else {statement.bindNull(start + 21);
    }
    if (model.getActivityCode() != null) {
      statement.bindString(start + 22, model.getActivityCode());
    } else {statement.bindNull(start + 22);
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, WorkOrderDataStore model) {
    // Passing 0 makes the parameters run from 1 to 22, the full placeholder list of the insert
    // query.
    bindToInsertStatement(statement, model, 0);
  }

  @Override
  public final void loadFromCursor(Cursor cursor, WorkOrderDataStore model) {
    // getColumnIndex gives -1 when the cursor lacks the column. That case and a SQL NULL both go
    // to the else branch, which resets the field so that a reused model keeps no value from an
    // earlier row.
    int index_timestamp = cursor.getColumnIndex("timestamp");
    if(index_timestamp != -1 && !cursor.isNull(index_timestamp)) {
      model.setTimestamp(cursor.getLong(index_timestamp));
    } else {
      // timestamp defaults to 0 rather than null, as do the two quantities below.
      model.setTimestamp(0);
    }
    int index_id = cursor.getColumnIndex("id");
    if(index_id != -1 && !cursor.isNull(index_id)) {
      model.setId(cursor.getLong(index_id));
    } else {
      // Nullable fields are reset to null when the column is absent or NULL.
      model.setId(null);
    }
    int index_countryId = cursor.getColumnIndex("countryId");
    if(index_countryId != -1 && !cursor.isNull(index_countryId)) {
      model.setCountryId(cursor.getString(index_countryId));
    } else {
      model.setCountryId(null);
    }
    int index_codeExt = cursor.getColumnIndex("codeExt");
    if(index_codeExt != -1 && !cursor.isNull(index_codeExt)) {
      model.setCodeExt(cursor.getString(index_codeExt));
    } else {
      model.setCodeExt(null);
    }
    int index_campaignId = cursor.getColumnIndex("campaignId");
    if(index_campaignId != -1 && !cursor.isNull(index_campaignId)) {
      model.setCampaignId(cursor.getString(index_campaignId));
    } else {
      model.setCampaignId(null);
    }
    int index_operatorId = cursor.getColumnIndex("operatorId");
    if(index_operatorId != -1 && !cursor.isNull(index_operatorId)) {
      model.setOperatorId(cursor.getString(index_operatorId));
    } else {
      model.setOperatorId(null);
    }
    int index_operatorDescription = cursor.getColumnIndex("operatorDescription");
    if(index_operatorDescription != -1 && !cursor.isNull(index_operatorDescription)) {
      model.setOperatorDescription(cursor.getString(index_operatorDescription));
    } else {
      model.setOperatorDescription(null);
    }
    int index_creativityId = cursor.getColumnIndex("creativityId");
    if(index_creativityId != -1 && !cursor.isNull(index_creativityId)) {
      model.setCreativityId(cursor.getString(index_creativityId));
    } else {
      model.setCreativityId(null);
    }
    int index_creativityDescription = cursor.getColumnIndex("creativityDescription");
    if(index_creativityDescription != -1 && !cursor.isNull(index_creativityDescription)) {
      model.setCreativityDescription(cursor.getString(index_creativityDescription));
    } else {
      model.setCreativityDescription(null);
    }
    int index_item = cursor.getColumnIndex("item");
    if(index_item != -1 && !cursor.isNull(index_item)) {
      model.setItem(cursor.getString(index_item));
    } else {
      model.setItem(null);
    }
    int index_itemFamily = cursor.getColumnIndex("itemFamily");
    if(index_itemFamily != -1 && !cursor.isNull(index_itemFamily)) {
      model.setItemFamily(cursor.getString(index_itemFamily));
    } else {
      model.setItemFamily(null);
    }
    int index_advertiser = cursor.getColumnIndex("advertiser");
    if(index_advertiser != -1 && !cursor.isNull(index_advertiser)) {
      model.setAdvertiser(cursor.getString(index_advertiser));
    } else {
      model.setAdvertiser(null);
    }
    int index_product = cursor.getColumnIndex("product");
    if(index_product != -1 && !cursor.isNull(index_product)) {
      model.setProduct(cursor.getString(index_product));
    } else {
      model.setProduct(null);
    }
    int index_scheduledDate = cursor.getColumnIndex("scheduledDate");
    // scheduledDate is read with getLong into a nullable field, so an absent date stays null
    // instead of becoming 0.
    if(index_scheduledDate != -1 && !cursor.isNull(index_scheduledDate)) {
      model.setScheduledDate(cursor.getLong(index_scheduledDate));
    } else {
      model.setScheduledDate(null);
    }
    int index_scheduledQuantity = cursor.getColumnIndex("scheduledQuantity");
    if(index_scheduledQuantity != -1 && !cursor.isNull(index_scheduledQuantity)) {
      // Quantities are read with getInt, whereas timestamp and the id-like columns use getLong.
      model.setScheduledQuantity(cursor.getInt(index_scheduledQuantity));
    } else {
      model.setScheduledQuantity(0);
    }
    int index_executedQuantity = cursor.getColumnIndex("executedQuantity");
    if(index_executedQuantity != -1 && !cursor.isNull(index_executedQuantity)) {
      model.setExecutedQuantity(cursor.getInt(index_executedQuantity));
    } else {
      model.setExecutedQuantity(0);
    }
    int index_observations = cursor.getColumnIndex("observations");
    if(index_observations != -1 && !cursor.isNull(index_observations)) {
      model.setObservations(cursor.getString(index_observations));
    } else {
      model.setObservations(null);
    }
    int index_comments = cursor.getColumnIndex("comments");
    if(index_comments != -1 && !cursor.isNull(index_comments)) {
      model.setComments(cursor.getString(index_comments));
    } else {
      model.setComments(null);
    }
    int index_shopId = cursor.getColumnIndex("shopId");
    if(index_shopId != -1 && !cursor.isNull(index_shopId)) {
      model.setShopId(cursor.getLong(index_shopId));
    } else {
      model.setShopId(null);
    }
    int index_workOrderTypeId = cursor.getColumnIndex("workOrderTypeId");
    if(index_workOrderTypeId != -1 && !cursor.isNull(index_workOrderTypeId)) {
      model.setWorkOrderTypeId(cursor.getLong(index_workOrderTypeId));
    } else {
      model.setWorkOrderTypeId(null);
    }
    int index_periodId = cursor.getColumnIndex("periodId");
    if(index_periodId != -1 && !cursor.isNull(index_periodId)) {
      model.setPeriodId(cursor.getLong(index_periodId));
    } else {
      model.setPeriodId(null);
    }
    int index_activityCode = cursor.getColumnIndex("activityCode");
    if(index_activityCode != -1 && !cursor.isNull(index_activityCode)) {
      model.setActivityCode(cursor.getString(index_activityCode));
    } else {
      model.setActivityCode(null);
    }
  }

  @Override
  public final boolean exists(WorkOrderDataStore model, DatabaseWrapper wrapper) {
    // Runs SELECT COUNT(*) against the given wrapper with the id condition. A count of 1 yields
    // true and 0 yields false, so the answer depends only on whether a row with this id is stored.
    return new Select(Method.count()).from(WorkOrderDataStore.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(WorkOrderDataStore model) {
    // The identity condition uses only the id column, so two models with equal ids match the same
    // row whatever their other fields hold.
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(WorkOrderDataStore_Table.id.eq(model.getId()));
    return clause;
  }

  @Override
  public final WorkOrderDataStore newInstance() {
    // Supplies an empty model for DBFlow to fill through loadFromCursor when it turns query rows
    // into objects.
    return new WorkOrderDataStore();
  }

  @Override
  public final BaseProperty getProperty(
      String name) {
    // Unknown names throw IllegalArgumentException from the table class.
    return WorkOrderDataStore_Table.getProperty(name);
  }

  @Override
  public final String getCompiledStatementQuery() {
    // The placeholder order must stay in step with the indices in bindToInsertStatement; the text
    // is identical to getInsertStatementQuery.
    return "INSERT INTO `WorkOrderDataStore`(`timestamp`,`id`,`countryId`,`codeExt`,`campaignId`,`operatorId`,`operatorDescription`,`creativityId`,`creativityDescription`,`item`,`itemFamily`,`advertiser`,`product`,`scheduledDate`,`scheduledQuantity`,`executedQuantity`,`observations`,`comments`,`shopId`,`workOrderTypeId`,`periodId`,`activityCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes this a no-op when the table is already present, so a column change here
    // does not alter an existing table. PRIMARY KEY(`id`) keeps ids unique, which exists and
    // getPrimaryConditionClause rely on.
    return "CREATE TABLE IF NOT EXISTS `WorkOrderDataStore`(`timestamp` INTEGER,`id` INTEGER,`countryId` TEXT,`codeExt` TEXT,`campaignId` TEXT,`operatorId` TEXT,`operatorDescription` TEXT,`creativityId` TEXT,`creativityDescription` TEXT,`item` TEXT,`itemFamily` TEXT,`advertiser` TEXT,`product` TEXT,`scheduledDate` INTEGER,`scheduledQuantity` INTEGER,`executedQuantity` INTEGER,`observations` TEXT,`comments` TEXT,`shopId` INTEGER,`workOrderTypeId` INTEGER,`periodId` INTEGER,`activityCode` TEXT, PRIMARY KEY(`id`));";
  }

  @Override
  public final String getInsertStatementQuery() {
    // A plain INSERT, so inserting an id that is already stored fails SQLite's primary key
    // constraint rather than replacing the row.
    return "INSERT INTO `WorkOrderDataStore`(`timestamp`,`id`,`countryId`,`codeExt`,`campaignId`,`operatorId`,`operatorDescription`,`creativityId`,`creativityDescription`,`item`,`itemFamily`,`advertiser`,`product`,`scheduledDate`,`scheduledQuantity`,`executedQuantity`,`observations`,`comments`,`shopId`,`workOrderTypeId`,`periodId`,`activityCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getTableName() {
    // The name is returned already in backticks, ready to be placed into SQL text.
    return "`WorkOrderDataStore`";
  }

}
