// Stand-in for DBFlow 3's @Table annotation (marker only; the table code is committed, nothing processes it).
package com.raizlabs.android.dbflow.annotation;

public @interface Table {
    Class<?> database();
}
