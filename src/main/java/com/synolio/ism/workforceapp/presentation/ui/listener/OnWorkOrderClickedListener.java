package com.synolio.ism.workforceapp.presentation.ui.listener;

import com.synolio.ism.workforceapp.presentation.model.WorkOrderView;

public interface OnWorkOrderClickedListener {

    /**
     * Method to notify onclick events of workOrder
     *
     * @param workOrder selected to storeList
     * @param position  in the list
     */
    void onWorkOrderClicked(WorkOrderView workOrder, Integer position);

}
