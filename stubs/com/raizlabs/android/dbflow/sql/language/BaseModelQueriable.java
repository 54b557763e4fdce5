// Replacement for DBFlow 3's BaseModelQueriable: runs a built query and loads its rows into models.
package com.raizlabs.android.dbflow.sql.language;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.Query;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseModelQueriable<T> implements Query {

    protected final Class<T> table;
    /** The Select, Delete or Update the query starts with; null for raw SQL. */
    protected final Query head;

    protected BaseModelQueriable(Class<T> table, Query head) {
        this.table = table;
        this.head = head;
    }

    private DatabaseWrapper database() {
        return FlowManager.getWritableDatabaseForTable(table);
    }

    public List<T> queryList() {
        return queryCustomList(table);
    }

    public T querySingle() {
        return queryCustomSingle(table);
    }

    public <Q> List<Q> queryCustomList(Class<Q> model) {
        return load(model, false);
    }

    public <Q> Q queryCustomSingle(Class<Q> model) {
        List<Q> models = load(model, true);
        return models.isEmpty() ? null : models.get(0);
    }

    // Rows load through the table adapter of the class, or its query-model adapter. A DELETE or UPDATE just runs.
    private <Q> List<Q> load(Class<Q> model, boolean firstOnly) {
        if (head instanceof Delete || head instanceof Update) {
            execute();
            return new ArrayList<>();
        }
        List<Object> args = new ArrayList<>();
        StringBuilder sql = new StringBuilder();
        appendTo(sql, args);
        return FlowManager.getRetrievalAdapter(model).loadAll(database().rawQuery(sql.toString(), args), firstOnly);
    }

    public long count() {
        return count(database());
    }

    /** The first column of the first row (NULL as 0); a SELECT * counts its rows instead. */
    public long count(DatabaseWrapper wrapper) {
        List<Object> args = new ArrayList<>();
        StringBuilder sql = new StringBuilder();
        appendTo(sql, args);
        if (head instanceof Select && ((Select) head).selectsAll()) {
            sql.insert(0, "SELECT COUNT(*) FROM (").append(')');
        }
        Cursor cursor = wrapper.rawQuery(sql.toString(), args);
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        } finally {
            cursor.close();
        }
    }

    public void execute() {
        execute(database());
    }

    public void execute(DatabaseWrapper wrapper) {
        List<Object> args = new ArrayList<>();
        StringBuilder sql = new StringBuilder();
        appendTo(sql, args);
        wrapper.execSQL(sql.toString(), args);
    }
}
