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
     * Needs the token as well as the user id, with a period id as the third argument.
     */
    void execute(String token, long userId, long period);
}
