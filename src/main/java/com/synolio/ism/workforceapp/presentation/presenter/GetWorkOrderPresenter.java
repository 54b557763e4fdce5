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
     * item and query are Strings here, unlike the long ids before them; query is a free-text
     * search.
     */
    public void loadWorkOrders(long userId, long periodId, long shopId, String item, String query, int offset, int count);
}
