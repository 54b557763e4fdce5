package com.synolio.ism.workforceapp.presentation.presenter;

import com.synolio.ism.workforceapp.presentation.presenter.base.BasePresenter;
import com.synolio.ism.workforceapp.presentation.ui.BaseView;

public interface RefreshWorkOrdersFromShopPresenter extends BasePresenter{
    void refreshWorkOrdersFromShop(String username, long companyId, long planningId, long shopId);

    interface View extends BaseView{
        /**
         * Success reports whether anything changed and whether the result is local; failures give
         * an Integer code.
         */
        void onSuccessfullyRefreshed(boolean hasChanges, boolean isLocal);
        void onErrorRefreshing(Integer errorCode);
    }

}
