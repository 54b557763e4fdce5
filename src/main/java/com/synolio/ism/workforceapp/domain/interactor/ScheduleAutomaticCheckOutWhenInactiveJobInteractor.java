package com.synolio.ism.workforceapp.domain.interactor;

import com.synolio.ism.workforceapp.domain.interactor.base.Interactor;

/**
 * The no-argument execute is the one from Interactor; scheduling takes no inputs and reports
 * nothing back.
 */
public interface ScheduleAutomaticCheckOutWhenInactiveJobInteractor extends Interactor {

    /**
     * schedule a job for check out after some minutes of inactivity
     */
    void execute();
}
