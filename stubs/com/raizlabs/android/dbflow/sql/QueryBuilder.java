// Replacement for DBFlow 3's QueryBuilder: only the identifier quoting the _Table classes call.
package com.raizlabs.android.dbflow.sql;

public class QueryBuilder {

    public static String quoteIfNeeded(String name) {
        return name == null || name.startsWith("`") ? name : "`" + name + "`";
    }
}
