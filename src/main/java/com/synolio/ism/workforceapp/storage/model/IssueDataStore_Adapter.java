/*
 * Lets DBFlow move IssueDataStore records between objects and the IssueDataStore SQLite table.
 * Inserts leave id out so that SQLite assigns it, and updateAutoIncrement then writes the new key
 * back to the model. The bind methods fill statement placeholders in the same column order as the
 * SQL strings below, and loadFromCursor reads rows back by column name. Column properties and name
 * lookups come from IssueDataStore_Table, and exists and getPrimaryConditionClause both identify a
 * row by id alone.
 */
package com.synolio.ism.workforceapp.storage.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * This is generated code. Please do not modify
 */
public final class IssueDataStore_Adapter extends ModelAdapter<IssueDataStore> {
    /**
     * Creates an instance of the {@link ModelAdapter} for {@link IssueDataStore}
     *
     * @param holder           The {@link DatabaseHolder} that stores this instance.
     * @param databaseDefinition The {@link DatabaseDefinition} that stores this instance.
     */
    public IssueDataStore_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<IssueDataStore> getModelClass() {
        return IssueDataStore.class;
    }

    /**
     * Called with the key SQLite generated for an insert; the Number is narrowed to long, so a key
     * of 42 sets the model's id to 42.
     */
    @Override
    public final void updateAutoIncrement(IssueDataStore model, Number id) {
        model.setId(id.longValue());
    }

    @Override
    public final Number getAutoIncrementingId(IssueDataStore model) {
        return model.getId();
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return IssueDataStore_Table.getAllColumnProperties();
    }

    /**
     * Omits id so that the table's AUTOINCREMENT key is assigned by SQLite. Comments is checked
     * for null and written as SQL NULL when absent, and synced is stored as 1 or 0 to fit its
     * INTEGER column.
     */
    @Override
    public final void bindToInsertValues(ContentValues values, IssueDataStore model) {
        values.put(IssueDataStore_Table.issueType.getCursorKey(), model.getIssueType());
        values.put(IssueDataStore_Table.userId.getCursorKey(), model.getUserId());
        values.put(IssueDataStore_Table.periodId.getCursorKey(), model.getPeriodId());
        if (model.getComments() != null) {
            values.put(IssueDataStore_Table.comments.getCursorKey(), model.getComments());
        } else {
            values.putNull(IssueDataStore_Table.comments.getCursorKey());
        }
        values.put(IssueDataStore_Table.quantity.getCursorKey(), model.getQuantity());
        values.put(IssueDataStore_Table.locationId.getCursorKey(), model.getLocationId());
        values.put(IssueDataStore_Table.time.getCursorKey(), model.getTime());
        values.put(IssueDataStore_Table.synced.getCursorKey(), model.synced ? 1 : 0);
    }

    /**
     * Puts id first and then reuses bindToInsertValues, so the two methods stay in step when a
     * column is added.
     */
    @Override
    public final void bindToContentValues(ContentValues values, IssueDataStore model) {
        values.put(IssueDataStore_Table.id.getCursorKey(), model.getId());
        bindToInsertValues(values, model);
    }

    /**
     * Fills placeholders start+1 through start+8 in the column order of getInsertStatementQuery.
     * With start 0 these are positions 1 to 8; with start 1, as bindToStatement passes, they are
     * positions 2 to 9, after id.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, IssueDataStore model, int start) {
        statement.bindLong(1 + start, model.getIssueType());
        statement.bindLong(2 + start, model.getUserId());
        statement.bindLong(3 + start, model.getPeriodId());
        if (model.getComments() != null) {
            statement.bindString(4 + start, model.getComments());
        } else {
            statement.bindNull(4 + start);
        }
        statement.bindLong(5 + start, model.getQuantity());
        statement.bindLong(6 + start, model.getLocationId());
        statement.bindLong(7 + start, model.getTime());
        statement.bindLong(8 + start, model.synced ? 1L : 0L);
    }

    /**
     * Binds id at position 1 and shifts the remaining eight values by one, matching the nine
     * columns of getCompiledStatementQuery.
     */
    @Override
    public final void bindToStatement(DatabaseStatement statement, IssueDataStore model) {
        statement.bindLong(1, model.getId());
        bindToInsertStatement(statement, model, 1);
    }

    /**
     * Looks each column up by name, so the cursor's column order does not matter. A column that is
     * absent from the cursor (index -1) or holds NULL falls back to 0, null or false instead of
     * throwing.
     */
    @Override
    public final void loadFromCursor(Cursor cursor, IssueDataStore model) {
        int startIndex = cursor.getColumnIndex("id");
        if (startIndex != -1 && !cursor.isNull(startIndex)) {
            model.setId(cursor.getLong(startIndex));
        } else {
            model.setId(0);
        }

        startIndex = cursor.getColumnIndex("issueType");
        if (startIndex != -1 && !cursor.isNull(startIndex)) {
            model.setIssueType(cursor.getLong(startIndex));
        } else {
            model.setIssueType(0);
        }

        startIndex = cursor.getColumnIndex("userId");
        if (startIndex != -1 && !cursor.isNull(startIndex)) {
            model.setUserId(cursor.getLong(startIndex));
        } else {
            model.setUserId(0);
        }

        startIndex = cursor.getColumnIndex("periodId");
        if (startIndex != -1 && !cursor.isNull(startIndex)) {
            model.setPeriodId(cursor.getLong(startIndex));
        } else {
            model.setPeriodId(0);
        }

        startIndex = cursor.getColumnIndex("comments");
        if (startIndex != -1 && !cursor.isNull(startIndex)) {
            model.setComments(cursor.getString(startIndex));
        } else {
            model.setComments(null);
        }

        startIndex = cursor.getColumnIndex("quantity");
        if (startIndex != -1 && !cursor.isNull(startIndex)) {
            model.setQuantity(cursor.getInt(startIndex));
        } else {
            model.setQuantity(0);
        }

        startIndex = cursor.getColumnIndex("locationId");
        if (startIndex != -1 && !cursor.isNull(startIndex)) {
            model.setLocationId(cursor.getLong(startIndex));
        } else {
            model.setLocationId(0);
        }

        startIndex = cursor.getColumnIndex("time");
        if (startIndex != -1 && !cursor.isNull(startIndex)) {
            model.setTime(cursor.getLong(startIndex));
        } else {
            model.setTime(0);
        }

        startIndex = cursor.getColumnIndex("synced");
        if (startIndex != -1 && !cursor.isNull(startIndex)) {
            // Only a stored value of exactly 1 counts as synced; 0 or any other number reads as
            // false.
            model.synced = cursor.getInt(startIndex) == 1;
        } else {
            model.synced = false;
        }
    }

    /**
     * An id of 0 or less, such as the 0 that loadFromCursor sets for a NULL id, is reported as
     * missing without running a query. Otherwise the row counts as present when a COUNT over rows
     * with that id is above zero.
     */
    @Override
    public final boolean exists(IssueDataStore model, DatabaseWrapper wrapper) {
        return model.getId() > 0 && new Select(Method.count())
                .from(IssueDataStore.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
    }

    /**
     * Matches on id alone, giving the WHERE clause that exists counts against.
     */
    @Override
    public final ConditionGroup getPrimaryConditionClause(IssueDataStore model) {
        ConditionGroup clause = ConditionGroup.clause();
        clause.and(IssueDataStore_Table.id.eq(model.getId()));
        return clause;
    }

    /**
     * Has eight placeholders for the eight non-id columns, in the order bindToInsertStatement
     * fills them.
     */
    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `IssueDataStore`(`issueType`,`userId`,`periodId`,`comments`,`quantity`,`locationId`,`time`,`synced`) VALUES (?,?,?,?,?,?,?,?)";
    }

    /**
     * The same insert with id as the first of nine columns, paired with bindToStatement.
     */
    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `IssueDataStore`(`id`,`issueType`,`userId`,`periodId`,`comments`,`quantity`,`locationId`,`time`,`synced`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    /**
     * IF NOT EXISTS lets this run against a database that already has the table without failing;
     * synced has no boolean type here and is kept as INTEGER.
     */
    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `IssueDataStore`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`issueType` INTEGER,`userId` INTEGER,`periodId` INTEGER,`comments` TEXT,`quantity` INTEGER,`locationId` INTEGER,`time` INTEGER,`synced` INTEGER);";
    }

    @Override
    public final String getTableName() {
        return "`IssueDataStore`";
    }

    @Override
    public final BaseProperty getProperty(String columnName) {
        return IssueDataStore_Table.getProperty(columnName);
    }

    @Override
    public final IssueDataStore newInstance() {
        return new IssueDataStore();
    }
}
