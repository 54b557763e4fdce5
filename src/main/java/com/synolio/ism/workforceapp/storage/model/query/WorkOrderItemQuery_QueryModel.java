/*
 * Declares the single typed DBFlow column reference for WorkOrderItemQuery, naming its text column
 * item.
 */
package com.synolio.ism.workforceapp.storage.model.query;

import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class WorkOrderItemQuery_QueryModel {
  public static final Property<String> item = new Property<String>(WorkOrderItemQuery.class, "item");
}
