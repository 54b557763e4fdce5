/*
 * Declares a request for one work order's execution medias for a user; its View has a callback
 * taking a MediaView list and no error callback.
 */
package com.synolio.ism.workforceapp.presentation.presenter;

import com.synolio.ism.workforceapp.presentation.model.MediaView;
import com.synolio.ism.workforceapp.presentation.presenter.base.BasePresenter;
import com.synolio.ism.workforceapp.presentation.ui.BaseView;

import java.util.List;

public interface GetWorkOrderExecutionMediasPresenter extends BasePresenter {
    void getWorkOrderExectuionMedias(long userId, long workOrderId);
    interface View extends BaseView{
        void showMedias(List<MediaView> medias);
    }
}
