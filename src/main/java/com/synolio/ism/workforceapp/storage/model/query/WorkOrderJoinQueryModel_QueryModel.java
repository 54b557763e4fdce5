/*
 * Declares one static DBFlow column reference for each column of WorkOrderJoinQueryModel, so
 * queries and conditions over the work order join can name its columns with typed properties. Each
 * property binds only the model class and a column name, so each name has to match the alias the
 * join query selects. The numeric columns use two kinds of property. id and the int counts use
 * LongProperty and IntProperty, while scheduledDate, shopId, periodId and workOrderTypeId use the
 * generic Property<Long>, and mandatoryPhoto uses Property<Boolean>.
 */
package com.synolio.ism.workforceapp.storage.model.query;

import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class WorkOrderJoinQueryModel_QueryModel {
  public static final LongProperty id = new LongProperty(WorkOrderJoinQueryModel.class, "id");

  public static final Property<String> countryId = new Property<String>(WorkOrderJoinQueryModel.class, "countryId");

  public static final Property<String> campaignId = new Property<String>(WorkOrderJoinQueryModel.class, "campaignId");

  public static final Property<String> operatorId = new Property<String>(WorkOrderJoinQueryModel.class, "operatorId");

  public static final Property<String> operatorDescription = new Property<String>(WorkOrderJoinQueryModel.class, "operatorDescription");

  public static final Property<String> creativityId = new Property<String>(WorkOrderJoinQueryModel.class, "creativityId");

  public static final Property<String> creativityDescription = new Property<String>(WorkOrderJoinQueryModel.class, "creativityDescription");

  public static final Property<String> item = new Property<String>(WorkOrderJoinQueryModel.class, "item");

  public static final Property<String> itemFamily = new Property<String>(WorkOrderJoinQueryModel.class, "itemFamily");

  public static final Property<String> advertiser = new Property<String>(WorkOrderJoinQueryModel.class, "advertiser");

  public static final Property<String> product = new Property<String>(WorkOrderJoinQueryModel.class, "product");

  /**
   * scheduledDate is a generic Property<Long>, unlike the LongProperty used for id, so conditions
   * on it are built with Long objects.
   */
  public static final Property<Long> scheduledDate = new Property<Long>(WorkOrderJoinQueryModel.class, "scheduledDate");

  public static final IntProperty scheduledQuantity = new IntProperty(WorkOrderJoinQueryModel.class, "scheduledQuantity");

  public static final IntProperty executedQuantity = new IntProperty(WorkOrderJoinQueryModel.class, "executedQuantity");

  public static final Property<String> observations = new Property<String>(WorkOrderJoinQueryModel.class, "observations");

  public static final Property<Long> shopId = new Property<Long>(WorkOrderJoinQueryModel.class, "shopId");

  public static final Property<Long> periodId = new Property<Long>(WorkOrderJoinQueryModel.class, "periodId");

  public static final Property<String> description = new Property<String>(WorkOrderJoinQueryModel.class, "description");

  public static final Property<Boolean> mandatoryPhoto = new Property<Boolean>(WorkOrderJoinQueryModel.class, "mandatoryPhoto");

  public static final Property<Long> workOrderTypeId = new Property<Long>(WorkOrderJoinQueryModel.class, "workOrderTypeId");

  public static final Property<String> codeExt = new Property<String>(WorkOrderJoinQueryModel.class, "codeExt");

  /**
   * This issueCount and the one in WorkOrderIssueCountQueryModel_QueryModel share a column name,
   * but each property is bound to its own model class.
   */
  public static final IntProperty issueCount = new IntProperty(WorkOrderJoinQueryModel.class, "issueCount");

  public static final Property<String> activityCode = new Property<String>(WorkOrderJoinQueryModel.class, "activityCode");
}
