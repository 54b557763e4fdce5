/*
 * Declares typed, static column handles for the issue-and-shop join result, one per column that
 * the matching adapter reads by name. DBFlow query builders can use these handles to name a column
 * of IssueJoinShopQueryModel with an operator fitted to its type, such as a long, double, int or
 * string comparison. Each string argument must stay equal to the column name the adapter looks up,
 * or that column will not be matched.
 */
package com.synolio.ism.workforceapp.storage.model.query;

import com.raizlabs.android.dbflow.sql.language.property.DoubleProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class IssueJoinShopQueryModel_QueryModel {
  public static final LongProperty id = new LongProperty(IssueJoinShopQueryModel.class, "id");

  public static final LongProperty userId = new LongProperty(IssueJoinShopQueryModel.class, "userId");

  public static final LongProperty shopId = new LongProperty(IssueJoinShopQueryModel.class, "shopId");

  public static final LongProperty periodId = new LongProperty(IssueJoinShopQueryModel.class, "periodId");

  public static final LongProperty timestamp = new LongProperty(IssueJoinShopQueryModel.class, "timestamp");

  /**
   * Latitude and longitude use DoubleProperty, which matches the primitive 0.0 default the adapter
   * writes when the column is absent.
   */
  public static final DoubleProperty latitude = new DoubleProperty(IssueJoinShopQueryModel.class, "latitude");

  public static final DoubleProperty longitude = new DoubleProperty(IssueJoinShopQueryModel.class, "longitude");

  public static final IntProperty execQuantity = new IntProperty(IssueJoinShopQueryModel.class, "execQuantity");

  /**
   * Comment is the only text column here, so it is a generic String property rather than a numeric
   * one.
   */
  public static final Property<String> comment = new Property<String>(IssueJoinShopQueryModel.class, "comment");

  public static final LongProperty issueTypeId = new LongProperty(IssueJoinShopQueryModel.class, "issueTypeId");
}
