package com.synolio.ism.workforceapp.presentation.presenter;

import com.synolio.ism.workforceapp.presentation.presenter.base.BasePresenter;
import com.synolio.ism.workforceapp.presentation.ui.BaseView;

import java.util.List;

public interface GetWorkOrderItemsPresenter extends BasePresenter{
    /**
     * active is a long like the ids, paging uses int page and pageSize, and errors arrive as an
     * Integer.
     */
    void getWorkOrderItems(long active, long shopExecutionId,long workOrderId, int page, int pageSize);
    interface View extends BaseView{
        void onItemsRetrieved(List<String> items);
        void onErrorRetrievingItems(Integer errorCode);
    }
}
