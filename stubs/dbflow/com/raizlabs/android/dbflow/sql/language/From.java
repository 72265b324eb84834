// Stand-in for DBFlow's From, which no registry serves: the table a SELECT or DELETE works on.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.List;

public class From<T> {

    private final String mStatement;
    private final Class<T> mTable;

    From(String statement, Class<T> table) {
        mStatement = statement;
        mTable = table;
    }

    Class<T> getTable() {
        return mTable;
    }

    String getQuery() {
        return mStatement + " FROM " + FlowManager.getModelAdapter(mTable).getTableName();
    }

    public Where<T> where(SQLOperator... conditions) {
        return new Where<>(this, conditions);
    }

    public List<T> queryList() {
        return where().queryList();
    }
}
