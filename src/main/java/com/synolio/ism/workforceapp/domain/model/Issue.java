/*
 * Issue record whose eight fields are all filled by a single constructor call. There are no
 * setters, so an instance does not change once it is built.
 */
package com.synolio.ism.workforceapp.domain.model;

/**
 * An issue reported by a user on a shop or a work order.
 */
public class Issue {

    private long id;
    private long userId;
    private long periodId;
    /**
     * A reference that may be null; the constructor stores it without checking.
     */
    private IssueType issueType;
    private String comments;
    /**
     * An int stored as given, so zero or negative quantities pass through unchanged.
     */
    private int quantity;
    private long locationId;
    private long shopId;

    /**
     * Several long ids sit next to each other in this parameter list. Swapping userId and
     * periodId, for example, still compiles and silently stores the wrong values.
     */
    public Issue(long id, long userId, long periodId, IssueType issueType, String comments, int quantity, long locationId, long shopId) {
        this.id = id;
        this.userId = userId;
        this.periodId = periodId;
        this.issueType = issueType;
        this.comments = comments;
        this.quantity = quantity;
        this.locationId = locationId;
        this.shopId = shopId;
    }

    public long getUserId() {
        return userId;
    }

    public long getPeriodId() {
        return periodId;
    }

    public IssueType getIssueType() {
        return issueType;
    }

    public String getComments() {
        return comments;
    }

    public int getQuantity() {
        return quantity;
    }

    public long getLocationId() {
        return locationId;
    }
}
