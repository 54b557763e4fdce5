/*
 * Converts stored issue types into domain IssueType objects by passing the stored fields to the
 * IssueType constructor, and the list method converts every item and then empties the input list.
 */
package com.synolio.ism.workforceapp.storage.model.converter;

import com.synolio.ism.workforceapp.domain.model.IssueType;
import com.synolio.ism.workforceapp.storage.model.IssueTypeDataStore;

import java.util.ArrayList;
import java.util.List;

public class IssueTypeModelConverter {

    public static List<IssueType> convertListToDomainModel(List<IssueTypeDataStore> issueTypeDataStores){
        List<IssueType> issueTypeList = new ArrayList<>();
        for(IssueTypeDataStore issue: issueTypeDataStores){
            issueTypeList.add(convertToDomainModel(issue));
        }
        // This empties the caller's list, so callers should keep only the returned list.
        issueTypeDataStores.clear();

        return issueTypeList;
    }

    public static IssueType convertToDomainModel(IssueTypeDataStore issueTypeDataStore){
        // The arguments are positional and must follow the constructor order: id, type,
        // description, comments help, country id, the two mandatory flags, then item.
        return new IssueType(
                issueTypeDataStore.getId(),
                issueTypeDataStore.getType(),
                issueTypeDataStore.getTypeDescription(),
                issueTypeDataStore.getCommentsHelp(),
                issueTypeDataStore.getCountryId(),
                issueTypeDataStore.isMandatoryMedia(),
                issueTypeDataStore.isMandatoryComments(),
                issueTypeDataStore.getItem()
        );
    }

}
