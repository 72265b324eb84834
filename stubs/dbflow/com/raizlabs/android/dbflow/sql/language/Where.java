// Stand-in for DBFlow's Where, which no registry serves: finishes a query (conditions joined by AND,
// order) and runs it on SQLite with the condition values bound as arguments.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

public class Where<T> {

    private final From<T> mFrom;
    private final OperatorGroup mConditions = OperatorGroup.clause();
    private String mOrderBy = "";

    Where(From<T> from, SQLOperator[] conditions) {
        mFrom = from;
        for (SQLOperator condition : conditions) {
            mConditions.and(condition);
        }
    }

    /**
     * Each call replaces the earlier order here, so only the last orderBy counts. DBFlow's Where
     * keeps every orderBy term and sorts by all of them, in the order they were added.
     */
    public Where<T> orderBy(IProperty property, boolean ascending) {
        mOrderBy = " ORDER BY " + property.getQuery() + (ascending ? " ASC" : " DESC");
        return this;
    }

    public List<T> queryList() {
        return query("");
    }

    /**
     * Returns null when no row matches.
     */
    public T querySingle() {
        List<T> models = query(" LIMIT 1");
        return models.isEmpty() ? null : models.get(0);
    }

    /**
     * The first column of the first row, for a SELECT COUNT(...); 0 when there is no row.
     */
    public long count() {
        return count(getDatabase());
    }

    public boolean hasData(DatabaseWrapper wrapper) {
        return count(wrapper) > 0;
    }

    public void execute() {
        List<Object> args = new ArrayList<>();
        String sql = getQuery(args);
        getDatabase().execSQL(sql, args.toArray());
    }

    private long count(DatabaseWrapper wrapper) {
        List<Object> args = new ArrayList<>();
        String sql = getQuery(args);
        try (FlowCursor cursor = wrapper.rawQuery(sql, args.toArray())) {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        }
    }

    private List<T> query(String limit) {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(mFrom.getTable());
        List<Object> args = new ArrayList<>();
        String sql = getQuery(args) + limit;
        List<T> models = new ArrayList<>();
        try (FlowCursor cursor = getDatabase().rawQuery(sql, args.toArray())) {
            while (cursor.moveToNext()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                models.add(model);
            }
        }
        return models;
    }

    private String getQuery(List<Object> args) {
        String conditions = mConditions.getQuery(args);
        return mFrom.getQuery() + (conditions.isEmpty() ? "" : " WHERE " + conditions) + mOrderBy;
    }

    private DatabaseWrapper getDatabase() {
        return FlowManager.getDatabaseForTable(mFrom.getTable()).getWritableDatabase();
    }
}
