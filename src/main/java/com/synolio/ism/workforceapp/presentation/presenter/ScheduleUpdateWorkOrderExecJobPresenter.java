/*
 * Declares starting a job from a long time value, with no callback.
 */
package com.synolio.ism.workforceapp.presentation.presenter;

public interface ScheduleUpdateWorkOrderExecJobPresenter {
    void startUpdateWorkOrderExecJob(long time);
}
