/*
 * Looks up the shop-name text view of a ReleaseShopDialogFragment in the given layout and assigns
 * it to the fragment. unbind nulls it again and may run only once, since it clears its own target
 * reference first.
 */
package com.synolio.ism.workforceapp.presentation.ui.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synolio.ism.workforceapp.R;

/**
 * Performs binding of views for ReleaseShopDialogFragment layout
 */

public class ReleaseShopDialogFragment_ViewBinding implements Unbinder {
    private ReleaseShopDialogFragment target;

    public ReleaseShopDialogFragment_ViewBinding(ReleaseShopDialogFragment target, View source) {
        this.target = target;

        target.shopNameView = Utils.findRequiredViewAsType(source, R.id.shop_release_name, "field 'shopNameView'", TextView.class);
    }

    @Override
    public void unbind() {
        ReleaseShopDialogFragment target = this.target;
        // This is reached on a second unbind call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.shopNameView = null;
    }
}
