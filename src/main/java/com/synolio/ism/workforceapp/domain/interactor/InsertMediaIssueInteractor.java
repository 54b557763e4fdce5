package com.synolio.ism.workforceapp.domain.interactor;

import com.synolio.ism.workforceapp.domain.interactor.base.Interactor;
import com.synolio.ism.workforceapp.domain.model.Media;

import java.util.List;

public interface InsertMediaIssueInteractor extends Interactor {
    public interface Callback {
        void onMediaIssueInserted();

        void onInsertMediaIssueError(int errorCode);
    }

    /**
     * The whole media list shares one issue id and one type String; no per-item ids are
     * taken.
     */
    void execute(List<Media> mediaList, long issueId, String type);
}
