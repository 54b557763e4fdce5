/*
 * Declares callback contracts for fetching a user's document list for a period and for fetching
 * one document by url. Each callback receives either the result or an integer error code.
 */
package com.synolio.ism.workforceapp.network.datasource;

import com.synolio.ism.workforceapp.storage.model.DocumentDataStore;

import java.io.FileNotFoundException;
import java.util.List;

public interface DocumentAPI {
    interface GetDocumentListCallback {

        void onDocumentListRetrieved(List<DocumentDataStore> documents);

        void onRetrievalError(int errorCode);
    }

    interface GetDocumentCallback {

        /**
         * The implementation passes the document content as a String. A FileNotFoundException
         * thrown by the receiver is caught there and turned into onDocumentError.
         */
        void onDocumentRetrieved(String document) throws FileNotFoundException;

        void onDocumentError(int errorCode);

    }

    void getDocumentList(long userId, long period, GetDocumentListCallback callback);

    void getDocument(String url, GetDocumentCallback callback);
}
