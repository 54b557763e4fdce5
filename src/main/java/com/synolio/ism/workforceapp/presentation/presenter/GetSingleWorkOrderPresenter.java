/*
 * Declares loading a single work order by its id, and the View receives the resulting
 * WorkOrderView through onWorkOrderLoaded.
 */
package com.synolio.ism.workforceapp.presentation.presenter;

import com.synolio.ism.workforceapp.presentation.model.WorkOrderView;
import com.synolio.ism.workforceapp.presentation.presenter.base.BasePresenter;
import com.synolio.ism.workforceapp.presentation.ui.BaseView;

public interface GetSingleWorkOrderPresenter extends BasePresenter {
    interface View extends BaseView{
        void onWorkOrderLoaded(WorkOrderView workOrder);
    }
    void loadWorkOrderFromId(long workOrderId);
}
