/*
 * Declares saving a ShopExecutionView; the View receives a long id on success or a message string
 * on failure, where the insert presenters use int codes.
 */
package com.synolio.ism.workforceapp.presentation.presenter;

import com.synolio.ism.workforceapp.presentation.model.ShopExecutionView;
import com.synolio.ism.workforceapp.presentation.presenter.base.BasePresenter;
import com.synolio.ism.workforceapp.presentation.ui.BaseView;

public interface SaveShopExecutionPresenter extends BasePresenter {

    void saveShopExecution(ShopExecutionView shopExecutionView);
    interface View extends BaseView{
        void onSaveShopExecutionSuccess(long id);
        void onSaveShopExecutionError(String msg);
    }
}
