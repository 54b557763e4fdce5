/*
 * Defines typed column handles for the media-with-issue query result, one for each of the fourteen
 * columns that MediaIssueQueryModel's adapter reads. Id, time and foreign-key columns are
 * LongProperty, and text columns are String properties. The two coordinates use a generic Double
 * property to match the nullable fields of the model. Each name string must match the column label
 * that the query produces.
 */
package com.synolio.ism.workforceapp.storage.model.query;

import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class MediaIssueQueryModel_QueryModel {
  public static final LongProperty id = new LongProperty(MediaIssueQueryModel.class, "id");

  public static final Property<String> name = new Property<String>(MediaIssueQueryModel.class, "name");

  public static final Property<String> path = new Property<String>(MediaIssueQueryModel.class, "path");

  public static final LongProperty timestamp = new LongProperty(MediaIssueQueryModel.class, "timestamp");

  /**
   * Property<Double> is used here instead of DoubleProperty, which fits the boxed, nullable Double
   * fields of the model.
   */
  public static final Property<Double> latitude = new Property<Double>(MediaIssueQueryModel.class, "latitude");

  public static final Property<Double> longitude = new Property<Double>(MediaIssueQueryModel.class, "longitude");

  public static final LongProperty shopId = new LongProperty(MediaIssueQueryModel.class, "shopId");

  public static final LongProperty periodId = new LongProperty(MediaIssueQueryModel.class, "periodId");

  /**
   * workOrderCode is a text column, so conditions on it compare strings rather than numeric ids.
   */
  public static final Property<String> workOrderCode = new Property<String>(MediaIssueQueryModel.class, "workOrderCode");

  public static final LongProperty issueId = new LongProperty(MediaIssueQueryModel.class, "issueId");

  public static final LongProperty issueTypeId = new LongProperty(MediaIssueQueryModel.class, "issueTypeId");

  public static final Property<String> issueDesc = new Property<String>(MediaIssueQueryModel.class, "issueDesc");

  public static final Property<String> issueComments = new Property<String>(MediaIssueQueryModel.class, "issueComments");

  public static final Property<String> username = new Property<String>(MediaIssueQueryModel.class, "username");
}
