/*
 * Builds one IssueHistory domain item per row of an issue-type and media join query, in input
 * order.
 */
package com.synolio.ism.workforceapp.storage.model.converter;

import com.synolio.ism.workforceapp.domain.model.IssueHistory;
import com.synolio.ism.workforceapp.storage.model.query.IssueTypeMediaJoinQueryModel;

import java.util.ArrayList;
import java.util.List;

public class IssueHistoryModelConverter {

    public static List<IssueHistory> convertListToDomainModel(List<IssueTypeMediaJoinQueryModel> issueHistories) {
        List<IssueHistory> issues = new ArrayList<>();
        for (IssueTypeMediaJoinQueryModel iss : issueHistories) {
            issues.add(convertToDomainModel(iss));
        }
        return issues;
    }

    public static IssueHistory convertToDomainModel(IssueTypeMediaJoinQueryModel issue) {
        IssueHistory history = new IssueHistory();
        // The row's id becomes the issue id and its comments become the commentary; these four
        // fields are the only ones copied.
        history.setIssueId(issue.getId());
        history.setTypeDescription(issue.getTypeDescription());
        history.setCommentary(issue.getComments());
        history.setQuantity(issue.getQuantity());
        return history;
    }
}
