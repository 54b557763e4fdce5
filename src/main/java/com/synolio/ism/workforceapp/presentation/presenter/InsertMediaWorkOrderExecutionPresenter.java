/*
 * Declares inserting a WordOrderExecutionMediaBundle as work order execution media; the success
 * callback carries no value, and failure passes an int error code.
 */
package com.synolio.ism.workforceapp.presentation.presenter;

import com.synolio.ism.workforceapp.presentation.model.request.WordOrderExecutionMediaBundle;
import com.synolio.ism.workforceapp.presentation.ui.BaseView;

public interface InsertMediaWorkOrderExecutionPresenter {
    void insertMediaWorkOrderExecution(WordOrderExecutionMediaBundle bundle);
    interface View extends BaseView{
        void onMediaWorkOrderExecutionInsertSuccessful();
        void onErrorMediaWorkOrderExecutionInsert(int errorCode);
    }
}
