package com.synolio.ism.workforceapp.domain.interactor;

import com.synolio.ism.workforceapp.domain.interactor.base.Interactor;

public interface DeleteAllSendMediasInteractor extends Interactor {
    interface Callback{
        void onDeletedSuccessfully();
        void onErrorDeleting(Integer errorCode);
    }
    /**
     * Takes a user id, unlike DeleteAllDocumentsInteractor, which takes no id at all.
     */
    void execute(long userId);
}
