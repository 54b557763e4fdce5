package com.synolio.ism.workforceapp.presentation.presenter;

import com.synolio.ism.workforceapp.presentation.presenter.base.BasePresenter;
import com.synolio.ism.workforceapp.presentation.ui.BaseView;

/**
 * userId is the id of the user whose pending data is sent.
 */
public interface ForceSendAllPresenter extends BasePresenter {

    /**
     * Forces the companion socket to send all messages pending to be sent
     * @param userId The User ID
     */
    void forceSendAll(long userId);

    /**
     * Only a success callback is declared; this View has no error callback.
     */
    interface View extends BaseView{
        /**
         * Triggered when all messages are sent
         */
        void onSendAllSuccess();
    }
}
