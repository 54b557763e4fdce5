/*
 * Asks the upgrade web service whether the given app version code must be upgraded, and passes the
 * answer or the error code to the caller's callback.
 */
package com.synolio.ism.workforceapp.storage.repository;

import com.synolio.ism.workforceapp.domain.repository.UpgradeRepository;
import com.synolio.ism.workforceapp.network.datasource.UpgradeAPI;
import com.synolio.ism.workforceapp.network.datasource.impl.UpgradeAPIImpl;

public class UpgradeRepositoryImpl implements UpgradeRepository {

    /**
     * One API client is created per repository instance and reused for every check.
     */
    private UpgradeAPI api =  new UpgradeAPIImpl();

    @Override
    public void mustUpgrade(int appVersionCode, final UpgradeCallback callback) {
        // The anonymous listener maps the two results of MustUpgradeCallback onto onSuccess and
        // onError of the captured caller callback.
        api.mustUpgrade(appVersionCode, new UpgradeAPI.MustUpgradeCallback() {
            @Override
            public void onMustUpgradeSuccess(boolean mustUpgrade) {
                callback.onSuccess(mustUpgrade);
            }

            @Override
            public void onMustUpgradeError(int error) {
                callback.onError(error);
            }
        });
    }
}
