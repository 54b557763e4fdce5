/*
 * Holds one row of a DBFlow query that pairs an id with comments, a type description and a
 * quantity.
 */
package com.synolio.ism.workforceapp.storage.model.query;

import com.raizlabs.android.dbflow.structure.BaseQueryModel;

public class IssueTypeMediaJoinQueryModel extends BaseQueryModel {

    private long id;

    private String comments;

    private String typeDescription;

    /**
     * Primitive int, so an unset quantity reads as 0, the same as a real count of zero.
     */
    private int quantity;

    public IssueTypeMediaJoinQueryModel() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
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
}
