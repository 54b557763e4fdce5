/*
 * Contract for removing the item at a given adapter position.
 */
package com.synolio.ism.workforceapp.presentation.ui.adapter.interfaces;

public interface RemoveItemListener {

    void deleteAt(int position);
}
