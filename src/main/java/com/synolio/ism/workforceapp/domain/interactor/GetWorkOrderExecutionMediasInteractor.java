/*
 * Contract for the Media of a work order execution, looked up by user id and work order id, or an
 * int error code on failure.
 */
package com.synolio.ism.workforceapp.domain.interactor;

import com.synolio.ism.workforceapp.domain.interactor.base.Interactor;
import com.synolio.ism.workforceapp.domain.model.Media;

import java.util.List;

public interface GetWorkOrderExecutionMediasInteractor extends Interactor {
    interface Callback {
        void onMediasRetrieved(List<Media> medias);

        void onError(int errorCode);
    }

    void execute(long userId, long workOrderId);
}
