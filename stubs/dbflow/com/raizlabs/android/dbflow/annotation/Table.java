// Stand-in for DBFlow's @Table, which no registry serves: marks a model class stored in the given
// database (the *_Table adapters are checked in, so nothing reads it).
package com.raizlabs.android.dbflow.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface Table {

    Class<?> database();

    boolean allFields() default false;
}
