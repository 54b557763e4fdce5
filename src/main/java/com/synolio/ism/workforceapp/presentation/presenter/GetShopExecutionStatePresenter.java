/*
 * Declares a request for a shop execution state by shop and user id, with View callbacks for a
 * state string or an error message.
 */
package com.synolio.ism.workforceapp.presentation.presenter;

import com.synolio.ism.workforceapp.presentation.presenter.base.BasePresenter;
import com.synolio.ism.workforceapp.presentation.ui.BaseView;

public interface GetShopExecutionStatePresenter extends BasePresenter {
    void getShopExecutionState(long shopId, long userId);
    interface View extends BaseView{
        void onStateRetrieved(String state);
        void onError(String message);
    }
}
