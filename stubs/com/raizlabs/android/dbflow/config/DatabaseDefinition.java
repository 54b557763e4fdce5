// Replacement for DBFlow 3's DatabaseDefinition: the tables and query models of one database, over one shared SQLiteDatabase.
package com.raizlabs.android.dbflow.config;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.QueryModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class DatabaseDefinition {

    protected final List<Class<?>> models = new ArrayList<>();
    protected final Map<String, Class<?>> modelTableNames = new HashMap<>();
    protected final Map<Class<?>, ModelAdapter> modelAdapters = new HashMap<>();
    protected final Map<Class<?>, QueryModelAdapter> queryModelAdapterMap = new HashMap<>();

    private SQLiteOpenHelper helper;
    private DatabaseWrapper wrapper;

    public abstract Class getAssociatedDatabaseClassFile();

    public abstract boolean isForeignKeysSupported();

    public abstract boolean areConsistencyChecksEnabled();

    public abstract boolean backupEnabled();

    public abstract String getDatabaseName();

    public abstract int getDatabaseVersion();

    public abstract boolean isInMemory();

    /** Opens the database on first use (creating every table) and hands out the same connection after. */
    public synchronized DatabaseWrapper getWritableDatabase() {
        if (wrapper == null) {
            String file = isInMemory() ? null : getDatabaseName() + ".db";
            helper = new SQLiteOpenHelper(FlowManager.getContext(), file, null, getDatabaseVersion()) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    for (ModelAdapter adapter : modelAdapters.values()) {
                        db.execSQL(adapter.getCreationQuery());
                    }
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    // An upgrade here only repeats the creation queries. DBFlow also runs the
                    // database's migrations and turns on foreign keys when isForeignKeysSupported
                    // says so, and nothing here reads that flag.
                    onCreate(db);
                }
            };
            wrapper = new DatabaseWrapper(helper.getWritableDatabase());
        }
        return wrapper;
    }

    synchronized void close() {
        if (helper != null) {
            helper.close();
        }
        helper = null;
        wrapper = null;
    }
}
