/*
 * Wires the three shop text views of a PerformCheckInDialogFragment to views found in a given
 * layout, and clears them again on unbind. The constructor does every lookup at once. unbind may
 * run only once per instance, because it drops its target reference before nulling the fields.
 */
package com.synolio.ism.workforceapp.presentation.ui.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synolio.ism.workforceapp.R;

/**
 * Performs binding of views for PerformCheckInDialogFragment layout
 */

public class PerformCheckInDialogFragment_ViewBinding implements Unbinder {
    private PerformCheckInDialogFragment target;

    public PerformCheckInDialogFragment_ViewBinding(PerformCheckInDialogFragment target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, if the ID is absent from source or the view
        // is not a TextView.
        target.shopName = Utils.findRequiredViewAsType(source, R.id.checkin_dialog_shop_name, "field 'shopName'", TextView.class);
        target.shopRetailer = Utils.findRequiredViewAsType(source, R.id.checkin_dialog_shop_retailer, "field 'shopRetailer'", TextView.class);
        target.shopBrand = Utils.findRequiredViewAsType(source, R.id.checkin_dialog_shop_brand, "field 'shopBrand'", TextView.class);
    }

    @Override
    public void unbind() {
        PerformCheckInDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.shopName = null;
        target.shopRetailer = null;
        target.shopBrand = null;
    }
}
