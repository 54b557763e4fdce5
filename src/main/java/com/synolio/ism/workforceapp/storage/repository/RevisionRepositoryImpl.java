/*
 * Clears the local RevisionDateDataStore table on request.
 */
package com.synolio.ism.workforceapp.storage.repository;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.synolio.ism.workforceapp.domain.repository.RevisionRepository;
import com.synolio.ism.workforceapp.storage.model.RevisionDateDataStore;

public class RevisionRepositoryImpl implements RevisionRepository {

    public RevisionRepositoryImpl() {

    }

    @Override
    public long deleteAllRevisionDates() {
        SQLite.delete().from(RevisionDateDataStore.class).execute();
        // Every revision date row is gone at this point; the result is always 0, not a row count.
        return 0;
    }
}
