package com.synolio.ism.workforceapp.domain.interactor;

import com.synolio.ism.workforceapp.domain.interactor.base.Interactor;

/**
 * Retrieve a value from shared preferences
 */
public interface RetrieveFromSharedPreferencesInteractor extends Interactor {

    /**
     * Returns Object, so callers must cast to the class they passed; the raw Class type checks
     * nothing.
     */
    Object execute(String key, Class classToRetrieve);
}
