// Replacement for DBFlow 3's Method: the SQL functions COUNT and SUM, usable as a selected column.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public class Method extends BaseProperty<Method> {

    private Method(NameAlias nameAlias) {
        super(null, nameAlias);
    }

    /** COUNT(*) without arguments. */
    public static Method count(IProperty... properties) {
        return function("COUNT", properties);
    }

    /**
     * SUM here takes a single column, while DBFlow's Method.sum takes several properties; this
     * stub also offers no functions besides COUNT and SUM.
     */
    public static Method sum(IProperty property) {
        return function("SUM", property);
    }

    private static Method function(String name, IProperty... properties) {
        StringBuilder sql = new StringBuilder(name).append('(').append(properties.length == 0 ? "*" : "");
        for (int i = 0; i < properties.length; i++) {
            sql.append(i > 0 ? "," : "").append(properties[i].getNameAlias().getQuery());
        }
        return new Method(new NameAlias(name, sql.append(')').toString(), null));
    }

    @Override
    protected Method create(NameAlias nameAlias) {
        return new Method(nameAlias);
    }
}
