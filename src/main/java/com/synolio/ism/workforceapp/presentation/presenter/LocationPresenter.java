/*
 * Declares starting location updates with no arguments; the View is told whether the start worked,
 * with an error string on failure.
 */
package com.synolio.ism.workforceapp.presentation.presenter;

import com.synolio.ism.workforceapp.presentation.presenter.base.BasePresenter;
import com.synolio.ism.workforceapp.presentation.ui.BaseView;

public interface LocationPresenter extends BasePresenter {
    void startLocationUpdates();
    interface View extends BaseView{
        void onLocationStartCorrect();
        void onLocationStartError(String error);
    }
}
