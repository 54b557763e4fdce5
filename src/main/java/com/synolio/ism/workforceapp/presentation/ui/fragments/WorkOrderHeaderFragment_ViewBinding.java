/*
 * Connects the header fragment to its layout: the constructor writes five views and four strings
 * into the fragment's fields and routes clicks on the check icon to onClick. unbind clears the
 * view fields and removes that click listener. findRequiredView and findRequiredViewAsType throw
 * when an id is missing from the layout or a view has the wrong type.
 */
package com.synolio.ism.workforceapp.presentation.ui.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synolio.ism.workforceapp.R;

public class WorkOrderHeaderFragment_ViewBinding implements Unbinder {

    private WorkOrderHeaderFragment target;

    private View checkIconView;

    public WorkOrderHeaderFragment_ViewBinding(final WorkOrderHeaderFragment target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.workorder_header_title, "field 'title'", TextView.class);
        target.retailer = Utils.findRequiredViewAsType(source, R.id.workorder_header_retailer, "field 'retailer'", TextView.class);
        target.brand = Utils.findRequiredViewAsType(source, R.id.workorder_header_brand, "field 'brand'", TextView.class);
        View view;
        // The check icon is looked up once and then cast, because the same view serves both as a
        // field and as the click source.
        view = Utils.findRequiredView(source, R.id.workorder_check_icon, "field 'checkIcon' and method 'onClick'");
        target.checkIcon = Utils.castView(view, R.id.workorder_check_icon, "field 'checkIcon'", ImageView.class);
        // Kept so that unbind can remove the click listener from this exact view.
        checkIconView = view;
        // ButterKnife's debouncing listener ignores repeat taps that come in quick succession, so
        // one tap starts a single check-in or check-out flow.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick();
            }
        });
        target.checkText = Utils.findRequiredViewAsType(source, R.id.workorder_check_text, "field 'checkText'", TextView.class);

        Context context = source.getContext();
        Resources res = context.getResources();

        // The strings are resolved once from the source view's context and are not cleared by
        // unbind.
        target.checkInText = res.getString(R.string.workorder_check_in_text);
        target.checkOutText = res.getString(R.string.workorder_check_out_text);
        target.progressText = res.getString(R.string.check_in_dialog_text);
        target.checkError = res.getString(R.string.check_state_error);
    }

    @Override
    public void unbind() {
        WorkOrderHeaderFragment target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.retailer = null;
        target.brand = null;
        target.checkIcon = null;
        target.checkText = null;

        // Removing the listener keeps later taps from calling onClick on a fragment whose view
        // fields are now null.
        checkIconView.setOnClickListener(null);
        checkIconView = null;
    }
}
