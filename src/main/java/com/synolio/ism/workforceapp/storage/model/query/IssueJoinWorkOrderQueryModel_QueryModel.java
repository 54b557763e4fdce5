/*
 * Lists typed column handles for the issue-and-work-order join result. Each handle is bound to
 * IssueJoinWorkOrderQueryModel by the same column name its adapter reads. It differs from the shop
 * join by having a workOrderId and a date column in place of shopId, periodId and timestamp.
 */
package com.synolio.ism.workforceapp.storage.model.query;

import com.raizlabs.android.dbflow.sql.language.property.DoubleProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class IssueJoinWorkOrderQueryModel_QueryModel {
  public static final LongProperty id = new LongProperty(IssueJoinWorkOrderQueryModel.class, "id");

  public static final LongProperty userId = new LongProperty(IssueJoinWorkOrderQueryModel.class, "userId");

  public static final LongProperty workOrderId = new LongProperty(IssueJoinWorkOrderQueryModel.class, "workOrderId");

  /**
   * The date column is typed as a long, so comparisons in queries are numeric rather than
   * text-based.
   */
  public static final LongProperty date = new LongProperty(IssueJoinWorkOrderQueryModel.class, "date");

  public static final DoubleProperty latitude = new DoubleProperty(IssueJoinWorkOrderQueryModel.class, "latitude");

  public static final DoubleProperty longitude = new DoubleProperty(IssueJoinWorkOrderQueryModel.class, "longitude");

  public static final IntProperty execQuantity = new IntProperty(IssueJoinWorkOrderQueryModel.class, "execQuantity");

  public static final Property<String> comment = new Property<String>(IssueJoinWorkOrderQueryModel.class, "comment");

  public static final LongProperty issueTypeId = new LongProperty(IssueJoinWorkOrderQueryModel.class, "issueTypeId");
}
