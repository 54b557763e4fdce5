// Replacement for DBFlow 3's Condition: "column op value" with the value bound as a parameter, or another column.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.Query;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class Condition implements SQLCondition {

    private final String column;
    private String operation = "";
    private Object value;
    private boolean hasValue;

    private Condition(String column) {
        this.column = column;
    }

    public static Condition column(NameAlias nameAlias) {
        return new Condition(nameAlias.getQuery());
    }

    private Condition operation(String operation, Object value) {
        this.operation = operation;
        this.value = value;
        this.hasValue = true;
        return this;
    }

    public Condition eq(Object value) {
        return operation("=", value);
    }

    public Condition is(Object value) {
        return operation("=", value);
    }

    public Condition notEq(Object value) {
        return operation("!=", value);
    }

    public Condition greaterThan(Object value) {
        return operation(">", value);
    }

    public Condition greaterThanOrEq(Object value) {
        return operation(">=", value);
    }

    public Condition lessThan(Object value) {
        return operation("<", value);
    }

    public Condition lessThanOrEq(Object value) {
        return operation("<=", value);
    }

    public Condition isNotNull() {
        operation = " IS NOT NULL";
        return this;
    }

    /** Values, a collection of values, a column or a sub-query. */
    public In in(Object first, Object... rest) {
        return new In(column + " IN ", first, rest);
    }

    public In notIn(Object first, Object... rest) {
        return new In(column + " NOT IN ", first, rest);
    }

    @Override
    public void appendTo(StringBuilder sql, List<Object> args) {
        sql.append(column).append(operation);
        if (hasValue) {
            appendValue(sql, args, value);
        }
    }

    // A null is written as NULL (so "= NULL", also valid in SET); booleans are bound as 1/0.
    static void appendValue(StringBuilder sql, List<Object> args, Object value) {
        if (value instanceof IProperty) {
            sql.append(((IProperty) value).getNameAlias().getQuery());
        } else if (value instanceof Query) {
            ((Query) value).appendTo(sql, args);
        } else if (value == null) {
            sql.append("NULL");
        } else {
            // Values are bound as '?' parameters here, while DBFlow 3 writes them into the SQL
            // text as escaped literals.
            sql.append('?');
            args.add(value instanceof Boolean ? ((Boolean) value ? 1L : 0L) : value);
        }
    }

    public static class In implements SQLCondition {

        private final String start;
        private final List<Object> values = new ArrayList<>();

        In(String start, Object first, Object... rest) {
            this.start = start;
            if (first instanceof Collection && rest.length == 0) {
                values.addAll((Collection<?>) first);
            } else {
                values.add(first);
                Collections.addAll(values, rest);
            }
        }

        @Override
        public void appendTo(StringBuilder sql, List<Object> args) {
            sql.append(start).append('(');
            for (int i = 0; i < values.size(); i++) {
                sql.append(i > 0 ? "," : "");
                appendValue(sql, args, values.get(i));
            }
            sql.append(')');
        }
    }
}
