// Replacement for DBFlow 3's ModelAdapter: the SQL of one table; the generated adapters fill in the columns.
package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Writes each row with plain SQL on the given database or the definition's writable one; unlike
 * DBFlow 3, it sends no model-change notifications and caches no compiled statements.
 */
public abstract class ModelAdapter<T> extends RetrievalAdapter<T> {

    public ModelAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    public abstract String getTableName();

    public abstract IProperty[] getAllColumnProperties();

    public abstract void bindToInsertValues(ContentValues values, T model);

    public abstract void bindToContentValues(ContentValues values, T model);

    public abstract void bindToInsertStatement(DatabaseStatement statement, T model, int start);

    public abstract void bindToStatement(DatabaseStatement statement, T model);

    public abstract boolean exists(T model, DatabaseWrapper wrapper);

    public abstract ConditionGroup getPrimaryConditionClause(T model);

    public abstract BaseProperty getProperty(String columnName);

    public abstract String getCompiledStatementQuery();

    public abstract String getCreationQuery();

    public abstract String getInsertStatementQuery();

    /** Tables with an auto-increment id set it on the model after an insert, and back to 0 after a delete. */
    public void updateAutoIncrement(T model, Number id) {
    }

    public Number getAutoIncrementingId(T model) {
        return null;
    }

    public String getAutoIncrementingColumnName() {
        return null;
    }

    // Overrides cascade to child rows and call super, so these public operations never call each other.
    public void save(T model) {
        doSave(model, getDatabase());
    }

    public void save(T model, DatabaseWrapper wrapper) {
        doSave(model, wrapper);
    }

    public void insert(T model) {
        doInsert(model, getDatabase());
    }

    public void insert(T model, DatabaseWrapper wrapper) {
        doInsert(model, wrapper);
    }

    public void update(T model) {
        doUpdate(model, getDatabase());
    }

    public void update(T model, DatabaseWrapper wrapper) {
        doUpdate(model, wrapper);
    }

    public void delete(T model) {
        doDelete(model, getDatabase());
    }

    public void delete(T model, DatabaseWrapper wrapper) {
        doDelete(model, wrapper);
    }

    /**
     * Updates when the row exists and inserts otherwise; DBFlow 3 also inserts when that update
     * changes no row.
     */
    private void doSave(T model, DatabaseWrapper wrapper) {
        if (exists(model, wrapper)) {
            doUpdate(model, wrapper);
        } else {
            doInsert(model, wrapper);
        }
    }

    private void doInsert(T model, DatabaseWrapper wrapper) {
        DatabaseStatement statement = wrapper.compileStatement(getInsertStatementQuery());
        try {
            bindToInsertStatement(statement, model, 0);
            updateAutoIncrement(model, statement.executeInsert());
        } finally {
            statement.close();
        }
    }

    /**
     * Runs through execSQL with no conflict action, unlike DBFlow 3, whose update applies the
     * table's update conflict action.
     */
    private void doUpdate(T model, DatabaseWrapper wrapper) {
        ContentValues values = new ContentValues();
        bindToContentValues(values, model);
        StringBuilder sql = new StringBuilder("UPDATE ").append(getTableName()).append(" SET ");
        List<Object> args = new ArrayList<>();
        for (String key : values.keySet()) {
            sql.append(args.isEmpty() ? "" : ",").append(QueryBuilder.quoteIfNeeded(key)).append("=?");
            args.add(values.get(key));
        }
        sql.append(" WHERE ");
        getPrimaryConditionClause(model).appendTo(sql, args);
        wrapper.execSQL(sql.toString(), args);
    }

    private void doDelete(T model, DatabaseWrapper wrapper) {
        StringBuilder sql = new StringBuilder("DELETE FROM ").append(getTableName()).append(" WHERE ");
        List<Object> args = new ArrayList<>();
        getPrimaryConditionClause(model).appendTo(sql, args);
        wrapper.execSQL(sql.toString(), args);
        updateAutoIncrement(model, 0);
    }
}
