package com.synolio.ism.workforceapp.presentation.presenter;

import com.synolio.ism.workforceapp.presentation.model.ShopView;
import com.synolio.ism.workforceapp.presentation.presenter.base.BasePresenter;
import com.synolio.ism.workforceapp.presentation.ui.BaseView;

/**
 * The result arrives through View.onShopByIdRetrieved.
 */
public interface GetShopByIdPresenter extends BasePresenter {

    /**
     * Retrieves a Shop by ID
     * @param shopId The Shop ID
     */
    void retrieveShopById(long shopId);

    /**
     * Only a success callback is declared; this View has no error callback.
     */
    interface View extends BaseView{
        /**
         * Triggered when Shop has been retrieved
         * @param shopView The Shop retrieved
         */
        void onShopByIdRetrieved(ShopView shopView);
    }
}
