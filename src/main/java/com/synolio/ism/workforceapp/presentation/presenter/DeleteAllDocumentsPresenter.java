package com.synolio.ism.workforceapp.presentation.presenter;

import com.synolio.ism.workforceapp.presentation.presenter.base.BasePresenter;

/**
 * Takes no arguments and clears the whole Document data store, not a single document.
 */
public interface DeleteAllDocumentsPresenter extends BasePresenter {

    /**
     * Deletes all {@link com.synolio.ism.workforceapp.domain.model.Document}'s data store
     */
    void deleteAllDocuments();

    /**
     * Unlike most views here, this View does not extend BaseView.
     */
    interface View {

        /**
         * Triggered when {@link com.synolio.ism.workforceapp.domain.model.Document}'s data store
         * has been deleted successfully
         */
        void onDocumentsDeleted();


        /**
         * Triggered when an Error occurs
         * @param errorCode Error code to be displayed to the user
         */
        void onError(int errorCode);
    }
}
