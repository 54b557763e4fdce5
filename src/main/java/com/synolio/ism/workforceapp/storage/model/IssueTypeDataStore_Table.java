/*
 * Holds the column properties of the IssueTypeDataStore table and resolves a column name to its
 * property. getAllColumnProperties lists them in the same order the adapter binds values.
 * getProperty, called directly or through PROPERTY_CONVERTER, accepts a name with or without
 * backticks.
 */
package com.synolio.ism.workforceapp.storage.model;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class IssueTypeDataStore_Table {
  /**
   * Routes name lookups through getProperty, so they share its quoting and its exception on
   * unknown names.
   */
  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String name) {
return getProperty(name);    }
  };

  /**
   * Typed as boxed Long, so a null id can be expressed, which matches the adapter's null handling.
   */
  public static final Property<Long> id = new Property<>(IssueTypeDataStore.class, "id");

  public static final Property<String> type = new Property<>(IssueTypeDataStore.class, "type");

  public static final Property<String> typeDescription = new Property<>(IssueTypeDataStore.class, "typeDescription");

  public static final Property<String> commentsHelp = new Property<>(IssueTypeDataStore.class, "commentsHelp");

  public static final Property<String> countryId = new Property<>(IssueTypeDataStore.class, "countryId");

  /**
   * Typed Boolean even though the column stores INTEGER 1 or 0.
   */
  public static final Property<Boolean> mandatoryMedia = new Property<>(IssueTypeDataStore.class, "mandatoryMedia");

  public static final Property<Boolean> mandatoryComments = new Property<>(IssueTypeDataStore.class, "mandatoryComments");

  public static final Property<String> item = new Property<>(IssueTypeDataStore.class, "item");

  public static final IProperty[] getAllColumnProperties() {
    // A new array is built on each call, so a caller that changes it does not affect later
    // callers.
    return new IProperty[]{id, type, typeDescription, commentsHelp, countryId, mandatoryMedia, mandatoryComments, item};
  }

  public static BaseProperty getProperty(String columnName) {
    // quoteIfNeeded wraps a bare name in backticks, so both "id" and "`id`" reach the "`id`" case
    // below.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`type`": {
        return type;
      }
      case "`typeDescription`": {
        return typeDescription;
      }
      case "`commentsHelp`": {
        return commentsHelp;
      }
      case "`countryId`": {
        return countryId;
      }
      case "`mandatoryMedia`": {
        return mandatoryMedia;
      }
      case "`mandatoryComments`": {
        return mandatoryComments;
      }
      case "`item`": {
        return item;
      }
      default: {
        // Matching is exact and case-sensitive, so "ID" or another table's column lands here and
        // throws.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
