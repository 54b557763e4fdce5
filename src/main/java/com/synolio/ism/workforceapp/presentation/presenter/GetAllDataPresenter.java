package com.synolio.ism.workforceapp.presentation.presenter;

import com.synolio.ism.workforceapp.presentation.presenter.base.BasePresenter;
import com.synolio.ism.workforceapp.presentation.ui.BaseView;

/**
 * token and userId identify the logged user, and timeInMillis is the request time. latitude and
 * longitude are boxed and may be null. forceDownloadingFromService is passed separately from them.
 */
public interface GetAllDataPresenter extends BasePresenter {

    /**
     * Retrieves all application related information that need to be stored in
     * data store and cached for later use.
     * Package data includes all the information regarding camapigns, work orders and missions for
     * this user. Also, static data such as countries, provinces, cities, products, etc.
     * Force parameter indicates whether data is downloaded from the service even when it is
     * already cached.
     *
     * @param token                       inform logged user's token.
     * @param userId                      inform logged user's ID.
     * @param timeInMillis                inform request time in milliseconds.
     * @param latitude                    inform current latitude.
     * @param longitude                   inform current longitude.
     * @param forceDownloadingFromService True to force downloading, False to review cached data.
     */
    void loadAllDataStore(String token, long userId, long timeInMillis, Double latitude,
                          Double longitude, boolean forceDownloadingFromService);

    /**
     * Only success or failure is reported. The loaded data is not handed to the view through this
     * callback.
     */
    interface View extends BaseView{

        /**
         * Notifies an all data store load has finished
         * @param success True if load is successful, False otherwise
         */
        void onLoadAllDataStoreFinished(boolean success);
    }
}
