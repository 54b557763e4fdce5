package com.synolio.ism.workforceapp.domain.interactor;

/**
 * Does not extend Interactor, so it has only this keyed execute and no no-argument one.
 */
public interface SaveToSharedPreferencesInteractor {

    /***
     * execute the use case of saving a value into application shared preferences
     * @param key the key
     * @param value the value
     */
    void execute(String key, Object value);
}
