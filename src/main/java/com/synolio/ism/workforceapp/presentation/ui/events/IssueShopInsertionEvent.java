/*
 * Mutable event carrying one shop id, which is read and replaced through getShopId and setShopId.
 */
package com.synolio.ism.workforceapp.presentation.ui.events;

public class IssueShopInsertionEvent {

    private long id;

    public IssueShopInsertionEvent(long id) {
        this.id = id;
    }

    public long getShopId() {
        return id;
    }

    public void setShopId(long id) {
        this.id = id;
    }
}
