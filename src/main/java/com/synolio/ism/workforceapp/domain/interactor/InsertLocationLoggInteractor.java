/*
 * Contract for saving one Location, reporting an id as a long or an int code; its callback names
 * lack the on prefix used elsewhere.
 */
package com.synolio.ism.workforceapp.domain.interactor;

import com.synolio.ism.workforceapp.domain.interactor.base.Interactor;
import com.synolio.ism.workforceapp.domain.model.Location;

/**
 * Insert a location log in the data base
 */
public interface InsertLocationLoggInteractor extends Interactor {

    public interface Callback {
        void insertedSuccesfully(long id);

        void errorInserting(int code);
    }

    void execute(Location location);
}
