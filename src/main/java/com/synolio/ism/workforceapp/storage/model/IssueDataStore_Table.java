/*
 * Declares one typed DBFlow property per column of the IssueDataStore table, used for building
 * queries and by the adapter's binding code, and maps a column name back to its property.
 * getAllColumnProperties lists all nine columns. getProperty resolves names when called directly,
 * through PROPERTY_CONVERTER, or through IssueDataStore_Adapter.getProperty.
 */
package com.synolio.ism.workforceapp.storage.model;

import com.raizlabs.android.dbflow.runtime.BaseContentProvider;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.LongProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * This is generated code. Please do not modify
 */
public final class IssueDataStore_Table {
    /**
     * Resolves names for a content provider through getProperty, so an unknown name throws
     * IllegalArgumentException.
     */
    public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
        @Override
        public IProperty fromName(String columnName) {
            return getProperty(columnName);
        }
    };
    public static final LongProperty id = new LongProperty(IssueDataStore.class, "id");
    public static final LongProperty issueType = new LongProperty(IssueDataStore.class, "issueType");

    public static final LongProperty userId = new LongProperty(IssueDataStore.class, "userId");

    public static final LongProperty periodId = new LongProperty(IssueDataStore.class, "periodId");

    public static final Property<String> comments = new Property<>(IssueDataStore.class, "comments");

    /**
     * Builds a new array on each call, listing id first and then the other columns in the same
     * order as the adapter's compiled insert statement.
     */
    public static final IProperty[] getAllColumnProperties() {
        return new IProperty[]{id, issueType, userId, periodId, comments, quantity, locationId, time, synced};
    }

    public static final IntProperty quantity = new IntProperty(IssueDataStore.class, "quantity");

    public static final LongProperty locationId = new LongProperty(IssueDataStore.class, "locationId");

    public static final LongProperty time = new LongProperty(IssueDataStore.class, "time");

    /**
     * Typed as Boolean, although the adapter writes and reads this column as the integers 1 and 0.
     */
    public static final Property<Boolean> synced = new Property<>(IssueDataStore.class, "synced");

    public static BaseProperty getProperty(String columnName) {
        // Quotes the name with backticks if needed, so for example "time" and "`time`" both reach
        // the "`time`" case; names of other tables' columns fall through to the default and throw.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`id`": {
                return id;
            }
            case "`issueType`": {
                return issueType;
            }
            case "`userId`": {
                return userId;
            }
            case "`periodId`": {
                return periodId;
            }
            case "`comments`": {
                return comments;
            }
            case "`quantity`": {
                return quantity;
            }
            case "`locationId`": {
                return locationId;
            }
            case "`time`": {
                return time;
            }
            case "`synced`": {
                return synced;
            }
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }
}
