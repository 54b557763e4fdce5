package com.synolio.ism.workforceapp.presentation.ui.adapter.layoutmanager;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical LinearLayoutManager for the paged lists. Their data lists are changed in place and
 * notified afterwards, so a layout pass may see an inconsistent adapter; that pass is dropped
 * instead of crashing, and the pending notify lays the list out again.
 */
public class CustomLinearLayoutManager extends LinearLayoutManager {

    private static final String TAG = "CustomLinearLayoutMngr";

    public CustomLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e(TAG, "Inconsistent adapter during layout", e);
        }
    }
}
