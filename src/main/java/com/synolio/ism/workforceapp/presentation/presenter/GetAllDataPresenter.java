package com.synolio.ism.workforceapp.presentation.presenter;

import com.synolio.ism.workforceapp.presentation.presenter.base.BasePresenter;
import com.synolio.ism.workforceapp.presentation.ui.BaseView;

/**
 * fullSyncFlag is a String, not a boolean. previousPackageId and sequence tell the server which
 * package came last, so it can build a delta. latitude and longitude are boxed and may be null.
 * locationPermitted is passed separately from them.
 */
public interface GetAllDataPresenter extends BasePresenter {

    /**
     * Retrieves all application related information that need to be stored in
     * data store and cached for later use.
     * Package data includes all the information regarding camapigns, work orders and missions for
     * this user. Also, static data such as countries, provinces, cities, products, etc.
     * Full sync parameter indicates whether server will build a complete package or a
     * delta package based in the last data given in previous call request of this service.
     *
     * @param fullSyncFlag      Flag to indicate whether you want to perform a full data sync or get the delta information
     * @param previousPackageId inform previous package identifier received.
     * @param sequence          inform request sequence.
     * @param latitude          inform current latitude.
     * @param longitude         inform current longitude.
     * @param locationPermitted inform location permitted flag.
     */
    void loadAllDataStore(String fullSyncFlag, long previousPackageId, long sequence, Double latitude,
                          Double longitude, boolean locationPermitted);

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
