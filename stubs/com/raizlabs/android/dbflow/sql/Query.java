// Replacement for DBFlow 3's Query: a piece of SQL that writes itself with '?' placeholders and their values.
package com.raizlabs.android.dbflow.sql;

import java.util.ArrayList;
import java.util.List;

public interface Query {

    /** Appends this SQL to sql, and one value to args for each '?' it writes. */
    void appendTo(StringBuilder sql, List<Object> args);

    default String getQuery() {
        StringBuilder sql = new StringBuilder();
        appendTo(sql, new ArrayList<>());
        return sql.toString();
    }
}
