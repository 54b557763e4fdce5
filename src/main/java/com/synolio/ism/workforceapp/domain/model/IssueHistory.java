/*
 * Holds one past issue for display: its comment text, type description, quantity and a list of
 * path strings, filled either by setters or by the three-argument constructor.
 */
package com.synolio.ism.workforceapp.domain.model;

import java.util.List;

public class IssueHistory {

    private long issueId;

    private String commentary;

    private String typeDescription;

    private int quantity;

    private List<String> path;


    /**
     * Leaves every field at its default (null or 0) so a caller can fill it through the setters.
     */
    public IssueHistory(){

    }

    /**
     * issueId and quantity are not set here and stay 0 until their setters are called.
     */
    public IssueHistory(String commentary, String typeDescription, List<String> path) {
        this.commentary = commentary;
        this.typeDescription = typeDescription;
        this.path = path;
    }

    public long getIssueId() {
        return issueId;
    }

    public void setIssueId(long issueId) {
        this.issueId = issueId;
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

    public List<String> getPath() {
        return path;
    }

    public void setPath(List<String> path) {
        this.path = path;
    }
}
