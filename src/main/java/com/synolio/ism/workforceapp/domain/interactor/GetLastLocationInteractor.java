/*
 * Declares only a Callback for the last saved Location; any execute comes from Interactor, and
 * errors arrive as a boxed Integer.
 */
package com.synolio.ism.workforceapp.domain.interactor;

import com.synolio.ism.workforceapp.domain.interactor.base.Interactor;
import com.synolio.ism.workforceapp.domain.model.Location;

public interface GetLastLocationInteractor extends Interactor {

    public interface Callback {
        void onLastLocationRetrieved(Location locationSaved);

        void onError(Integer errorCode);
    }
}
