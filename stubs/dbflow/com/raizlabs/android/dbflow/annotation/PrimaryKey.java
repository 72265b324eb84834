// Stand-in for DBFlow's @PrimaryKey, which no registry serves: marks the key field of a model.
package com.raizlabs.android.dbflow.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
public @interface PrimaryKey {

    boolean autoincrement() default false;
}
