/*
 * Lets DBFlow store IssueShopDataStore records in the IssueShopDataStore table and read them back;
 * each record pairs an issueId with a shopId under its own auto-incremented id. Inserts leave id
 * to SQLite, and updateAutoIncrement writes the generated key back to the model. The bind methods
 * fill placeholders in the column order of the SQL strings, loadFromCursor reads rows by column
 * name, and exists checks for a row by id.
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
public final class IssueShopDataStore_Adapter extends ModelAdapter<IssueShopDataStore> {
    /**
     * Creates an instance of the {@link ModelAdapter} for {@link IssueShopDataStore}
     *
     * @param holder           The {@link DatabaseHolder} that stores this instance.
     * @param databaseDefinition The {@link DatabaseDefinition} that stores this instance.
     */
    public IssueShopDataStore_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<IssueShopDataStore> getModelClass() {
        return IssueShopDataStore.class;
    }

    /**
     * Stores the key SQLite generated for an insert as the model's id, narrowed to long.
     */
    @Override
    public final void updateAutoIncrement(IssueShopDataStore model, Number id) {
        model.setId(id.longValue());
    }

    @Override
    public final Number getAutoIncrementingId(IssueShopDataStore model) {
        return model.getId();
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return IssueShopDataStore_Table.getAllColumnProperties();
    }

    /**
     * Binds only the two link columns; id is left out so that the AUTOINCREMENT key is assigned by
     * the database.
     */
    @Override
    public final void bindToInsertValues(ContentValues values, IssueShopDataStore model) {
        values.put(IssueShopDataStore_Table.issueId.getCursorKey(), model.getIssueId());
        values.put(IssueShopDataStore_Table.shopId.getCursorKey(), model.getShopId());
    }

    @Override
    public final void bindToContentValues(ContentValues values, IssueShopDataStore model) {
        values.put(IssueShopDataStore_Table.id.getCursorKey(), model.getId());
        bindToInsertValues(values, model);
    }

    /**
     * Fills positions start+1 and start+2. bindToStatement passes 1, so the values land at
     * positions 2 and 3 after id, while a start of 0 matches the two placeholders of
     * getInsertStatementQuery.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, IssueShopDataStore model, int start) {
        statement.bindLong(1 + start, model.getIssueId());
        statement.bindLong(2 + start, model.getShopId());
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, IssueShopDataStore model) {
        statement.bindLong(1, model.getId());
        bindToInsertStatement(statement, model, 1);
    }

    /**
     * A column missing from the cursor (index -1) or holding NULL becomes 0, so an id, issueId or
     * shopId of 0 can mean an absent value as well as a stored zero.
     */
    @Override
    public final void loadFromCursor(Cursor cursor, IssueShopDataStore model) {
        int startIndex = cursor.getColumnIndex("id");
        if (startIndex != -1 && !cursor.isNull(startIndex)) {
            model.setId(cursor.getLong(startIndex));
        } else {
            model.setId(0);
        }

        startIndex = cursor.getColumnIndex("issueId");
        if (startIndex != -1 && !cursor.isNull(startIndex)) {
            model.setIssueId(cursor.getLong(startIndex));
        } else {
            model.setIssueId(0);
        }

        startIndex = cursor.getColumnIndex("shopId");
        if (startIndex != -1 && !cursor.isNull(startIndex)) {
            model.setShopId(cursor.getLong(startIndex));
        } else {
            model.setShopId(0);
        }
    }

    /**
     * Ids of 0 or less are treated as not stored without touching the database; any other id is
     * looked up with a COUNT on that id.
     */
    @Override
    public final boolean exists(IssueShopDataStore model, DatabaseWrapper wrapper) {
        return model.getId() > 0 && new Select(Method.count())
                .from(IssueShopDataStore.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
    }

    @Override
    public final ConditionGroup getPrimaryConditionClause(IssueShopDataStore model) {
        ConditionGroup clause = ConditionGroup.clause();
        clause.and(IssueShopDataStore_Table.id.eq(model.getId()));
        return clause;
    }

    /**
     * Two placeholders, for issueId and shopId, in the order bindToInsertStatement binds them.
     */
    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `IssueShopDataStore`(`issueId`,`shopId`) VALUES (?,?)";
    }

    /**
     * Three placeholders with id first, matching bindToStatement.
     */
    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `IssueShopDataStore`(`id`,`issueId`,`shopId`) VALUES (?,?,?)";
    }

    /**
     * The link columns carry no foreign key or unique constraint, so the same issue and shop pair
     * can be stored more than once.
     */
    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `IssueShopDataStore`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`issueId` INTEGER,`shopId` INTEGER);";
    }

    @Override
    public final String getTableName() {
        return "`IssueShopDataStore`";
    }

    @Override
    public final BaseProperty getProperty(String columnName) {
        return IssueShopDataStore_Table.getProperty(columnName);
    }

    @Override
    public final IssueShopDataStore newInstance() {
        return new IssueShopDataStore();
    }
}
