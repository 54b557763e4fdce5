/*
 * Declares two ways to request a user's shop list, by period ids or by date, and both are answered
 * through one View callback taking ShopView items.
 */
package com.synolio.ism.workforceapp.presentation.presenter;

import com.synolio.ism.workforceapp.presentation.model.ShopView;
import com.synolio.ism.workforceapp.presentation.presenter.base.BasePresenter;
import com.synolio.ism.workforceapp.presentation.ui.BaseView;

import java.util.List;

public interface GetShopListPresenter extends BasePresenter {
    public interface View extends BaseView {
        public void onShopListLoaded(List<ShopView> shops);
    }
    /**
     * Latitude and longitude are boxed Doubles, so unlike the primitive ids and paging ints they
     * can hold null.
     */
    public void loadShopListByPeriod(long userId, List<Long> periodIds, String filter, int offset, int count, Double latitude, Double longitude);
    public void loadShopListByDate(long userId, int itemsOnShop, int page);
}
