package com.synolio.ism.workforceapp.presentation.presenter;

import com.synolio.ism.workforceapp.presentation.model.DocumentView;
import com.synolio.ism.workforceapp.presentation.presenter.base.BasePresenter;
import com.synolio.ism.workforceapp.presentation.ui.BaseView;

/**
 * token must be the auth token of the current app session. A running download can be stopped with
 * cancelDownload.
 */
public interface GetDocumentPresenter extends BasePresenter {

    /**
     * Retrieves the binary information of a document and saves
     * in user file system.
     * @param token Auth token used in current app session
     * @param documentView The DocumentView to be retrieved
     */
    void getDocument(String token, DocumentView documentView);

    /**
     * Cancel document download
     */
    void cancelDownload();

    /**
     * onDocumentSaved hands back a DocumentView once the file has been saved. showError takes an
     * int message.
     */
    interface View extends BaseView{

        /**
         * Triggered when Document has been retrieved and saved in
         * user file system
         * @param documentView Document information
         */
        void onDocumentSaved(DocumentView documentView);

        /**
         * Triggered when an Error occurs
         * @param errorMessage Error to be displayed to user
         */
        void showError(int errorMessage);
    }
}
