package com.synolio.ism.workforceapp.presentation.presenter;

import com.synolio.ism.workforceapp.presentation.presenter.base.BasePresenter;
import com.synolio.ism.workforceapp.presentation.ui.BaseView;

/**
 * Called with the logged user's id; the medias already sent are targeted, along with their stored
 * binaries.
 */
public interface DeleteAllSentMediasPresenter extends BasePresenter {

    /**
     * Deletes all the Media's information and associated binaries
     * previously sent to API
     * @param userId The User ID
     */
    void deleteAllSendMedias(long userId);

    /**
     * The error code is a boxed Integer, so it can be null.
     */
    interface View extends BaseView{

        /**
         * Triggered when Medias have been deleted
         */
        void onSuccessfullyDeleted();

        /**
         * Triggered when an error ocurred while trying to delete a Media
         * @param errorCode Error code to be displayed to the user
         */
        void onErrorDeleting(Integer errorCode);
    }
}
