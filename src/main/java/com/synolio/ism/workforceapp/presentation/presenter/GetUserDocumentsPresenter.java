/*
 * Declares a request for a user's documents given a token, a user id and a period start in
 * milliseconds, with View callbacks for a DocumentView list or an error string.
 */
package com.synolio.ism.workforceapp.presentation.presenter;

import com.synolio.ism.workforceapp.presentation.model.DocumentView;
import com.synolio.ism.workforceapp.presentation.presenter.base.BasePresenter;
import com.synolio.ism.workforceapp.presentation.ui.BaseView;

import java.util.List;

public interface GetUserDocumentsPresenter extends BasePresenter {
    void getUserDocuments(String token, long userId, long periodStartInMillis);
    interface View extends BaseView{
        void onDocumentsLoaded(List<DocumentView> userDocuments);
        void showError(String error);
    }

}
