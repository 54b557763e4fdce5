/*
 * Declares storing any Object under a String key, with no callback reporting failure.
 */
package com.synolio.ism.workforceapp.presentation.presenter;

import com.synolio.ism.workforceapp.presentation.presenter.base.BasePresenter;

public interface SaveToSharedPreferencesPresenter extends BasePresenter{
    void saveField(String key, Object object);

}
