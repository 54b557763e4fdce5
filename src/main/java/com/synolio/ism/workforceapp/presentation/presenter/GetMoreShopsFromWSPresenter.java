package com.synolio.ism.workforceapp.presentation.presenter;

import com.synolio.ism.workforceapp.presentation.presenter.base.BasePresenter;
import com.synolio.ism.workforceapp.presentation.ui.BaseView;

import java.util.List;

/**
 * shopIds lists shops already downloaded. latitude and longitude belong to the selected shop, not
 * to the device.
 */
public interface GetMoreShopsFromWSPresenter extends BasePresenter {

    /**
     * Calls API to retrieve more Shops in range to the one selected
     * by the user in nearby list
     * @param countryId The logged User's country ID
     * @param periodId The current Period's ID
     * @param shopIds IDs of Shops already downloaded
     * @param latitude Shop's latitude
     * @param longitude Shop's longitude
     */
    void retrieveMoreShopsFromWS(String countryId, long periodId, List<Long> shopIds, Double latitude, Double longitude);

    /**
     * On success the new shops are already in the data store; no shop list is passed here. The
     * error code is a boxed Integer.
     */
    interface View extends BaseView{

        /**
         * Triggered when more Shops have been retrieved from API and saved
         * in data store
         */
        void onRetrieveMoreShopsSuccess();

        /**
         * Triggered when an Error occurs
         * @param errorCode Error code to be displayed to the user
         */
        void onRetrieveMoreShopsError(Integer errorCode);
    }
}
