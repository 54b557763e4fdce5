package com.synolio.ism.workforceapp.domain.interactor;

import com.synolio.ism.workforceapp.domain.interactor.base.Interactor;
import com.synolio.ism.workforceapp.domain.model.Media;

import java.util.List;

public interface InsertMediaWorkOrderExecutionInteractor extends Interactor {
    public interface Callback {
        void onMediaWorkOrderExecutionInserted();

        void onInsertMediaWorkOrderExecutionError(int errorCode);
    }

    /**
     * Media and QR codes come as two separate lists; nothing in the signature ties their lengths
     * or order together.
     */
    void execute(List<Media> mediaList, List<String> qrCodes, long workOrderExecutionId);
}
