/*
 * Defines the three long column properties of the MediaIssueDataStore table (id, idIssue and
 * idMedia) for building typed queries. Name-to-property lookup goes through getProperty and
 * PROPERTY_CONVERTER.
 */
package com.synolio.ism.workforceapp.storage.model;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;

/**
 * This is generated code. Please do not modify
 */
public final class MediaIssueDataStore_Table {
  /**
   * Resolves names through getProperty, so it throws on any name that is not one of the three
   * columns.
   */
  public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
    @Override
    public IProperty fromName(String name) {
      return MediaIssueDataStore_Table.getProperty(name);
    }
  };

  public static final LongProperty id = new LongProperty(MediaIssueDataStore.class, "id");

  public static final LongProperty idIssue = new LongProperty(MediaIssueDataStore.class, "idIssue");

  public static final LongProperty idMedia = new LongProperty(MediaIssueDataStore.class, "idMedia");

  public static final IProperty[] getAllColumnProperties() {
    // Returns a new array on each call, in id, idIssue, idMedia order.
    return new IProperty[]{id,idIssue,idMedia};
  }

  public static BaseProperty getProperty(String columnName) {
    // Wraps a bare name in backticks so idIssue and `idIssue` both match; any other name,
    // including a different capitalisation, throws IllegalArgumentException.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`idIssue`": {
        return idIssue;
      }
      case "`idMedia`": {
        return idMedia;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }
}
