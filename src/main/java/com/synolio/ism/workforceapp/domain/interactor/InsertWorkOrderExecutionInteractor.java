/*
 * Contract for saving a WorkOrderExecution and reporting its id as a long; its error method
 * errorInserting has the same name as in InsertLocationLoggInteractor's Callback.
 */
package com.synolio.ism.workforceapp.domain.interactor;

import com.synolio.ism.workforceapp.domain.interactor.base.Interactor;
import com.synolio.ism.workforceapp.domain.model.WorkOrderExecution;

/**
 * Insert a work order execution in the database
 */
public interface InsertWorkOrderExecutionInteractor extends Interactor {

    public interface Callback {
        void onWorkOrderExecutionInserted(long id);

        void errorInserting(int code);
    }

    void execute(WorkOrderExecution workOrderExecution);
}
