/*
 * Shows a yes/no confirmation for releasing one shop, with the shop's description in a custom
 * layout. Callers must call setShopView and setListener before the dialog is created:
 * onCreateDialog reads the shop description, and the yes button passes that same shop to the
 * listener. Both buttons close the dialog, and so does any pause of the fragment.
 */
package com.synolio.ism.workforceapp.presentation.ui.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.synolio.ism.workforceapp.R;
import com.synolio.ism.workforceapp.presentation.model.ShopView;
import com.synolio.ism.workforceapp.presentation.ui.listener.OnReleaseShopClickedListener;

/**
 * Creates an ReleaseShopDialog to confirm release of a shop from a
 * workorder the Workforce is currently doing
 * Extends {@link DialogFragment}
 */

public class ReleaseShopDialogFragment extends DialogFragment {

    public static final String TAG = ReleaseShopDialogFragment.class.getSimpleName();

    @BindView(R.id.shop_release_name)
    TextView shopNameView;

    private OnReleaseShopClickedListener onReleaseShopClickedListener;
    private ShopView shopView;


    public ReleaseShopDialogFragment() {}


    /**
     * The listener is kept only in this instance, not in the arguments. A yes click calls it, so
     * it must be set before the user can press yes.
     */
    public void setListener(final OnReleaseShopClickedListener onReleaseShopClickedListener) {
        this.onReleaseShopClickedListener = onReleaseShopClickedListener;
    }

    @Override
    public void onPause() {
        super.onPause();

        // getDialog is null until onCreateDialog has run, so this check skips the dismiss when
        // nothing is shown. A paused fragment never keeps the dialog open.
        if (getDialog() != null && getDialog().isShowing()) {
            this.dismiss();
        }
    }

    public void setShopView(ShopView shopView) {
        this.shopView = shopView;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View layout = inflater.inflate(R.layout.release_shop_dialog, null);
        // Binding must come before the next line, which would otherwise see a null shopNameView.
        ButterKnife.bind(this, layout);

        shopNameView.setText(shopView.getDescription());

        AlertDialog.Builder builder;
        // Below Lollipop the builder gets DialogTheme through a themed context. From Lollipop on,
        // the activity's own theme is used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(getActivity(), R.style.DialogTheme);
            builder = new AlertDialog.Builder(contextThemeWrapper);
        } else {
            builder = new AlertDialog.Builder(getActivity());
        }
        builder.setView(layout);

        builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onReleaseShopClickedListener.onReleaseDialogPositiveButtonClick(shopView);
                getDialog().dismiss();
            }
        });
        builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                getDialog().dismiss();
            }
        });

        return builder.create();
    }
}
