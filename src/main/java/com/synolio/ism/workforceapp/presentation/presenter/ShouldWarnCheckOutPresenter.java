/*
 * Declares a check over a user's period id and shop id lists; the View gets a boxed Boolean answer
 * or an error string.
 */
package com.synolio.ism.workforceapp.presentation.presenter;

import com.synolio.ism.workforceapp.presentation.ui.BaseView;

import java.util.List;

public interface ShouldWarnCheckOutPresenter {
    void shouldWarnCheckOutAction(long userId,List<Long> periodIds, List<Long> shopIds);
    interface View extends BaseView{
        void showAction(Boolean action);
        void showError(String error);
    }
}
