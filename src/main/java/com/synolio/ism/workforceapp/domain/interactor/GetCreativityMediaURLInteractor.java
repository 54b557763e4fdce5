/*
 * Contract for the creativity media URLs of one work order, delivered as a List of
 * CreativityMediaURL or a boxed Integer error code.
 */
package com.synolio.ism.workforceapp.domain.interactor;

import com.synolio.ism.workforceapp.domain.interactor.base.Interactor;
import com.synolio.ism.workforceapp.domain.model.CreativityMediaURL;

import java.util.List;

public interface GetCreativityMediaURLInteractor extends Interactor {

    interface Callback {
        void onCreativityRetrieved(List<CreativityMediaURL> urls);

        void onRetrievalFailed(Integer errorCode);
    }

    void execute(long workOrderId);
}
