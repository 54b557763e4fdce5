package com.synolio.ism.workforceapp.presentation.presenter;

import com.synolio.ism.workforceapp.presentation.presenter.base.BasePresenter;
import com.synolio.ism.workforceapp.presentation.ui.BaseView;

public interface LogoutPresenter extends BasePresenter {
    public interface View extends BaseView{
        public void onSuccessfullLogout();
        /**
         * Only a token is needed; failure passes an Integer error code.
         */
        public void onErrorLogout(Integer errorCode);
    }
    public void logoutToken(String token);
}
