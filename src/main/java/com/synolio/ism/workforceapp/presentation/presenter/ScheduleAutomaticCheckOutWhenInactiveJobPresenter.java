/*
 * Declares scheduling one job with no arguments and no result callback.
 */
package com.synolio.ism.workforceapp.presentation.presenter;

public interface ScheduleAutomaticCheckOutWhenInactiveJobPresenter {
    void scheduleJob();
}
