package com.synolio.ism.workforceapp.presentation.presenter;

import com.synolio.ism.workforceapp.presentation.presenter.base.BasePresenter;
import com.synolio.ism.workforceapp.presentation.ui.BaseView;

public interface LiberateUserShopPresenter extends BasePresenter {
    void liberateUserShop(String token, long shopId, long periodId, long userId);
    interface View extends BaseView{
        /**
         * Success echoes a shop id plus the keepInView and reassigned flags; errors come as an Integer.
         */
        void onLiberateShopSuccess(long shopId, boolean keepInView, boolean reassigned);
        void onLiberateShopError(Integer errorCode);
    }
}
