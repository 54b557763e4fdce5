/*
 * Declares a check for whether a user has data to send, answered with a primitive boolean through
 * the View's single callback.
 */
package com.synolio.ism.workforceapp.presentation.presenter;

import com.synolio.ism.workforceapp.presentation.presenter.base.BasePresenter;
import com.synolio.ism.workforceapp.presentation.ui.BaseView;

public interface HasDataToSendPresenter extends BasePresenter {
    interface View extends BaseView{
        void onHasDataToSendRetrieved(boolean hasDataToSend);
    }
    void hasDataToSend(long userId);
}
