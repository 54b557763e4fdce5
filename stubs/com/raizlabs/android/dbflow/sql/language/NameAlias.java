// Replacement for DBFlow 3's NameAlias: a column's name, its SQL text (maybe table-qualified) and its alias.
package com.raizlabs.android.dbflow.sql.language;

public class NameAlias {

    private final String name;
    private final String column;
    private final String alias;

    public NameAlias(String name, String column, String alias) {
        this.name = name;
        this.column = column;
        this.alias = alias;
    }

    public String getName() {
        return name;
    }

    public String getAliasName() {
        return alias;
    }

    /** The column as conditions, GROUP BY and ORDER BY write it (without the alias). */
    public String getQuery() {
        return column;
    }
}
