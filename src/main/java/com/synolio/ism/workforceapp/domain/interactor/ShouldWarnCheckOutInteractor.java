package com.synolio.ism.workforceapp.domain.interactor;

import com.synolio.ism.workforceapp.domain.interactor.base.Interactor;

import java.util.List;

public interface ShouldWarnCheckOutInteractor extends Interactor {

    interface Callback{

        /**
         * present is a boxed Boolean, so callers must handle null before using it as a condition.
         */
        void onWorkOrdersChecked(Boolean present);

        void onCountError(int count);

    }
    void execute(long userId, List<Long> workOrderIds, List<Long> retailers);
}
