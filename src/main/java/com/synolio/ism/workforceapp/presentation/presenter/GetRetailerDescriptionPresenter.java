package com.synolio.ism.workforceapp.presentation.presenter;

import com.synolio.ism.workforceapp.presentation.presenter.base.BasePresenter;

/**
 * Synchronous: the description is returned directly, with no view callback.
 */
public interface GetRetailerDescriptionPresenter extends BasePresenter {

    /**
     * Return description of the selected shop's retailer
     * @param shopId selected shop id ex. 1
     * @return The retailer description
     */
    String loadRetailerDescription(long shopId);
}
