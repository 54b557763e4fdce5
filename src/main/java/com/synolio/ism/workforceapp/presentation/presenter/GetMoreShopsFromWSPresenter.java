package com.synolio.ism.workforceapp.presentation.presenter;

import com.synolio.ism.workforceapp.presentation.presenter.base.BasePresenter;
import com.synolio.ism.workforceapp.presentation.ui.BaseView;

import java.util.List;

/**
 * periodIds lists the periods to fetch shops for. latitude and longitude are the device's last
 * known location.
 */
public interface GetMoreShopsFromWSPresenter extends BasePresenter {

    /**
     * Calls API to retrieve more Shops in range of the device's
     * last known location
     * @param token The logged User's token
     * @param userId The logged User's ID
     * @param periodIds IDs of the Periods to fetch Shops for
     * @param latitude Device's latitude
     * @param longitude Device's longitude
     */
    void retrieveMoreShopsFromWS(String token, long userId, List<Long> periodIds, Double latitude, Double longitude);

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
