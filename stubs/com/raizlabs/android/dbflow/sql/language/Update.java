// Replacement for DBFlow 3's Update and Set: "UPDATE <table> SET a=?,b=?" followed by a WHERE.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.Query;

import java.util.List;

public class Update<T> implements Query {

    private final Class<T> table;
    private SQLCondition[] values = {};

    Update(Class<T> table) {
        this.table = table;
    }

    /**
     * Returns this Update itself, while DBFlow returns a separate Set object that then takes
     * where().
     */
    public Update<T> set(SQLCondition... values) {
        this.values = values;
        return this;
    }

    public Where<T> where(SQLCondition... conditions) {
        return new Where<>(this, table, this, conditions);
    }

    @Override
    public void appendTo(StringBuilder sql, List<Object> args) {
        sql.append("UPDATE ").append(FlowManager.getTableName(table)).append(" SET ");
        for (int i = 0; i < values.length; i++) {
            sql.append(i > 0 ? "," : "");
            values[i].appendTo(sql, args);
        }
    }
}
