// Replacement for DBFlow 3's FlowManager: loads the app's GeneratedDatabaseHolder and looks up databases, adapters and converters.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.RetrievalAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.HashSet;

public final class FlowManager {

    private static final String HOLDER_CLASS = "com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder";

    private static FlowConfig config;
    private static DatabaseHolder holder;

    private FlowManager() {
    }

    /** Registers the databases of the app's GeneratedDatabaseHolder and opens each of them. */
    public static synchronized void init(FlowConfig flowConfig) {
        if (holder != null) {
            for (DatabaseDefinition database : new HashSet<>(holder.databaseByName.values())) {
                database.close();
            }
        }
        config = flowConfig;
        try {
            holder = (DatabaseHolder) Class.forName(HOLDER_CLASS).newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No " + HOLDER_CLASS + " found", e);
        }
        for (DatabaseDefinition database : holder.databaseByName.values()) {
            database.getWritableDatabase();
        }
    }

    static Context getContext() {
        if (config == null) {
            throw new IllegalStateException("FlowManager.init was not called");
        }
        return config.context;
    }

    private static DatabaseHolder holder() {
        getContext();
        return holder;
    }

    public static DatabaseDefinition getDatabase(String databaseName) {
        DatabaseDefinition database = holder().databaseByName.get(databaseName);
        if (database == null) {
            throw new IllegalArgumentException("Unknown database " + databaseName);
        }
        return database;
    }

    public static DatabaseDefinition getDatabaseForTable(Class<?> table) {
        DatabaseDefinition database = holder().databaseForTable.get(table);
        // Unknown classes throw IllegalArgumentException here, while DBFlow 3 throws its
        // InvalidDBConfiguration.
        if (database == null) {
            throw new IllegalArgumentException("No database holds " + table);
        }
        return database;
    }

    public static DatabaseWrapper getWritableDatabaseForTable(Class<?> table) {
        return getDatabaseForTable(table).getWritableDatabase();
    }

    public static TypeConverter getTypeConverterForClass(Class<?> type) {
        return holder().typeConverters.get(type);
    }

    @SuppressWarnings("unchecked")
    public static <T> ModelAdapter<T> getModelAdapter(Class<T> table) {
        ModelAdapter<T> adapter = getDatabaseForTable(table).modelAdapters.get(table);
        if (adapter == null) {
            throw new IllegalArgumentException(table + " is not a table");
        }
        return adapter;
    }

    /** The table adapter of a table class, or the query-model adapter of a query model. */
    @SuppressWarnings("unchecked")
    public static <T> RetrievalAdapter<T> getRetrievalAdapter(Class<T> model) {
        DatabaseDefinition database = getDatabaseForTable(model);
        RetrievalAdapter<T> adapter = database.modelAdapters.get(model);
        return adapter != null ? adapter : database.queryModelAdapterMap.get(model);
    }

    /** The quoted table name of a table class; a class without a table gives its quoted simple name. */
    public static String getTableName(Class<?> table) {
        DatabaseDefinition database = holder == null ? null : holder.databaseForTable.get(table);
        ModelAdapter adapter = database == null ? null : database.modelAdapters.get(table);
        // A class with no table adapter gives its quoted simple name here, while DBFlow 3 throws
        // InvalidDBConfiguration when it finds no adapter.
        return adapter != null ? adapter.getTableName() : QueryBuilder.quoteIfNeeded(table.getSimpleName());
    }
}
