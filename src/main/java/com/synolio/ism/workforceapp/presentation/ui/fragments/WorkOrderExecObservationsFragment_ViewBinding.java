/*
 * Connects the observations fragment to its layout: the constructor writes the two TextViews and
 * the fallback string straight into the fragment's fields. unbind later clears the view fields.
 */
package com.synolio.ism.workforceapp.presentation.ui.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synolio.ism.workforceapp.R;

public class WorkOrderExecObservationsFragment_ViewBinding implements Unbinder {

    private WorkOrderExecObservationsFragment target;

    public WorkOrderExecObservationsFragment_ViewBinding(WorkOrderExecObservationsFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from the inflated layout or the
        // view is not a TextView, so a layout change that drops either id fails at bind time.
        target.observationsView = Utils.findRequiredViewAsType(source, R.id.work_order_execution_observation_text, "field 'observationsView'", TextView.class);
        target.emptyObservationsView = Utils.findRequiredViewAsType(source, R.id.empty_observations_text, "field 'emptyObservationsView'", TextView.class);

        Context context = source.getContext();
        Resources res = context.getResources();

        // The string is resolved once from the source view's context and is left in place by
        // unbind.
        target.emptyObservationsText = res.getString(R.string.workorder_observations_empty);

    }

    @Override
    public void unbind() {
        WorkOrderExecObservationsFragment target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.observationsView = null;
        target.emptyObservationsView = null;

    }
}
