package com.synolio.ism.workforceapp.presentation.presenter;

import com.synolio.ism.workforceapp.presentation.presenter.base.BasePresenter;
import com.synolio.ism.workforceapp.presentation.ui.BaseView;

import java.util.List;

public interface GetWorkOrderItemsPresenter extends BasePresenter{
    /**
     * userId is a long like the other ids, paging uses int offset and count, and errors arrive as
     * an Integer.
     */
    void getWorkOrderItems(long userId, long periodId,long shopId, int offset, int count);
    interface View extends BaseView{
        void onItemsRetrieved(List<String> items);
        void onErrorRetrievingItems(Integer errorCode);
    }
}
