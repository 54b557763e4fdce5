package com.synolio.ism.workforceapp.presentation.converter;

import com.synolio.ism.workforceapp.domain.model.IssueType;
import com.synolio.ism.workforceapp.presentation.model.IssueTypeView;

import java.util.ArrayList;
import java.util.List;

public class IssueTypeModelConverter {

    /**
     * Converts a List of IssueType a List of IssueTypeView
     * @param issueTypeList
     * @return List of IssueTypeView
     */
    public static List<IssueTypeView> convertIssueTypeListToPresentationModel(List<IssueType> issueTypeList) {

        List<IssueTypeView> returnList = new ArrayList<>();

        // Null elements are skipped, so the result can be shorter than the input.
        for(IssueType issueType : issueTypeList)
            if (issueType != null) {
                returnList.add(convertIssueTypeToPresentationModel(issueType));
            }

        // The caller's list is emptied after conversion, including any null entries that were
        // skipped.
        issueTypeList.clear();
        return returnList;
    }

    /**
     * Converts IssueType to IssueTypeView
     * @param issueType
     * @return IssueTypeView
     */
    public static IssueTypeView convertIssueTypeToPresentationModel(IssueType issueType) {
        // Arguments are positional and must match the IssueTypeView constructor order. Both
        // directions pass the same eight values in the same order.
        return new IssueTypeView(issueType.getId(), issueType.getType(), issueType.getDescription(),
                issueType.getCommentsHelp(), issueType.getCountryCode(), issueType.isMandatoryMedia(),
                issueType.isMandatoryComments(), issueType.getItem());
    }

    /**
     * Converts a List of IssueTypeView to a List of IssueType
     * @param issueTypeList
     * @return List of IssueType
     */
    public static List<IssueType> convertIssueTypeListToDomainModel(List<IssueTypeView> issueTypeList) {

        List<IssueType> returnList = new ArrayList<>();

        // Null elements are skipped here too, but this direction leaves the input list untouched.
        for(IssueTypeView issueType : issueTypeList)
            if (issueType != null) {
                returnList.add(convertIssueTypeToDomainModel(issueType));
            }

        return returnList;
    }

    /**
     * Converts IssueTypeView to IssueType
     * @param issueType
     * @return IssueType
     */
    public static IssueType convertIssueTypeToDomainModel(IssueTypeView issueType) {
        return new IssueType(issueType.getId(), issueType.getType(), issueType.getDescription(),
                issueType.getCommentsHelp(), issueType.getCountryCode(), issueType.isMandatoryMedia(),
                issueType.isMandatoryComments(), issueType.getItem());
    }
}
