// Stand-in for DBFlow's OperatorGroup, which no registry serves: conditions joined by AND.
package com.raizlabs.android.dbflow.sql.language;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class OperatorGroup implements SQLOperator {

    private final List<SQLOperator> mConditions = new ArrayList<>();

    public static OperatorGroup clause() {
        return new OperatorGroup();
    }

    public OperatorGroup and(SQLOperator condition) {
        mConditions.add(condition);
        return this;
    }

    /**
     * An empty group gives an empty string.
     */
    @Override
    public String getQuery(List<Object> args) {
        List<String> conditions = new ArrayList<>();
        for (SQLOperator condition : mConditions) {
            conditions.add(condition.getQuery(args));
        }
        return TextUtils.join(" AND ", conditions);
    }
}
