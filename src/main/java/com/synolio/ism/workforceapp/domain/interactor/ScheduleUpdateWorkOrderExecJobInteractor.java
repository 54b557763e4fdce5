package com.synolio.ism.workforceapp.domain.interactor;

import com.synolio.ism.workforceapp.domain.interactor.base.Interactor;

/**
 * Extends Interactor, so implementations also expose a no-argument execute beside this time
 * overload.
 */
public interface ScheduleUpdateWorkOrderExecJobInteractor extends Interactor {

    /**
     * schedule a job for updating the id after a work order execution is sent,
     * correct the references between taken images and this work order execution
     * @param time the periodic interval passed unchanged to the job scheduler
     */
    void execute(long time);
}
