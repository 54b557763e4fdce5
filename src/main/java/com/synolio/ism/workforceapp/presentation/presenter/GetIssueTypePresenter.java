package com.synolio.ism.workforceapp.presentation.presenter;

import com.synolio.ism.workforceapp.presentation.model.IssueTypeView;
import com.synolio.ism.workforceapp.presentation.presenter.base.BasePresenter;
import com.synolio.ism.workforceapp.presentation.ui.BaseView;

import java.util.List;

/**
 * userId is a long here. code is matched against each issue type's item.
 */
public interface GetIssueTypePresenter extends BasePresenter {

    /**
     * Retrieve all issue type to use in task issue given selected type criteria
     * @param type Store or Workorder type
     * @param code Code the issue type's item must match
     * @param token Logged user's session token
     * @param userId Logged user's ID
     */
    void getAllIssueTypesByType(String type, String code, String token, long userId);


    /**
     * Only a success callback is declared; this View has no error callback.
     */
    interface View extends BaseView{

        /**
         * Triggered when IssueType list has been fetched
         * @param issueTypeList The fetched issue types
         */
        void displayIssueType(List<IssueTypeView> issueTypeList);
    }
}
