package com.synolio.ism.workforceapp.presentation.ui.listener;

import com.synolio.ism.workforceapp.presentation.model.ShopView;

public interface OnShopClickedListener {

    /**
     * Method to notify click events on shop item.
     *
     * @param shop selected to storeList
     */
    void onShopClicked(ShopView shop);

    /**
     * Method to notify click events on release shop item.
     *
     * @param shop selected to release
     */
    void onLiberateShopClicked(ShopView shop);

    /**
     * Method to notify navigation events on shop item.
     *
     * @param shop selected to storeList
     */
    void onShopNavigationClicked(ShopView shop);

    /**
     * Method to notify report events on shop item.
     *
     * @param shop selected to storeList
     */
    void onShopReportClicked(ShopView shop);

    /**
     * Method to notify report declared events on shop item.
     *
     * @param shop selected to storeList
     */
    void onShopReportedClicked(ShopView shop);

}
