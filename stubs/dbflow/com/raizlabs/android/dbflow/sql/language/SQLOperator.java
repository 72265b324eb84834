// Stand-in for DBFlow's SQLOperator, which no registry serves: a condition of a WHERE clause.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public interface SQLOperator {

    /**
     * Returns the condition with a ? for each value and adds the values, in order, to args.
     */
    String getQuery(List<Object> args);
}
