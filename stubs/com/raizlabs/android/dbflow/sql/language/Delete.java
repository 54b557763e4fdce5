// Replacement for DBFlow 3's Delete: "DELETE FROM <table>".
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.Query;

import java.util.List;

public class Delete implements Query {

    public <T> From<T> from(Class<T> table) {
        return new From<>(table, this);
    }

    @Override
    public void appendTo(StringBuilder sql, List<Object> args) {
        sql.append("DELETE");
    }
}
