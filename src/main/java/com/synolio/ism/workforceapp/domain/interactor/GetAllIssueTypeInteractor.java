/*
 * Contract for loading issue types by a type and code String with a token and user id, giving a
 * List or boxed Integer error.
 */
package com.synolio.ism.workforceapp.domain.interactor;

import com.synolio.ism.workforceapp.domain.interactor.base.Interactor;
import com.synolio.ism.workforceapp.domain.model.IssueType;

import java.util.List;

/**
 * Load issue types using these arguments
 */
public interface GetAllIssueTypeInteractor extends Interactor {

    public interface Callback {
        void onIssueTypeRetrieved(List<IssueType> issueTypes);

        void onIssueTypeRetrievedFailed(Integer errorCode);
    }

    /**
     * type, code and token are all Strings, so swapping any two still compiles.
     */
    void execute(String type, String code, String token, long userId);
}
