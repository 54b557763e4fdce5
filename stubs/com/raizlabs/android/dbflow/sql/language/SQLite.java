// Replacement for DBFlow 3's SQLite: where the query-building chains start.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public class SQLite {

    public static Select select(IProperty... properties) {
        return new Select(properties);
    }

    /**
     * Takes no columns here, while DBFlow's selectCountOf accepts the properties to count.
     */
    public static Select selectCountOf() {
        return new Select(Method.count());
    }

    public static Delete delete() {
        return new Delete();
    }

    public static <T> From<T> delete(Class<T> table) {
        return new Delete().from(table);
    }

    public static <T> Update<T> update(Class<T> table) {
        return new Update<>(table);
    }
}
