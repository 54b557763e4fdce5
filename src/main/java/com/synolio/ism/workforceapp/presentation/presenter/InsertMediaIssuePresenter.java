package com.synolio.ism.workforceapp.presentation.presenter;

import com.synolio.ism.workforceapp.presentation.model.MediaView;
import com.synolio.ism.workforceapp.presentation.ui.BaseView;

import java.util.List;

public interface InsertMediaIssuePresenter {
    /**
     * Every media in the list goes under one issue id and one type string.
     */
    void insertMediaIssuePresenter(List<MediaView> mediaViews, long issueId, String type);
    interface View extends BaseView{
        void onMediaIssueInsertSuccessful();
        void onErrorMediaIssueInsert(int errorCode);
    }
}
