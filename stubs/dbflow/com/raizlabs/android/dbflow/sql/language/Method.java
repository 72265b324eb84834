// Stand-in for DBFlow's Method, which no registry serves: the SQL COUNT function.
package com.raizlabs.android.dbflow.sql.language;

import android.text.TextUtils;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * Offers only COUNT, not DBFlow's other SQL functions such as avg, sum or max.
 */
public class Method implements IProperty {

    private final String mQuery;

    private Method(String query) {
        mQuery = query;
    }

    /**
     * COUNT(*) when no property is given.
     */
    public static Method count(IProperty... properties) {
        return new Method("COUNT(" + join(properties, "*") + ")");
    }

    static String join(IProperty[] properties, String whenEmpty) {
        if (properties.length == 0) {
            return whenEmpty;
        }
        List<String> queries = new ArrayList<>();
        for (IProperty property : properties) {
            queries.add(property.getQuery());
        }
        return TextUtils.join(",", queries);
    }

    @Override
    public String getQuery() {
        return mQuery;
    }
}
