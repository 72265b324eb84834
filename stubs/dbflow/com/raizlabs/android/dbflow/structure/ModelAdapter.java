// Stand-in for DBFlow's ModelAdapter, which no registry serves: the base of the generated *_Table
// classes; writes and reads rows with their SQL, bind and load methods.
package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.Collection;

/**
 * The public save/insert/update/delete methods may be overridden to cascade to related rows, so
 * they and the *All methods call the private do* methods, never each other: a cascade runs once.
 */
public abstract class ModelAdapter<T> {

    private final DatabaseDefinition mDatabaseDefinition;

    public ModelAdapter(DatabaseDefinition databaseDefinition) {
        mDatabaseDefinition = databaseDefinition;
    }

    public abstract Class<T> getModelClass();

    public abstract T newInstance();

    public abstract Property getProperty(String columnName);

    public abstract IProperty[] getAllColumnProperties();

    public abstract String getTableName();

    public abstract String getCreationQuery();

    public abstract String getCompiledStatementQuery();

    /**
     * Tables with an autoincrement key leave it out of this query.
     */
    public String getInsertStatementQuery() {
        return getCompiledStatementQuery();
    }

    public abstract String getUpdateStatementQuery();

    public abstract String getDeleteStatementQuery();

    public abstract void bindToInsertValues(ContentValues values, T model);

    public void bindToContentValues(ContentValues values, T model) {
        bindToInsertValues(values, model);
    }

    public abstract void bindToInsertStatement(DatabaseStatement statement, T model, int start);

    public void bindToStatement(DatabaseStatement statement, T model) {
        bindToInsertStatement(statement, model, 0);
    }

    public abstract void bindToUpdateStatement(DatabaseStatement statement, T model);

    public abstract void bindToDeleteStatement(DatabaseStatement statement, T model);

    public abstract void loadFromCursor(FlowCursor cursor, T model);

    public abstract OperatorGroup getPrimaryConditionClause(T model);

    public abstract boolean exists(T model, DatabaseWrapper wrapper);

    public boolean exists(T model) {
        return exists(model, getWritableDatabase());
    }

    /**
     * Receives the row id after an insert, and 0 after a delete. Only tables with an
     * autoincrement key keep it.
     */
    public void updateAutoIncrement(T model, Number id) {
    }

    /**
     * This stub throws UnsupportedOperationException here and in getAutoIncrementingColumnName.
     * DBFlow's ModelAdapter throws its own InvalidDBConfiguration exception when a table has no
     * autoincrement key.
     */
    public Number getAutoIncrementingId(T model) {
        throw new UnsupportedOperationException(getTableName() + " has no autoincrement key");
    }

    public String getAutoIncrementingColumnName() {
        throw new UnsupportedOperationException(getTableName() + " has no autoincrement key");
    }

    public boolean save(T model) {
        return doSave(model, getWritableDatabase());
    }

    public boolean save(T model, DatabaseWrapper wrapper) {
        return doSave(model, wrapper);
    }

    public long insert(T model) {
        return doInsert(model, getWritableDatabase());
    }

    public long insert(T model, DatabaseWrapper wrapper) {
        return doInsert(model, wrapper);
    }

    public boolean update(T model) {
        return doUpdate(model, getWritableDatabase());
    }

    public boolean update(T model, DatabaseWrapper wrapper) {
        return doUpdate(model, wrapper);
    }

    public boolean delete(T model) {
        return doDelete(model, getWritableDatabase());
    }

    public boolean delete(T model, DatabaseWrapper wrapper) {
        return doDelete(model, wrapper);
    }

    public void saveAll(Collection<T> models) {
        saveAll(models, getWritableDatabase());
    }

    public void saveAll(Collection<T> models, DatabaseWrapper wrapper) {
        for (T model : models) {
            doSave(model, wrapper);
        }
    }

    public void insertAll(Collection<T> models) {
        insertAll(models, getWritableDatabase());
    }

    public void insertAll(Collection<T> models, DatabaseWrapper wrapper) {
        for (T model : models) {
            doInsert(model, wrapper);
        }
    }

    public void updateAll(Collection<T> models) {
        updateAll(models, getWritableDatabase());
    }

    public void updateAll(Collection<T> models, DatabaseWrapper wrapper) {
        for (T model : models) {
            doUpdate(model, wrapper);
        }
    }

    public void deleteAll(Collection<T> models) {
        deleteAll(models, getWritableDatabase());
    }

    public void deleteAll(Collection<T> models, DatabaseWrapper wrapper) {
        for (T model : models) {
            doDelete(model, wrapper);
        }
    }

    private DatabaseWrapper getWritableDatabase() {
        return mDatabaseDefinition.getWritableDatabase();
    }

    /**
     * Updates the row when it exists; inserts it when it does not or when the update changed no row.
     */
    private synchronized boolean doSave(T model, DatabaseWrapper wrapper) {
        // Save, insert, update and delete here only write the row. After each successful write,
        // DBFlow's ModelSaver also notifies the registered model change listeners, which never
        // happens in this stub.
        boolean saved = exists(model, wrapper) && doUpdate(model, wrapper);
        return saved || doInsert(model, wrapper) > -1;
    }

    private long doInsert(T model, DatabaseWrapper wrapper) {
        DatabaseStatement statement = wrapper.compileStatement(getInsertStatementQuery());
        try {
            bindToInsertStatement(statement, model, 0);
            long id = statement.executeInsert();
            if (id > -1) {
                updateAutoIncrement(model, id);
            }
            return id;
        } finally {
            statement.close();
        }
    }

    private boolean doUpdate(T model, DatabaseWrapper wrapper) {
        DatabaseStatement statement = wrapper.compileStatement(getUpdateStatementQuery());
        try {
            bindToUpdateStatement(statement, model);
            return statement.executeUpdateDelete() > 0;
        } finally {
            statement.close();
        }
    }

    private boolean doDelete(T model, DatabaseWrapper wrapper) {
        DatabaseStatement statement = wrapper.compileStatement(getDeleteStatementQuery());
        try {
            bindToDeleteStatement(statement, model);
            boolean deleted = statement.executeUpdateDelete() > 0;
            updateAutoIncrement(model, 0);
            return deleted;
        } finally {
            statement.close();
        }
    }
}
