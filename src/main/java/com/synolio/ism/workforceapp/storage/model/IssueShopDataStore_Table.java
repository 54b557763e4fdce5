/*
 * Declares the three typed DBFlow column properties of the IssueShopDataStore table, id, issueId
 * and shopId. It also resolves a column name back to one of them for queries, content providers
 * and IssueShopDataStore_Adapter.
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
public final class IssueShopDataStore_Table {
    /**
     * Routes a content provider's name lookups through getProperty.
     */
    public static final BaseContentProvider.PropertyConverter PROPERTY_CONVERTER = new BaseContentProvider.PropertyConverter() {
        @Override
        public IProperty fromName(String columnName) {
            return getProperty(columnName);
        }
    };
    public static final LongProperty id = new LongProperty(IssueShopDataStore.class, "id");

    /**
     * Builds a new array on each call, with id first as in the adapter's compiled insert.
     */
    public static final IProperty[] getAllColumnProperties() {
        return new IProperty[]{id, issueId, shopId};
    }

    public static final LongProperty issueId = new LongProperty(IssueShopDataStore.class, "issueId");

    public static final LongProperty shopId = new LongProperty(IssueShopDataStore.class, "shopId");

    public static BaseProperty getProperty(String columnName) {
        // Quoting first means "shopId" and "`shopId`" both match; any other name throws
        // IllegalArgumentException.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`id`": {
                return id;
            }
            case "`issueId`": {
                return issueId;
            }
            case "`shopId`": {
                return shopId;
            }
            default: {
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }
}
