/*
 * View contract that shows an error passed as an Integer message.
 */
package edu.upc.dama.presentation.ui.mvp.interfaces;

public interface IBMIncomeErrorView {
    void showError(Integer errorMsg);
}
