// Stand-in for DBFlow's Operator, which no registry serves: "column = ?" or "column IN (?,...)".
package com.raizlabs.android.dbflow.sql.language;

import android.text.TextUtils;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class Operator implements SQLOperator {

    private final String mColumnName;
    private final String mOperation;
    private final Collection<?> mValues;

    public Operator(String columnName, String operation, Collection<?> values) {
        mColumnName = columnName;
        mOperation = operation;
        mValues = values;
    }

    @Override
    public String getQuery(List<Object> args) {
        for (Object value : mValues) {
            // Enums are stored by name, as the adapters write them.
            args.add(value instanceof Enum ? ((Enum<?>) value).name() : value);
        }
        if (mOperation.equals("=")) {
            return mColumnName + "=?";
        }
        return mColumnName + mOperation + "(" + TextUtils.join(",", Collections.nCopies(mValues.size(), "?")) + ")";
    }
}
