package com.synolio.ism.workforceapp.presentation.ui.listener;

import com.synolio.ism.workforceapp.presentation.model.ShopView;

public interface OnReleaseShopClickedListener {

    /**
     * Method to notify onclick on dialog positive button
     *
     * @param shop view selected to release
     */
    void onReleaseDialogPositiveButtonClick(ShopView shop);

}
