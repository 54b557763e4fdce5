/*
 * Binds the fragment's annotated views and strings from its inflated root view, and clears the
 * view fields on unbind.
 */
package com.synolio.ism.workforceapp.presentation.ui.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synolio.ism.workforceapp.R;

public class WorkOrderListFragment_ViewBinding implements Unbinder {

    private WorkOrderListFragment target;

    public WorkOrderListFragment_ViewBinding(WorkOrderListFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.workorder_item_list, "field 'recyclerView'", RecyclerView.class);
        target.emptyText = Utils.findRequiredViewAsType(source, R.id.workorder_empty_text, "field 'emptyText'", TextView.class);
        // The search field is looked up as optional, so editSearch may stay null here while
        // recyclerView and emptyText must both exist.
        target.editSearch = Utils.findOptionalViewAsType(source, R.id.shopActiviyEditSearch, "field 'editSearch'",
                EditText.class);

        Context context = source.getContext();
        Resources res = context.getResources();

        // String fields are filled from resources once and are not cleared by unbind.
        target.progressText = res.getString(R.string.work_order_progress_text);
        target.activityTitle = res.getString(R.string.workorder_title);
    }
    
    @Override
    public void unbind() {
        WorkOrderListFragment target = this.target;
        // Calling unbind a second time finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.emptyText = null;
        target.editSearch = null;
    }
}
