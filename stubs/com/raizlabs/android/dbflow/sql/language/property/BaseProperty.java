// Replacement for DBFlow 3's BaseProperty: a column of a table; withTable/as/distinct give a copy of the same type.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Condition;
import com.raizlabs.android.dbflow.sql.language.NameAlias;

import java.util.List;

public abstract class BaseProperty<P extends BaseProperty<P>> implements IProperty {

    protected final Class<?> table;
    protected final NameAlias nameAlias;

    protected BaseProperty(Class<?> table, NameAlias nameAlias) {
        this.table = table;
        this.nameAlias = nameAlias;
    }

    protected BaseProperty(Class<?> table, String columnName) {
        this(table, new NameAlias(columnName, QueryBuilder.quoteIfNeeded(columnName), null));
    }

    protected abstract P create(NameAlias nameAlias);

    public P withTable() {
        String column = FlowManager.getTableName(table) + "." + QueryBuilder.quoteIfNeeded(nameAlias.getName());
        return create(new NameAlias(nameAlias.getName(), column, nameAlias.getAliasName()));
    }

    public P as(String alias) {
        return create(new NameAlias(nameAlias.getName(), nameAlias.getQuery(), alias));
    }

    public P distinct() {
        return create(new NameAlias(nameAlias.getName(), "DISTINCT " + nameAlias.getQuery(), nameAlias.getAliasName()));
    }

    @Override
    public NameAlias getNameAlias() {
        return nameAlias;
    }

    public String getCursorKey() {
        return QueryBuilder.quoteIfNeeded(nameAlias.getName());
    }

    @Override
    public void appendTo(StringBuilder sql, List<Object> args) {
        sql.append(nameAlias.getQuery());
        if (nameAlias.getAliasName() != null) {
            sql.append(" AS ").append(QueryBuilder.quoteIfNeeded(nameAlias.getAliasName()));
        }
    }

    // The value may be another property (column to column), or null (written as NULL).
    public Condition eq(Object value) {
        // Every comparison here takes any Object, while in DBFlow the typed properties take their
        // own type, such as a T for Property<T> or an int for IntProperty.
        return Condition.column(nameAlias).eq(value);
    }

    public Condition is(Object value) {
        return Condition.column(nameAlias).is(value);
    }

    public Condition notEq(Object value) {
        return Condition.column(nameAlias).notEq(value);
    }

    public Condition greaterThan(Object value) {
        return Condition.column(nameAlias).greaterThan(value);
    }

    public Condition greaterThanOrEq(Object value) {
        return Condition.column(nameAlias).greaterThanOrEq(value);
    }

    public Condition lessThan(Object value) {
        return Condition.column(nameAlias).lessThan(value);
    }

    public Condition lessThanOrEq(Object value) {
        return Condition.column(nameAlias).lessThanOrEq(value);
    }

    public Condition isNotNull() {
        return Condition.column(nameAlias).isNotNull();
    }

    public Condition.In in(Object first, Object... rest) {
        return Condition.column(nameAlias).in(first, rest);
    }
}
