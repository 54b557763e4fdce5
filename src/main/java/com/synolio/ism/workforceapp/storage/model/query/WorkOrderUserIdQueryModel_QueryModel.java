/*
 * Typed column references for the id and woId of WorkOrderUserIdQueryModel, for use in DBFlow
 * select and where clauses.
 */
package com.synolio.ism.workforceapp.storage.model.query;

import com.raizlabs.android.dbflow.sql.language.property.LongProperty;

public final class WorkOrderUserIdQueryModel_QueryModel {
  public static final LongProperty id = new LongProperty(WorkOrderUserIdQueryModel.class, "id");

  public static final LongProperty woId = new LongProperty(WorkOrderUserIdQueryModel.class, "woId");
}
