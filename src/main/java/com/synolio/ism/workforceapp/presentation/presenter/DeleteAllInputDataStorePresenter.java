package com.synolio.ism.workforceapp.presentation.presenter;

import com.synolio.ism.workforceapp.presentation.presenter.base.BasePresenter;
import com.synolio.ism.workforceapp.presentation.ui.BaseView;

/**
 * Takes no arguments and covers every InputDataStore entry. The outcome is reported through View.
 */
public interface DeleteAllInputDataStorePresenter extends BasePresenter {

    /**
     * Deletes all {@link com.synolio.ism.workforceapp.domain.model.InputDataStore}'s data store
     */
    void deleteAllInputDataStore();

    /**
     * There is exactly one success callback and one error callback. The error passes a boxed
     * Integer message id, which can be null.
     */
    interface View extends BaseView{
        /**
         * Triggered when all InputDataStore's entries had been flagged to be removed
         * from data store
         */
        void onAllSuccessfullyDeleted();

        /**
         * Triggered when an error happened while trying to delete {@link com.synolio.ism.workforceapp.domain.model.InputDataStore}'s entries.
         */
        void onErrorDeleting(Integer messageId);
    }
}
