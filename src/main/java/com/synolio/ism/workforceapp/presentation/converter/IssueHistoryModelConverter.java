/*
 * Builds IssueHistoryView objects from domain IssueHistory records. The list method converts each
 * record in order through the single-item method, which copies type description, commentary and
 * quantity and rebuilds the path list as media views.
 */
package com.synolio.ism.workforceapp.presentation.converter;

import android.net.Uri;

import com.synolio.ism.workforceapp.domain.model.IssueHistory;
import com.synolio.ism.workforceapp.presentation.model.IssueHistoryView;
import com.synolio.ism.workforceapp.presentation.model.MediaView;

import java.util.ArrayList;
import java.util.List;

public class IssueHistoryModelConverter {

    /**
     * Converts a List of IssueHistory to List of IssueHistoryView
     * @param issueHistories
     * @return List of IssueHistoryView
     */
    public static List<IssueHistoryView> convertListToPresentationModel(List<IssueHistory> issueHistories) {

        List<IssueHistoryView> returnList = new ArrayList<>();

        for(IssueHistory history : issueHistories) {
            returnList.add(convertToPresentationModel(history));
        }

        return returnList;
    }

    /**
     * Converts a IssueHistory to IssueHistoryView
     * @param history
     * @return IssueHistoryView
     */
    public static IssueHistoryView convertToPresentationModel(IssueHistory history) {
        IssueHistoryView view = new IssueHistoryView();

        view.setTypeDescription(history.getTypeDescription());
        view.setCommentary(history.getCommentary());
        view.setQuantity(history.getQuantity());
        // Each string in the history's path list becomes one MediaView wrapping Uri.parse of that
        // string, kept in order. Two path strings give a view with two media entries, and a null
        // path list throws a NullPointerException in the loop.
        List<MediaView> paths = new ArrayList<>();
        for(String s : history.getPath()) {
            paths.add(new MediaView(Uri.parse(s)));
        }
        view.setPath(paths);

        return view;
    }
}
