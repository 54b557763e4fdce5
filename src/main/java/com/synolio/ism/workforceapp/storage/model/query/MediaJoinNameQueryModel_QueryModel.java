/*
 * Typed column references for MediaJoinNameQueryModel, naming id, path, name and nameId for DBFlow
 * query builders. Each string must match the column name that the adapter reads.
 */
package com.synolio.ism.workforceapp.storage.model.query;

import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class MediaJoinNameQueryModel_QueryModel {
  public static final LongProperty id = new LongProperty(MediaJoinNameQueryModel.class, "id");

  public static final Property<String> path = new Property<String>(MediaJoinNameQueryModel.class, "path");

  public static final Property<String> name = new Property<String>(MediaJoinNameQueryModel.class, "name");

  public static final LongProperty nameId = new LongProperty(MediaJoinNameQueryModel.class, "nameId");
}
