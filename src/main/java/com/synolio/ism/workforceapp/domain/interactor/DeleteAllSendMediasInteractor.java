package com.synolio.ism.workforceapp.domain.interactor;

import com.synolio.ism.workforceapp.domain.interactor.base.Interactor;

public interface DeleteAllSendMediasInteractor extends Interactor {
    interface Callback{
        void onDeletedSuccessfully();
        void onErrorDeleting(Integer errorCode);
    }
    /**
     * Scoped to one shop check id, unlike DeleteAllDocumentsInteractor, which takes no id at all.
     */
    void execute(long shopCheckId);
}
