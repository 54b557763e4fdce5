/*
 * Holds the single path column reference for queries that load into MediaPathsQueryModel.
 */
package com.synolio.ism.workforceapp.storage.model.query;

import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class MediaPathsQueryModel_QueryModel {
  public static final Property<String> path = new Property<String>(MediaPathsQueryModel.class, "path");
}
