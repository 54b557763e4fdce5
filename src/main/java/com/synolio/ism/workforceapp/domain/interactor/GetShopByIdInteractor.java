/*
 * Contract for fetching one Shop by its id, delivered through the Callback or as a boxed Integer
 * error code.
 */
package com.synolio.ism.workforceapp.domain.interactor;

import com.synolio.ism.workforceapp.domain.interactor.base.Interactor;
import com.synolio.ism.workforceapp.domain.model.Shop;

public interface GetShopByIdInteractor extends Interactor {
    interface Callback {
        void onShopRetrieved(Shop shop);

        void onRetrievalFailed(Integer errorCode);
    }

    void execute(long shopId);
}
