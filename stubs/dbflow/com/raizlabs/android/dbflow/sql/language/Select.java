// Stand-in for DBFlow's Select, which no registry serves: the column list of a SELECT.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public class Select {

    private final IProperty[] mProperties;

    Select(IProperty[] properties) {
        mProperties = properties;
    }

    public <T> From<T> from(Class<T> table) {
        return new From<>("SELECT " + Method.join(mProperties, "*"), table);
    }
}
