// Replacement for DBFlow 3's RetrievalAdapter: builds models from cursor rows (base of the table and query-model adapters).
package com.raizlabs.android.dbflow.structure;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.List;

public abstract class RetrievalAdapter<T> {

    private final DatabaseDefinition databaseDefinition;

    protected RetrievalAdapter(DatabaseDefinition databaseDefinition) {
        this.databaseDefinition = databaseDefinition;
    }

    public abstract Class<T> getModelClass();

    public abstract void loadFromCursor(Cursor cursor, T model);

    public abstract T newInstance();

    protected DatabaseWrapper getDatabase() {
        return databaseDefinition.getWritableDatabase();
    }

    /** Loads every row of the cursor (or only the first one) and closes it. */
    public List<T> loadAll(Cursor cursor, boolean firstOnly) {
        List<T> models = new ArrayList<>();
        try {
            while (cursor.moveToNext() && !(firstOnly && models.size() == 1)) {
                T model = newInstance();
                loadFromCursor(cursor, model);
                models.add(model);
            }
        } finally {
            cursor.close();
        }
        return models;
    }
}
