package com.synolio.ism.workforceapp.presentation.presenter;

import com.synolio.ism.workforceapp.presentation.presenter.base.BasePresenter;
import com.synolio.ism.workforceapp.presentation.ui.BaseView;

public interface LiberateUserShopPresenter extends BasePresenter {
    void liberateUserShop(String token, long userId, long planningId, long shopId);
    interface View extends BaseView{
        /**
         * Success echoes a shop id plus the liberate and isLocal flags; errors come as an Integer.
         */
        void onLiberateShopSuccess(long shopId, boolean liberate, boolean isLocal);
        void onLiberateShopError(Integer errorCode);
    }
}
