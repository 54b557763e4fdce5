/*
 * Declares column handles for a query result built around an issue type, with an id, two text
 * columns and an integer quantity, each bound to IssueTypeMediaJoinQueryModel by the exact name
 * its adapter reads.
 */
package com.synolio.ism.workforceapp.storage.model.query;

import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class IssueTypeMediaJoinQueryModel_QueryModel {
  public static final LongProperty id = new LongProperty(IssueTypeMediaJoinQueryModel.class, "id");

  public static final Property<String> comments = new Property<String>(IssueTypeMediaJoinQueryModel.class, "comments");

  public static final Property<String> typeDescription = new Property<String>(IssueTypeMediaJoinQueryModel.class, "typeDescription");

  public static final IntProperty quantity = new IntProperty(IssueTypeMediaJoinQueryModel.class, "quantity");
}
