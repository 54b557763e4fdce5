/*
 * Marker interface with no methods; BMIncomeBaseFragment implements it.
 */
package edu.upc.dama.presentation.ui.fragments.interfaces;

public interface IBMIncomeFragment {
}
