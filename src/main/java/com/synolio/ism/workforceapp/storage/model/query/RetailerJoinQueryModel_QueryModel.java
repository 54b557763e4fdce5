/*
 * Names the description column for queries whose rows load into RetailerJoinQueryModel.
 */
package com.synolio.ism.workforceapp.storage.model.query;

import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class RetailerJoinQueryModel_QueryModel {
  public static final Property<String> description = new Property<String>(RetailerJoinQueryModel.class, "description");
}
