// Replacement for DBFlow 3's SQLCondition: a condition of WHERE, ON or SET.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.Query;

public interface SQLCondition extends Query {
}
