// Replacement for DBFlow 3's Where: adds WHERE, GROUP BY, ORDER BY, LIMIT and OFFSET, always in that order.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.Query;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import java.util.ArrayList;
import java.util.List;

public class Where<T> extends BaseModelQueriable<T> {

    private final Query base;
    private final ConditionGroup conditions = ConditionGroup.clause();
    private final List<String> groupBy = new ArrayList<>();
    private final List<String> orderBy = new ArrayList<>();
    private Integer limit;
    private Integer offset;

    Where(Query base, Class<T> table, Query head, SQLCondition... conditions) {
        super(table, head);
        this.base = base;
        for (SQLCondition condition : conditions) {
            and(condition);
        }
    }

    public Where<T> and(SQLCondition condition) {
        conditions.and(condition);
        return this;
    }

    public Where<T> groupBy(IProperty... properties) {
        for (IProperty property : properties) {
            groupBy.add(property.getNameAlias().getQuery());
        }
        return this;
    }

    public Where<T> orderBy(IProperty property, boolean ascending) {
        orderBy.add(property.getNameAlias().getQuery() + (ascending ? " ASC" : " DESC"));
        return this;
    }

    public Where<T> limit(int count) {
        limit = count;
        return this;
    }

    public Where<T> offset(int count) {
        offset = count;
        return this;
    }

    @Override
    public void appendTo(StringBuilder sql, List<Object> args) {
        base.appendTo(sql, args);
        if (!conditions.isEmpty()) {
            sql.append(" WHERE ");
            conditions.appendTo(sql, args);
        }
        if (!groupBy.isEmpty()) {
            sql.append(" GROUP BY ").append(String.join(",", groupBy));
        }
        if (!orderBy.isEmpty()) {
            sql.append(" ORDER BY ").append(String.join(",", orderBy));
        }
        if (limit != null || offset != null) {
            // LIMIT and OFFSET are bound as parameters here, while DBFlow writes the numbers into
            // the SQL; an offset given alone is paired with LIMIT -1.
            sql.append(" LIMIT ?");
            args.add(limit != null ? limit : -1);
        }
        if (offset != null) {
            sql.append(" OFFSET ?");
            args.add(offset);
        }
    }
}
