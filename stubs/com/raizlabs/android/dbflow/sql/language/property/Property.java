// Replacement for DBFlow 3's Property: a column holding values of type T.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.NameAlias;

public class Property<T> extends BaseProperty<Property<T>> {

    public Property(Class<?> table, String columnName) {
        super(table, columnName);
    }

    private Property(Class<?> table, NameAlias nameAlias) {
        super(table, nameAlias);
    }

    @Override
    protected Property<T> create(NameAlias nameAlias) {
        return new Property<>(table, nameAlias);
    }
}
