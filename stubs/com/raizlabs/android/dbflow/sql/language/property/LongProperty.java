// Replacement for DBFlow 3's LongProperty: a long column.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.NameAlias;

/**
 * Comparisons come from BaseProperty and take any Object, while DBFlow's LongProperty has
 * overloads taking a long.
 */
public class LongProperty extends BaseProperty<LongProperty> {

    public LongProperty(Class<?> table, String columnName) {
        super(table, columnName);
    }

    private LongProperty(Class<?> table, NameAlias nameAlias) {
        super(table, nameAlias);
    }

    @Override
    protected LongProperty create(NameAlias nameAlias) {
        return new LongProperty(table, nameAlias);
    }
}
