package com.synolio.ism.workforceapp.domain.interactor;

import com.synolio.ism.workforceapp.domain.interactor.base.Interactor;

import java.util.List;

public interface ShouldWarnCheckOutInteractor extends Interactor {

    interface Callback{

        /**
         * hasUnfinishedWorkOrders is a boxed Boolean, so callers must handle null before using it
         * as a condition.
         */
        void onWorkOrdersChecked(Boolean hasUnfinishedWorkOrders);

        void onCountError(int errorCode);

    }
    void execute(long userId, List<Long> periodIds, List<Long> shopIds);
}
