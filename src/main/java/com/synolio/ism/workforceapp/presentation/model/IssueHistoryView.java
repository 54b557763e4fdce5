/*
 * Mutable holder for one issue history entry shown to the user: a commentary, a type description,
 * a quantity and a list of MediaView items. Values come from the full constructor or the setters,
 * with no validation.
 */
package com.synolio.ism.workforceapp.presentation.model;

import java.util.List;

public class IssueHistoryView {

    private String commentary;
    private String typeDescription;
    private int quantity;
    /**
     * Holds MediaView objects rather than a file path; the list reference is stored as passed, not
     * copied, and stays null after the no-argument constructor.
     */
    private List<MediaView> path;

    public IssueHistoryView() {
    }

    public IssueHistoryView(String commentary, String typeDescription, int quantity, List<MediaView> path) {
        this.commentary = commentary;
        this.typeDescription = typeDescription;
        this.quantity = quantity;
        this.path = path;
    }

    public String getCommentary() {
        return commentary;
    }

    public void setCommentary(String commentary) {
        this.commentary = commentary;
    }

    public String getTypeDescription() {
        return typeDescription;
    }

    public void setTypeDescription(String typeDescription) {
        this.typeDescription = typeDescription;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public List<MediaView> getPath() {
        return path;
    }

    public void setPath(List<MediaView> path) {
        this.path = path;
    }
}
