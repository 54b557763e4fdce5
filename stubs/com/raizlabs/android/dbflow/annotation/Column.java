// Stand-in for DBFlow 3's @Column annotation (marker only).
package com.raizlabs.android.dbflow.annotation;

public @interface Column {
}
