package com.synolio.ism.workforceapp.domain.interactor;

import com.synolio.ism.workforceapp.domain.interactor.base.Interactor;
import com.synolio.ism.workforceapp.domain.model.Media;

import java.util.List;

public interface GetWorkOrderExecutionMediasInteractor extends Interactor {
    interface Callback {
        void onMediasRetrieved(List<Media> medias);

        void onError(int errorCode);
    }

    /**
     * Work order id comes first and execution second; both are longs, so swapping them still
     * compiles.
     */
    void execute(long workOrderId, long execution);
}
