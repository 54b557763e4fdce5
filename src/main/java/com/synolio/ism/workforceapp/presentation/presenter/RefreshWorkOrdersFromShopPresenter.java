package com.synolio.ism.workforceapp.presentation.presenter;

import com.synolio.ism.workforceapp.presentation.presenter.base.BasePresenter;
import com.synolio.ism.workforceapp.presentation.ui.BaseView;

public interface RefreshWorkOrdersFromShopPresenter extends BasePresenter{
    void refreshWorkOrdersFromShop(String token, long shopId, long periodId, long userId);

    interface View extends BaseView{
        /**
         * Success reports whether some work order is directly assigned and whether the shop was
         * deleted; failures give an Integer code.
         */
        void onSuccessfullyRefreshed(boolean someDirectAssigned, boolean shopDeleted);
        void onErrorRefreshing(Integer errorCode);
    }

}
