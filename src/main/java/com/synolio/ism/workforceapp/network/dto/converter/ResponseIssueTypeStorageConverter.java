/*
 * Maps downloaded issue type responses to storage objects. Each object gets the id widened to
 * long, the type, description, country, comment help text, the two mandatory flags and the item.
 * The list method returns a new list in input order and clears the input once every element is
 * converted.
 */
package com.synolio.ism.workforceapp.network.dto.converter;

import com.synolio.ism.workforceapp.network.dto.response.IssueTypeResponse;
import com.synolio.ism.workforceapp.storage.model.IssueTypeDataStore;

import java.util.ArrayList;
import java.util.List;

public class ResponseIssueTypeStorageConverter {
    public static List<IssueTypeDataStore> convertListToStorageModel(List<IssueTypeResponse> issueTypeResponses) {
        List<IssueTypeDataStore> issueTypeDataStores = new ArrayList<>();

        for (IssueTypeResponse issueTypeResponse : issueTypeResponses) {
            issueTypeDataStores.add(convertToStorageModel(issueTypeResponse));
        }

        // After this call the caller's list is empty, so only the returned list can be used.
        issueTypeResponses.clear();

        return issueTypeDataStores;
    }

    public static IssueTypeDataStore convertToStorageModel(IssueTypeResponse issueTypeResponse) {
        IssueTypeDataStore issueTypeDataStore = new IssueTypeDataStore();

        // The response id is cast to long for the storage model's id.
        issueTypeDataStore.setId((long) issueTypeResponse.getId());
        issueTypeDataStore.setType(issueTypeResponse.getType());
        // The response description is stored as typeDescription, and the next line stores country
        // as countryId.
        issueTypeDataStore.setTypeDescription(issueTypeResponse.getDescription());
        issueTypeDataStore.setCountryId(issueTypeResponse.getCountry());
        issueTypeDataStore.setCommentsHelp(issueTypeResponse.getCommentsHelp());
        // The mandatory-comments and mandatory-media flags are copied as they are and decide
        // whether the issue requires comments and media.
        issueTypeDataStore.setMandatoryComments(issueTypeResponse.isMandatoryComments());
        issueTypeDataStore.setMandatoryMedia(issueTypeResponse.isMandatoryMedia());
        issueTypeDataStore.setItem(issueTypeResponse.getItem());

        return issueTypeDataStore;

    }
}
