/*
 * Holds the typed column descriptors for the WorkOrderDataStore table and resolves column names to
 * them. Each descriptor pairs the model class with one column name. WorkOrderDataStore_Adapter
 * uses them for cursor keys, the id condition and the full column list. Name lookup first brings
 * quoting to one form, then throws for any name outside the 22 columns. PROPERTY_CONVERTER offers
 * the same lookup to BaseContentProvider.
 */
package com.synolio.ism.workforceapp.storage.model;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class WorkOrderDataStore_Table {
  /**
   * Lets a content provider turn a column name from a request into a property; it shares
   * getProperty's quoting rule and its exception for unknown names.
   */
  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String columnName) {
      return getProperty(columnName);
    }
  };

  /**
   * LongProperty and IntProperty are used for timestamp and the two quantities, which the adapter
   * writes with no null check; nullable columns use Property with a boxed type.
   */
  public static final LongProperty timestamp = new LongProperty(WorkOrderDataStore.class, "timestamp");

  /**
   * id is the primary key; the adapter builds its row-identity condition from this property alone.
   */
  public static final Property<Long> id = new Property<Long>(WorkOrderDataStore.class, "id");

  public static final Property<String> countryId = new Property<String>(WorkOrderDataStore.class, "countryId");

  public static final Property<String> codeExt = new Property<String>(WorkOrderDataStore.class, "codeExt");

  public static final Property<String> campaignId = new Property<String>(WorkOrderDataStore.class, "campaignId");

  public static final Property<String> operatorId = new Property<String>(WorkOrderDataStore.class, "operatorId");

  public static final Property<String> operatorDescription = new Property<String>(WorkOrderDataStore.class, "operatorDescription");

  public static final Property<String> creativityId = new Property<String>(WorkOrderDataStore.class, "creativityId");

  public static final Property<String> creativityDescription = new Property<String>(WorkOrderDataStore.class, "creativityDescription");

  public static final Property<String> item = new Property<String>(WorkOrderDataStore.class, "item");

  public static final Property<String> itemFamily = new Property<String>(WorkOrderDataStore.class, "itemFamily");

  public static final Property<String> advertiser = new Property<String>(WorkOrderDataStore.class, "advertiser");

  public static final Property<String> product = new Property<String>(WorkOrderDataStore.class, "product");

  public static final Property<Long> scheduledDate = new Property<Long>(WorkOrderDataStore.class, "scheduledDate");

  public static final IntProperty scheduledQuantity = new IntProperty(WorkOrderDataStore.class, "scheduledQuantity");

  public static final IntProperty executedQuantity = new IntProperty(WorkOrderDataStore.class, "executedQuantity");

  public static final Property<String> observations = new Property<String>(WorkOrderDataStore.class, "observations");

  public static final Property<String> comments = new Property<String>(WorkOrderDataStore.class, "comments");

  public static final Property<Long> shopId = new Property<Long>(WorkOrderDataStore.class, "shopId");

  public static final Property<Long> workOrderTypeId = new Property<Long>(WorkOrderDataStore.class, "workOrderTypeId");

  public static final Property<Long> periodId = new Property<Long>(WorkOrderDataStore.class, "periodId");

  public static final Property<String> activityCode = new Property<String>(WorkOrderDataStore.class, "activityCode");

  public static final IProperty[] getAllColumnProperties() {
    // A new array is built on each call, so a change one caller makes to it does not reach
    // another. The order matches the insert statement's column list, timestamp first and
    // activityCode last.
    return new IProperty[]{timestamp,id,countryId,codeExt,campaignId,operatorId,operatorDescription,creativityId,creativityDescription,item,itemFamily,advertiser,product,scheduledDate,scheduledQuantity,executedQuantity,observations,comments,shopId,workOrderTypeId,periodId,activityCode};
  }

  public static BaseProperty getProperty(String columnName) {
    // quoteIfNeeded wraps a bare name in backticks, so both id and `id` reach the id case below.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    // String switch matching uses equals, so it is case-sensitive: ID or Id falls through to the
    // default case and throws.
    switch (columnName) {
      case "`timestamp`": {
        return timestamp;
      }
      case "`id`": {
        return id;
      }
      case "`countryId`": {
        return countryId;
      }
      case "`codeExt`": {
        return codeExt;
      }
      case "`campaignId`": {
        return campaignId;
      }
      case "`operatorId`": {
        return operatorId;
      }
      case "`operatorDescription`": {
        return operatorDescription;
      }
      case "`creativityId`": {
        return creativityId;
      }
      case "`creativityDescription`": {
        return creativityDescription;
      }
      case "`item`": {
        return item;
      }
      case "`itemFamily`": {
        return itemFamily;
      }
      case "`advertiser`": {
        return advertiser;
      }
      case "`product`": {
        return product;
      }
      case "`scheduledDate`": {
        return scheduledDate;
      }
      case "`scheduledQuantity`": {
        return scheduledQuantity;
      }
      case "`executedQuantity`": {
        return executedQuantity;
      }
      case "`observations`": {
        return observations;
      }
      case "`comments`": {
        return comments;
      }
      case "`shopId`": {
        return shopId;
      }
      case "`workOrderTypeId`": {
        return workOrderTypeId;
      }
      case "`periodId`": {
        return periodId;
      }
      case "`activityCode`": {
        return activityCode;
      }
      default: {
        // Any name outside the 22 columns ends here, including a column that belongs to a
        // different table.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
