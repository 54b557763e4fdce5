// Replacement for DBFlow 3's StringQuery: raw SQL whose rows load into the given table or query-model class.
package com.raizlabs.android.dbflow.sql.queriable;

import com.raizlabs.android.dbflow.sql.language.BaseModelQueriable;

import java.util.List;

public class StringQuery<T> extends BaseModelQueriable<T> {

    private final String sql;

    public StringQuery(Class<T> table, String sql) {
        super(table, null);
        this.sql = sql;
    }

    @Override
    public void appendTo(StringBuilder query, List<Object> args) {
        query.append(sql);
    }
}
