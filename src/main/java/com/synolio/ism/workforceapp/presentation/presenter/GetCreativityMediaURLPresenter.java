package com.synolio.ism.workforceapp.presentation.presenter;

import com.synolio.ism.workforceapp.presentation.model.CreativityMediaURLView;
import com.synolio.ism.workforceapp.presentation.ui.BaseView;

import java.util.List;

/**
 * Does not extend BasePresenter. Results are for a single work order, identified by its numeric
 * ID.
 */
public interface GetCreativityMediaURLPresenter {

    /**
     * Retrieve List of CreativityMediaURL for given WorkOrder
     *
     * @param workOrderId The WorkOrder ID
     */
    void getCreativityMediaURLByWorkOrder(long workOrderId);


    /**
     * The error is a boxed Integer, so it can be null.
     */
    interface View extends BaseView {

        /**
         * Triggered when CreativityMediaURL list has been retrieved
         *
         * @param creativityMediaURLs The retrieved CreativityMediaURLs
         */
        void onCreativityMediaURLRetrieved(List<CreativityMediaURLView> creativityMediaURLs);

        /**
         * Triggered when an Error occurs
         *
         * @param errorMessage Error message to be displayed to the user
         */
        void onCreativityMediaURLError(Integer errorMessage);
    }

}
