/*
 * Copies one row of a query result into a WorkOrderJoinQueryModel, column by column, for DBFlow's
 * query-model loading. getModelClass names the target type, newInstance supplies an empty model,
 * and loadFromCursor fills it. Each column is found by name, so the order of columns in the query
 * does not matter, and a column can be left out of the query. When a column is absent or SQL NULL,
 * the field still gets an explicit value: 0 for id, the two quantities and issueCount, and null
 * for every other field.
 */
package com.synolio.ism.workforceapp.storage.model.query;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.QueryModelAdapter;

public final class WorkOrderJoinQueryModel_QueryModelAdapter extends QueryModelAdapter<WorkOrderJoinQueryModel> {
  /**
   * Only the database definition is passed to the superclass; the holder argument is not kept.
   */
  public WorkOrderJoinQueryModel_QueryModelAdapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<WorkOrderJoinQueryModel> getModelClass() {
    return WorkOrderJoinQueryModel.class;
  }

  @Override
  public final void loadFromCursor(Cursor cursor, WorkOrderJoinQueryModel model) {
    // getColumnIndex returns -1 when the query did not select this column. Both checks must pass
    // before reading, because reading index -1 would fail and a NULL cell must not turn into 0 or
    // an empty value.
    int index_id = cursor.getColumnIndex("id");
    if(index_id != -1 && !cursor.isNull(index_id)) {
      model.setId(cursor.getLong(index_id));
    } else {
      // A missing or NULL id becomes 0, so such a row cannot be told apart from a real id of 0.
      model.setId(0);
    }
    // The else branch resets the field, so a model reused for several rows never keeps the
    // previous row's value.
    int index_countryId = cursor.getColumnIndex("countryId");
    if(index_countryId != -1 && !cursor.isNull(index_countryId)) {
      model.setCountryId(cursor.getString(index_countryId));
    } else {
      model.setCountryId(null);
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
    // Unlike id, scheduledDate accepts null, so a NULL date stays null instead of becoming 0.
    int index_scheduledDate = cursor.getColumnIndex("scheduledDate");
    if(index_scheduledDate != -1 && !cursor.isNull(index_scheduledDate)) {
      model.setScheduledDate(cursor.getLong(index_scheduledDate));
    } else {
      model.setScheduledDate(null);
    }
    // A missing scheduled quantity reads as 0, the same as a stored zero.
    int index_scheduledQuantity = cursor.getColumnIndex("scheduledQuantity");
    if(index_scheduledQuantity != -1 && !cursor.isNull(index_scheduledQuantity)) {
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
    // shopId and periodId are nullable longs, so a NULL foreign key stays null rather than
    // becoming 0.
    int index_shopId = cursor.getColumnIndex("shopId");
    if(index_shopId != -1 && !cursor.isNull(index_shopId)) {
      model.setShopId(cursor.getLong(index_shopId));
    } else {
      model.setShopId(null);
    }
    int index_periodId = cursor.getColumnIndex("periodId");
    if(index_periodId != -1 && !cursor.isNull(index_periodId)) {
      model.setPeriodId(cursor.getLong(index_periodId));
    } else {
      model.setPeriodId(null);
    }
    int index_description = cursor.getColumnIndex("description");
    if(index_description != -1 && !cursor.isNull(index_description)) {
      model.setDescription(cursor.getString(index_description));
    } else {
      model.setDescription(null);
    }
    // The flag is stored as an integer and turned into a Boolean by the converter FlowManager has
    // registered for Boolean. A NULL cell gives null, not false.
    int index_mandatoryPhoto = cursor.getColumnIndex("mandatoryPhoto");
    if(index_mandatoryPhoto != -1 && !cursor.isNull(index_mandatoryPhoto)) {
      model.setMandatoryPhoto((Boolean) FlowManager.getTypeConverterForClass(Boolean.class).getModelValue(cursor.getInt(index_mandatoryPhoto)));
    } else {
      model.setMandatoryPhoto(null);
    }
    int index_workOrderTypeId = cursor.getColumnIndex("workOrderTypeId");
    if(index_workOrderTypeId != -1 && !cursor.isNull(index_workOrderTypeId)) {
      model.setWorkOrderTypeId(cursor.getLong(index_workOrderTypeId));
    } else {
      model.setWorkOrderTypeId(null);
    }
    int index_codeExt = cursor.getColumnIndex("codeExt");
    if(index_codeExt != -1 && !cursor.isNull(index_codeExt)) {
      model.setCodeExt(cursor.getString(index_codeExt));
    } else {
      model.setCodeExt(null);
    }
    // issueCount falls back to 0, like the quantities, so a missing column reads as "no issues".
    int index_issueCount = cursor.getColumnIndex("issueCount");
    if(index_issueCount != -1 && !cursor.isNull(index_issueCount)) {
      model.setIssueCount(cursor.getInt(index_issueCount));
    } else {
      model.setIssueCount(0);
    }
    int index_activityCode = cursor.getColumnIndex("activityCode");
    if(index_activityCode != -1 && !cursor.isNull(index_activityCode)) {
      model.setActivityCode(cursor.getString(index_activityCode));
    } else {
      model.setActivityCode(null);
    }
  }

  @Override
  public final WorkOrderJoinQueryModel newInstance() {
    return new WorkOrderJoinQueryModel();
  }
}
