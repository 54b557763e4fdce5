/*
 * Joins the error and loading view contracts into one view type.
 */
package edu.upc.dama.presentation.ui.mvp.interfaces;

public interface IBMIncomeBaseView extends IBMIncomeErrorView, IBMIncomeLoadingView {
}
