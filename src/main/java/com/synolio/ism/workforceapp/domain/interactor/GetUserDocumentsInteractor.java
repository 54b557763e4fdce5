package com.synolio.ism.workforceapp.domain.interactor;

import com.synolio.ism.workforceapp.domain.interactor.base.Interactor;
import com.synolio.ism.workforceapp.domain.model.Document;

import java.util.List;

public interface GetUserDocumentsInteractor extends Interactor {
    interface Callback {
        void onDocumentsRetrieved(List<Document> documents);

        void onError(int errorCode);
    }

    /**
     * Needs the user name as well as the user id, with a work order id as the third argument.
     */
    void execute(String userName, long userId, long worOrderId);
}
