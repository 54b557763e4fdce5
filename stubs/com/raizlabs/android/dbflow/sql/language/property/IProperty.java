// Replacement for DBFlow 3's IProperty: a column (or function) usable in a select list.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.Query;
import com.raizlabs.android.dbflow.sql.language.NameAlias;

public interface IProperty extends Query {

    NameAlias getNameAlias();
}
