// Replacement for DBFlow 3's ConditionGroup: conditions joined by AND/OR, in parentheses.
package com.raizlabs.android.dbflow.sql.language;

import java.util.ArrayList;
import java.util.List;

public class ConditionGroup implements SQLCondition {

    private final List<SQLCondition> conditions = new ArrayList<>();
    private final List<String> operators = new ArrayList<>();

    public static ConditionGroup clause() {
        return new ConditionGroup();
    }

    public ConditionGroup and(SQLCondition condition) {
        return add(" AND ", condition);
    }

    public ConditionGroup or(SQLCondition condition) {
        return add(" OR ", condition);
    }

    private ConditionGroup add(String operator, SQLCondition condition) {
        operators.add(operator);
        conditions.add(condition);
        return this;
    }

    boolean isEmpty() {
        return conditions.isEmpty();
    }

    @Override
    public void appendTo(StringBuilder sql, List<Object> args) {
        sql.append('(');
        for (int i = 0; i < conditions.size(); i++) {
            sql.append(i > 0 ? operators.get(i) : "");
            conditions.get(i).appendTo(sql, args);
        }
        sql.append(')');
    }
}
