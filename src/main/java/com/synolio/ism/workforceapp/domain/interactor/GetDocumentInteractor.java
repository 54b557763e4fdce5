/*
 * Contract that fetches a Document using a token and a Document argument, handing a Document back
 * through the Callback or an int error code.
 */
package com.synolio.ism.workforceapp.domain.interactor;

import com.synolio.ism.workforceapp.domain.interactor.base.Interactor;
import com.synolio.ism.workforceapp.domain.model.Document;

public interface GetDocumentInteractor extends Interactor {
    interface Callback {
        void onDocumentRetrieved(Document document);

        void onError(int errorCode);
    }

    void execute(String token, Document document);

}
