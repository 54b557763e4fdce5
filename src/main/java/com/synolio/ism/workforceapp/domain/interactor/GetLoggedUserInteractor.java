/*
 * Contract that returns the logged User synchronously from getUser, with no Callback.
 */
package com.synolio.ism.workforceapp.domain.interactor;

import com.synolio.ism.workforceapp.domain.interactor.base.Interactor;
import com.synolio.ism.workforceapp.domain.model.User;

public interface GetLoggedUserInteractor extends Interactor {
    User getUser();
}
