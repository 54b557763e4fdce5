// Replacement for DBFlow 3's FloatProperty: a float column.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.NameAlias;

/**
 * Comparisons come from BaseProperty and take any Object, while DBFlow's FloatProperty has
 * overloads taking a float.
 */
public class FloatProperty extends BaseProperty<FloatProperty> {

    public FloatProperty(Class<?> table, String columnName) {
        super(table, columnName);
    }

    private FloatProperty(Class<?> table, NameAlias nameAlias) {
        super(table, nameAlias);
    }

    @Override
    protected FloatProperty create(NameAlias nameAlias) {
        return new FloatProperty(table, nameAlias);
    }
}
