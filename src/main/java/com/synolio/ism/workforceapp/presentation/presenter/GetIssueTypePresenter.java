package com.synolio.ism.workforceapp.presentation.presenter;

import com.synolio.ism.workforceapp.presentation.model.IssueTypeView;
import com.synolio.ism.workforceapp.presentation.presenter.base.BasePresenter;
import com.synolio.ism.workforceapp.presentation.ui.BaseView;

import java.util.List;

/**
 * countryId is a String here. idNotIn excludes a single issue ID, not a list of IDs.
 */
public interface GetIssueTypePresenter extends BasePresenter {

    /**
     * Retrieve all issue type to use in task issue given selected type criteria
     * @param countryId Country Id to retrieve from
     * @param type Store or Workorder type
     * @param langCode Code of the language desired
     * @param idNotIn Id not in issueId list
     */
    void getAllIssueTypesByType(String countryId, String type, String langCode, long idNotIn);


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
