// Stand-in for DBFlow's WrapperProperty, which no registry serves: a column whose model type V is
// stored as T (an enum by name, a Blob as bytes); conditions take the model type.
package com.raizlabs.android.dbflow.sql.language.property;

public class WrapperProperty<T, V> extends Property<V> {

    public WrapperProperty(Class<?> table, String columnName) {
        super(table, columnName);
    }
}
