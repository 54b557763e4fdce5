// Stand-in for DBFlow 3's @OneToMany annotation (marker only; the cascades are in the committed adapters).
package com.raizlabs.android.dbflow.annotation;

public @interface OneToMany {
    Method[] methods();

    enum Method { ALL }
}
