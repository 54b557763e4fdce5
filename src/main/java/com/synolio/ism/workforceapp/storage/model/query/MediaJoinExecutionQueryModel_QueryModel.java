/*
 * Declares typed column handles for a media-and-execution query result, bound to
 * MediaJoinExecutionQueryModel by column name. It holds a media id, a file path, a url, a
 * timestamp, a work-order code, a username and two coordinates.
 */
package com.synolio.ism.workforceapp.storage.model.query;

import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class MediaJoinExecutionQueryModel_QueryModel {
  /**
   * The media key is named "idMedia", not "id", so any query feeding this model must label that
   * column idMedia.
   */
  public static final LongProperty idMedia = new LongProperty(MediaJoinExecutionQueryModel.class, "idMedia");

  public static final Property<String> path = new Property<String>(MediaJoinExecutionQueryModel.class, "path");

  public static final LongProperty timestamp = new LongProperty(MediaJoinExecutionQueryModel.class, "timestamp");

  public static final Property<String> workOrderCode = new Property<String>(MediaJoinExecutionQueryModel.class, "workOrderCode");

  public static final Property<String> username = new Property<String>(MediaJoinExecutionQueryModel.class, "username");

  /**
   * The coordinates use a generic Double property, the same way MediaIssueQueryModel handles
   * nullable positions.
   */
  public static final Property<Double> latitude = new Property<Double>(MediaJoinExecutionQueryModel.class, "latitude");

  public static final Property<Double> longitude = new Property<Double>(MediaJoinExecutionQueryModel.class, "longitude");

  public static final Property<String> url = new Property<String>(MediaJoinExecutionQueryModel.class, "url");
}
