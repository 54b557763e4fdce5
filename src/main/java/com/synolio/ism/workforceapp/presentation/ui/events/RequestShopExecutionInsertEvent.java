package com.synolio.ism.workforceapp.presentation.ui.events;

import com.synolio.ism.workforceapp.presentation.presenter.SaveShopExecutionPresenter;

/**
 * Asks a handler to save a shop execution for the given action and outer shop. The outcome is
 * reported through the SaveShopExecutionPresenter view callback.
 */
public class RequestShopExecutionInsertEvent {

    private SaveShopExecutionPresenter.View callback;
    private String action;
    /**
     * Boxed, so it can be null. Check before unboxing. The field and accessors use the spelling
     * outerShiop.
     */
    private Long outerShiopId;

    public RequestShopExecutionInsertEvent(SaveShopExecutionPresenter.View callback, String action, Long outerShopId) {
        this.callback = callback;
        this.action = action;
        this.outerShiopId = outerShopId;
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

    public Long getOuterShiopId() {
        return outerShiopId;
    }

    public void setOuterShiopId(Long outerShiopId) {
        this.outerShiopId = outerShiopId;
    }
}
