package com.synolio.ism.workforceapp.domain.interactor;

import com.synolio.ism.workforceapp.domain.interactor.base.Interactor;

/**
 * Return the retailer description associated to a specific id
 */
public interface GetRetailerDescriptionInteractor extends Interactor {

    /**
     * Returns a String directly; there is no error callback to signal a missing retailer.
     */
    String execute(long shopId);
}
