/*
 * Contract for saving a ShopExecution, reporting its id as a long through the Callback or an int
 * error code.
 */
package com.synolio.ism.workforceapp.domain.interactor;

import com.synolio.ism.workforceapp.domain.interactor.base.Interactor;
import com.synolio.ism.workforceapp.domain.model.ShopExecution;

public interface SaveShopExecutionInteractor extends Interactor {
    interface Callback {
        void onShopExecutionSaved(long id);

        void onSaveError(int errorCode);
    }

    void execute(ShopExecution shopExecution);
}
