/*
 * Converts IssueView objects to domain Issue objects one at a time through the single-item method,
 * keeping list order and leaving the input list unchanged.
 */
package com.synolio.ism.workforceapp.presentation.converter;

import com.synolio.ism.workforceapp.domain.model.Issue;
import com.synolio.ism.workforceapp.presentation.model.IssueView;

import java.util.ArrayList;
import java.util.List;

public class IssueModelConverter {

    public static List<Issue> convertIssueListToDomainModel(List<IssueView> issueViewList) {

        List<Issue> returnList = new ArrayList<>();

        for(IssueView view : issueViewList) {
            returnList.add(convertIssueToDomainModel(view));
        }

        return returnList;
    }

    public static Issue convertIssueToDomainModel(IssueView issueView) {
        // The arguments are positional and must match the Issue constructor's order. The issue
        // type goes through IssueTypeModelConverter, which reads its getters directly and so fails
        // on a null type.
        return new Issue(issueView.getId(), issueView.getUserId(), issueView.getPeriodId(),
                IssueTypeModelConverter.convertIssueTypeToDomainModel(issueView.getIssueType()), issueView.getComments(), issueView.getQuantity(),
                issueView.getLocationId(), issueView.getShopId());
    }

}
