/*
 * Mutable event whose only content is a CanPerformCheckInPresenter.View, exposed as its callback.
 * The field is stored unchecked, so it may hold null.
 */
package com.synolio.ism.workforceapp.presentation.ui.events;

import com.synolio.ism.workforceapp.presentation.presenter.CanPerformCheckInPresenter;

public class RequestCanPerformCheckInEvent {

    private CanPerformCheckInPresenter.View callback;

    public RequestCanPerformCheckInEvent(CanPerformCheckInPresenter.View callback) {
        this.callback = callback;
    }

    public CanPerformCheckInPresenter.View getCallback() {
        return callback;
    }

    public void setCallback(CanPerformCheckInPresenter.View callback) {
        this.callback = callback;
    }
}
