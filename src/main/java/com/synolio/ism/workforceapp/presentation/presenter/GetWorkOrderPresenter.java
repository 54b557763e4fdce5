package com.synolio.ism.workforceapp.presentation.presenter;

import com.synolio.ism.workforceapp.presentation.model.WorkOrderView;
import com.synolio.ism.workforceapp.presentation.presenter.base.BasePresenter;
import com.synolio.ism.workforceapp.presentation.ui.BaseView;

import java.util.List;

public interface GetWorkOrderPresenter extends BasePresenter {
    public interface View extends BaseView{
        public void displayWorkOrderList(List<WorkOrderView> workOrderList);
    }
    /**
     * userId and companyId are Strings here, unlike the long ids elsewhere, so callers must
     * convert them before calling.
     */
    public void loadWorkOrders(long shopId, long planningId, long workOrderId, String userId, String companyId, int itemsOnShop, int page);
}
