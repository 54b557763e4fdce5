/*
 * Mutable event pairing a GetShopByIdPresenter.View callback with the id of an outer shop, each
 * with a getter and a setter. The id is a primitive long, unlike the boxed id in
 * RequestShopExecutionInsertEvent, so it can never be null.
 */
package com.synolio.ism.workforceapp.presentation.ui.events;

import com.synolio.ism.workforceapp.presentation.presenter.GetShopByIdPresenter;

public class RequestOuterShopEvent {

    private GetShopByIdPresenter.View callback;
    private long outerShopId;

    public RequestOuterShopEvent(GetShopByIdPresenter.View callback, long outerShopId) {
        this.callback = callback;
        this.outerShopId = outerShopId;
    }

    public GetShopByIdPresenter.View getCallback() {
        return callback;
    }

    public void setCallback(GetShopByIdPresenter.View callback) {
        this.callback = callback;
    }

    public long getOuterShopId() {
        return outerShopId;
    }

    public void setOuterShopId(long outerShopId) {
        this.outerShopId = outerShopId;
    }
}
