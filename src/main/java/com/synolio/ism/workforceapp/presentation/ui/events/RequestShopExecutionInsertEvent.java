/*
 * Mutable event bundling a SaveShopExecutionPresenter.View callback, an action string and an outer
 * shop id. The constructor stores all three exactly as given, with no checks. A receiver must
 * therefore handle a null callback, action or id itself, and it unboxes the id only after testing
 * it.
 */
package com.synolio.ism.workforceapp.presentation.ui.events;

import com.synolio.ism.workforceapp.presentation.presenter.SaveShopExecutionPresenter;

public class RequestShopExecutionInsertEvent {

    private SaveShopExecutionPresenter.View callback;
    private String action;
    /**
     * Boxed, so it can be null. Check before unboxing.
     */
    private Long outerShopId;

    public RequestShopExecutionInsertEvent(SaveShopExecutionPresenter.View callback, String action, Long outerShopId) {
        this.callback = callback;
        this.action = action;
        this.outerShopId = outerShopId;
    }

    public SaveShopExecutionPresenter.View getCallback() {
        return callback;
    }

    public void setCallback(SaveShopExecutionPresenter.View callback) {
        this.callback = callback;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public Long getOuterShopId() {
        return outerShopId;
    }

    public void setOuterShopId(Long outerShopId) {
        this.outerShopId = outerShopId;
    }
}
