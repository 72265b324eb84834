// Stand-in for DBFlow's IProperty, which no registry serves: something a SELECT can list (a column
// or a function of columns).
package com.raizlabs.android.dbflow.sql.language.property;

public interface IProperty {

    /**
     * The SQL text of this property, e.g. "`mId`" or "COUNT(`mId`)".
     */
    String getQuery();
}
