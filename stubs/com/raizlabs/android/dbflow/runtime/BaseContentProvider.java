// Replacement for DBFlow 3's BaseContentProvider: only its PropertyConverter interface, which the _Table classes implement.
package com.raizlabs.android.dbflow.runtime;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public abstract class BaseContentProvider {

    public interface PropertyConverter {
        IProperty fromName(String name);
    }
}
