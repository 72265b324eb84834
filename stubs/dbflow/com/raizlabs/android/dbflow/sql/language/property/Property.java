// Stand-in for DBFlow's Property, which no registry serves: a table column that builds the
// conditions of a WHERE clause, with its value bound as an argument.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Operator;

import java.util.Collection;
import java.util.Collections;

public class Property<T> implements IProperty {

    private final String mColumnName;

    public Property(Class<?> table, String columnName) {
        mColumnName = QueryBuilder.quoteIfNeeded(columnName);
    }

    @Override
    public String getQuery() {
        return mColumnName;
    }

    /**
     * A null value matches no row, as "column = NULL" does in SQL.
     */
    public Operator eq(T value) {
        return new Operator(mColumnName, "=", Collections.singletonList(value));
    }

    public Operator is(T value) {
        return eq(value);
    }

    public Operator in(Collection<T> values) {
        return new Operator(mColumnName, " IN ", values);
    }
}
