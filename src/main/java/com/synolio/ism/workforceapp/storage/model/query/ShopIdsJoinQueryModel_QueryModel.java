/*
 * Holds the single id column reference for queries that load into ShopIdsJoinQueryModel.
 */
package com.synolio.ism.workforceapp.storage.model.query;

import com.raizlabs.android.dbflow.sql.language.property.LongProperty;

public final class ShopIdsJoinQueryModel_QueryModel {
  public static final LongProperty id = new LongProperty(ShopIdsJoinQueryModel.class, "id");
}
