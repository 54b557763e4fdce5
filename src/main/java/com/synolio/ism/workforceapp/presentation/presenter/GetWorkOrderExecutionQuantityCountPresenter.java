package com.synolio.ism.workforceapp.presentation.presenter;

import com.synolio.ism.workforceapp.presentation.model.WorkOrderView;
import com.synolio.ism.workforceapp.presentation.presenter.base.BasePresenter;
import com.synolio.ism.workforceapp.presentation.ui.BaseView;

import java.util.List;

public interface GetWorkOrderExecutionQuantityCountPresenter  extends BasePresenter {
    /**
     * Takes the current WorkOrderView list with the user id; the view gets a list back
     * through showCount, or text through showError.
     */
    void getWorkOrderExecutionQuantityCount(long userId, List<WorkOrderView> workOrderViews);
    interface View extends BaseView{
        void showError(String text);
        void showCount(List<WorkOrderView> views);
    }
}
