// Replacement for DBFlow 3's DoubleProperty: a double column.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.NameAlias;

/**
 * Comparisons come from BaseProperty and take any Object, while DBFlow's DoubleProperty has
 * overloads taking a double.
 */
public class DoubleProperty extends BaseProperty<DoubleProperty> {

    public DoubleProperty(Class<?> table, String columnName) {
        super(table, columnName);
    }

    private DoubleProperty(Class<?> table, NameAlias nameAlias) {
        super(table, nameAlias);
    }

    @Override
    protected DoubleProperty create(NameAlias nameAlias) {
        return new DoubleProperty(table, nameAlias);
    }
}
