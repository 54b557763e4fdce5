// Stand-in for DBFlow 3's @PrimaryKey annotation (marker only).
package com.raizlabs.android.dbflow.annotation;

public @interface PrimaryKey {
}
