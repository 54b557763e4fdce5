package com.synolio.ism.workforceapp.presentation.ui.listener;

public interface OnItemClickListener {

    /**
     * Method to notify onclick of an item
     *
     * @param value of the item clicked by user
     */
    void onItemClicked(String value);

}
