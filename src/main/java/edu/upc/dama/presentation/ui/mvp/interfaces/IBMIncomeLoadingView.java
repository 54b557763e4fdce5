/*
 * View contract that shows progress with or without text, hides it and reports its text.
 */
package edu.upc.dama.presentation.ui.mvp.interfaces;

public interface IBMIncomeLoadingView {
    void showProgress(String string);
    void showProgress();
    void hideProgress();
    String getProgressText();
}
