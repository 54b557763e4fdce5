package com.synolio.ism.workforceapp.domain.repository;

import com.synolio.ism.workforceapp.domain.model.Document;

import java.util.List;

/**
 * A repository for the {@link Document} instances.
 */
public interface DocumentRepository {

    /**
     * A callback to be invoked after a request for the Document list has finished.
     */
    interface Callback {
        /**
         * The Document list was obtained successfully.
         *
         * @param list A list of Document obtained successfully.
         */
        void onDocumentListRetrieved(List<Document> list);

        /**
         * An error is occurred when retrieving Documents.
         */
        void onRetrievalError(int errorCode);
    }

    /**
     * A callback to be invoked after a request for a Document has finished.
     */
    interface DocumentCallback {
        /**
         * The Document was obtained successfully.
         *
         * @param document An creativity document already obtained.
         */
        void onDocumentRetrieved(Document document);

        /**
         * An error is occurred when retrieving the Document.
         */
        void onRetrievalError(int errorCode);
    }

    /**
     * Retrieves available Creativity documents from repository, it includes basic information.
     *
     * @param authToken String with the auth token to request documents to the server.
     * @param userId   Id of the user to request documents for.
     * @param period   Period to request documents for.
     * @param callback This should be executed after the documents have been obtained.
     */
    void getDocumentList(String authToken, long userId, long period, Callback callback);

    /**
     * Retrieves a Creativity document from repository. According to the type of document the
     * fileContent field may be a JSON or encoded document base 64.
     *
     * @param authToken        String with the auth token.
     * @param document         The document to be obtained.
     * @param documentCallback This should be executed after the Document have been obtained.
     */
    void getDocument(String authToken,Document document, DocumentCallback documentCallback);

    /**
     * Cancels the document download.
     */
    void cancelDocumentDownload();


    /**
     * Reports success as a boolean, not as a row count like the delete methods of the other
     * repositories.
     */
    boolean deleteAllDocuments();
}
