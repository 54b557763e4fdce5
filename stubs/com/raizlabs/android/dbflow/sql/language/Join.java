// Replacement for DBFlow 3's Join: "<type> JOIN <table> ON <conditions>", added to its From.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.Query;

import java.util.List;

public class Join<J, T> implements Query {

    /**
     * Only INNER and LEFT_OUTER exist here, while DBFlow's JoinType also has CROSS and NATURAL.
     */
    public enum JoinType { INNER, LEFT_OUTER }

    private final From<T> from;
    private final Class<J> table;
    private final JoinType type;
    private final ConditionGroup on = ConditionGroup.clause();

    Join(From<T> from, Class<J> table, JoinType type) {
        this.from = from;
        this.table = table;
        this.type = type;
    }

    public From<T> on(SQLCondition... conditions) {
        for (SQLCondition condition : conditions) {
            on.and(condition);
        }
        return from;
    }

    @Override
    public void appendTo(StringBuilder sql, List<Object> args) {
        sql.append(' ').append(type.name().replace('_', ' ')).append(" JOIN ").append(FlowManager.getTableName(table));
        if (!on.isEmpty()) {
            sql.append(" ON ");
            on.appendTo(sql, args);
        }
    }
}
