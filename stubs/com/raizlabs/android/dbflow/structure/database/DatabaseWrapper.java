// Replacement for DBFlow 3's DatabaseWrapper: the one SQLiteDatabase a database definition shares, with typed bind values.
package com.raizlabs.android.dbflow.structure.database;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

public class DatabaseWrapper {

    private final SQLiteDatabase database;

    public DatabaseWrapper(SQLiteDatabase database) {
        this.database = database;
    }

    public void beginTransaction() {
        database.beginTransaction();
    }

    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    public void endTransaction() {
        database.endTransaction();
    }

    public void execSQL(String sql, List<Object> args) {
        database.execSQL(sql, args.toArray());
    }

    /** Runs a query with its values bound by type (numbers as numbers), not as strings. */
    public Cursor rawQuery(String sql, final List<Object> args) {
        return database.rawQueryWithFactory((db, driver, editTable, query) -> {
            for (int i = 0; i < args.size(); i++) {
                DatabaseUtils.bindObjectToProgram(query, i + 1, args.get(i));
            }
            return new SQLiteCursor(driver, editTable, query);
        }, sql, null, null);
    }

    public DatabaseStatement compileStatement(String sql) {
        return new DatabaseStatement(database.compileStatement(sql));
    }
}
