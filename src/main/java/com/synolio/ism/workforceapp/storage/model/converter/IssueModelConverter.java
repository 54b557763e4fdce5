/*
 * Prepares reported issues for storage by turning each domain Issue into an IssueDataStore marked
 * as not yet synced. The list method converts every item and then empties the input list.
 */
package com.synolio.ism.workforceapp.storage.model.converter;

import com.synolio.ism.workforceapp.domain.model.Issue;
import com.synolio.ism.workforceapp.storage.model.IssueDataStore;

import java.util.ArrayList;
import java.util.List;

public class IssueModelConverter {


    public static List<IssueDataStore> convertListToStorageModel(List<Issue> issues){
        List<IssueDataStore> issueDataStoreList = new ArrayList<>();
        for(Issue issue:issues){
            issueDataStoreList.add(convertToStorageModel(issue));
        }
        // The caller's list is emptied after conversion, so only the returned list holds the data.
        issues.clear();

        return issueDataStoreList;
    }

    public static IssueDataStore convertToStorageModel(Issue issue){
        IssueDataStore issueDataStore = new IssueDataStore();
        issueDataStore.setUserId(issue.getUserId());
        issueDataStore.setPeriodId(issue.getPeriodId());
        issueDataStore.setQuantity(issue.getQuantity());
        issueDataStore.setComments(issue.getComments());
        // Only the issue type's id is stored, so getIssueType must not return null or this line
        // throws a NullPointerException; every row built here is marked unsynced.
        issueDataStore.setIssueType(issue.getIssueType().getId());
        issueDataStore.setLocationId(issue.getLocationId());
        issueDataStore.setSynced(false);
        return issueDataStore;
    }
}
