// Stand-in for DBFlow's QueryBuilder, which no registry serves: only the backtick quoting of names.
package com.raizlabs.android.dbflow.sql;

public class QueryBuilder {

    /**
     * Wraps the name in backticks unless it already is: "mId" and "`mId`" both give "`mId`".
     */
    public static String quoteIfNeeded(String name) {
        if (name != null && !(name.startsWith("`") && name.endsWith("`"))) {
            return "`" + name + "`";
        }
        return name;
    }
}
