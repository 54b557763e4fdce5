// Replacement for DBFlow 3's Select: "SELECT <columns>" ("*" when none are given).
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.Query;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import java.util.List;

public class Select implements Query {

    private final IProperty[] properties;

    public Select(IProperty... properties) {
        this.properties = properties;
    }

    public <T> From<T> from(Class<T> table) {
        return new From<>(table, this);
    }

    boolean selectsAll() {
        return properties.length == 0;
    }

    @Override
    public void appendTo(StringBuilder sql, List<Object> args) {
        sql.append("SELECT ").append(selectsAll() ? "*" : "");
        for (int i = 0; i < properties.length; i++) {
            sql.append(i > 0 ? "," : "");
            properties[i].appendTo(sql, args);
        }
    }
}
