/*
 * Declares reading one field by key and Class, returning an Object the caller casts.
 */
package com.synolio.ism.workforceapp.presentation.presenter;

import com.synolio.ism.workforceapp.presentation.presenter.base.BasePresenter;

public interface RetrieveFromSharedPreferencesPresenter extends BasePresenter{
    Object retrieveField(String key, Class type);
}
