/*
 * Maps each column of the DocumentDataStore table to a typed DBFlow property object used to build
 * queries, and turns a column name back into its property. Each column gets one static property.
 * getAllColumnProperties lists all eight of them, and getProperty resolves a name either directly
 * or through PROPERTY_CONVERTER.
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
public final class DocumentDataStore_Table {
    /**
     * Lets a content provider resolve a column name to a property by delegating to getProperty, so
     * it throws on the same unknown names.
     */
    public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
        @Override
        public IProperty fromName(String columnName) {
            return getProperty(columnName);
        }
    };
    public static final LongProperty id = new LongProperty(DocumentDataStore.class, "id");

    /**
     * Builds a new array on each call, so a caller that changes the returned array does not affect
     * later calls.
     */
    public static final IProperty[] getAllColumnProperties() {
        return new IProperty[]{id, name, description, url, path, size, userId, period};
    }

    public static final Property<String> name = new Property<>(DocumentDataStore.class, "name");

    public static final Property<String> description = new Property<>(DocumentDataStore.class, "description");

    public static final Property<String> url = new Property<>(DocumentDataStore.class, "url");

    public static final Property<String> path = new Property<>(DocumentDataStore.class, "path");

    public static final IntProperty size = new IntProperty(DocumentDataStore.class, "size");

    public static final LongProperty userId = new LongProperty(DocumentDataStore.class, "userId");

    public static final LongProperty period = new LongProperty(DocumentDataStore.class, "period");

    public static BaseProperty getProperty(String columnName) {
        // Normalizes the name to its backtick-quoted form, so for example both "size" and "`size`"
        // reach the "`size`" case.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`id`": {
                return id;
            }
            case "`name`": {
                return name;
            }
            case "`description`": {
                return description;
            }
            case "`url`": {
                return url;
            }
            case "`path`": {
                return path;
            }
            case "`size`": {
                return size;
            }
            case "`userId`": {
                return userId;
            }
            case "`period`": {
                return period;
            }
            // Any name that is not one of this table's eight columns, such as a column of another
            // table, ends here.
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }
}
