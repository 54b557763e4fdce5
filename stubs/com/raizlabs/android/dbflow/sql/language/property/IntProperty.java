// Replacement for DBFlow 3's IntProperty: an int column.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.NameAlias;

/**
 * Comparisons come from BaseProperty and take any Object, while DBFlow's IntProperty has overloads
 * taking an int.
 */
public class IntProperty extends BaseProperty<IntProperty> {

    public IntProperty(Class<?> table, String columnName) {
        super(table, columnName);
    }

    private IntProperty(Class<?> table, NameAlias nameAlias) {
        super(table, nameAlias);
    }

    @Override
    protected IntProperty create(NameAlias nameAlias) {
        return new IntProperty(table, nameAlias);
    }
}
