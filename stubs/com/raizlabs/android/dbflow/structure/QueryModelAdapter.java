// Replacement for DBFlow 3's QueryModelAdapter: loads query-model rows (custom query results).
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;

public abstract class QueryModelAdapter<T> extends RetrievalAdapter<T> {

    public QueryModelAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }
}
