// Stand-in for DBFlow's DatabaseStatement, which no registry serves: a compiled SQLiteStatement
// with the null-aware binds the generated adapters use.
package com.raizlabs.android.dbflow.structure.database;

import android.database.sqlite.SQLiteStatement;

/**
 * This stub is a concrete class. DBFlow's DatabaseStatement is an interface, implemented for
 * Android by AndroidDatabaseStatement.
 */
public class DatabaseStatement {

    private final SQLiteStatement mStatement;

    DatabaseStatement(SQLiteStatement statement) {
        mStatement = statement;
    }

    public void bindStringOrNull(int index, String value) {
        if (value != null) {
            mStatement.bindString(index, value);
        } else {
            mStatement.bindNull(index);
        }
    }

    public void bindLong(int index, long value) {
        mStatement.bindLong(index, value);
    }

    public void bindNumberOrNull(int index, Number value) {
        if (value != null) {
            mStatement.bindLong(index, value.longValue());
        } else {
            mStatement.bindNull(index);
        }
    }

    public void bindBlobOrNull(int index, byte[] value) {
        if (value != null) {
            mStatement.bindBlob(index, value);
        } else {
            mStatement.bindNull(index);
        }
    }

    public long executeInsert() {
        return mStatement.executeInsert();
    }

    public long executeUpdateDelete() {
        return mStatement.executeUpdateDelete();
    }

    public void close() {
        mStatement.close();
    }
}
