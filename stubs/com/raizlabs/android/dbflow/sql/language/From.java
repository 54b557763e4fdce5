// Replacement for DBFlow 3's From: "<select or delete> FROM <table> <joins>", runnable or usable as a sub-query.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.Query;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import java.util.ArrayList;
import java.util.List;

public class From<T> extends BaseModelQueriable<T> {

    private final List<Join<?, T>> joins = new ArrayList<>();

    From(Class<T> table, Query head) {
        super(table, head);
    }

    public Where<T> where(SQLCondition... conditions) {
        return new Where<>(this, table, head, conditions);
    }

    public <J> Join<J, T> innerJoin(Class<J> table) {
        return join(table, Join.JoinType.INNER);
    }

    public <J> Join<J, T> leftOuterJoin(Class<J> table) {
        return join(table, Join.JoinType.LEFT_OUTER);
    }

    public <J> Join<J, T> join(Class<J> table, Join.JoinType type) {
        Join<J, T> join = new Join<>(this, table, type);
        joins.add(join);
        return join;
    }

    public Where<T> orderBy(IProperty property, boolean ascending) {
        return where().orderBy(property, ascending);
    }

    public Where<T> groupBy(IProperty... properties) {
        return where().groupBy(properties);
    }

    public Where<T> limit(int count) {
        return where().limit(count);
    }

    @Override
    public void appendTo(StringBuilder sql, List<Object> args) {
        head.appendTo(sql, args);
        sql.append(" FROM ").append(FlowManager.getTableName(table));
        for (Join<?, T> join : joins) {
            join.appendTo(sql, args);
        }
    }
}
