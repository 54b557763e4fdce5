/*
 * Shows a confirmation for checking in to a shop, filled from the shop and retailer values set
 * beforehand, and forwards Yes or No to an OnCheckInDialogListener. The dialog is built, shown and
 * styled inside onCreateDialog, and onPause dismisses it so it does not come back after the screen
 * returns.
 */
package com.synolio.ism.workforceapp.presentation.ui.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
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
import com.synolio.ism.workforceapp.presentation.ui.listener.OnCheckInDialogListener;

/**
 * Check-in confirmation for a shop. setShop and setListener must be called before the
 * dialog is created: onCreateDialog reads shop, and both buttons call the listener without null
 * checks.
 */
public class PerformCheckInDialogFragment extends DialogFragment {

    public static String TAG = "CheckInDialog";
    private String retailer;
    private ShopView shop;

    @BindView(R.id.checkin_dialog_shop_name) TextView shopName;
    @BindView(R.id.checkin_dialog_shop_retailer) TextView shopRetailer;
    @BindView(R.id.checkin_dialog_shop_brand) TextView shopBrand;

    private OnCheckInDialogListener onCheckInDialogListener;

    public void setListener(OnCheckInDialogListener listener) {

        this.onCheckInDialogListener = listener;
    }


    /**
     * Optional: if it is not called, the text view bound to shopBrand gets a null text.
     */
    public void setRetailer(String retailer) {
        this.retailer = retailer;
    }

    public void setShop(ShopView shop) {
        this.shop = shop;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Dismisses on pause when showing, so the fragment is removed rather than restored over a
        // later screen.
        if (getDialog() != null && getDialog().isShowing()) {
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.check_in_dialog, null);

        ButterKnife.bind(this, view);

        // The description is written to shopName, the brand to shopRetailer, and retailer to
        // shopBrand.
        shopName.setText(shop.getDescription());
        shopRetailer.setText(shop.getBrand());
        shopBrand.setText(retailer);

        AlertDialog.Builder builder;
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
            Context contextThemeWrapper = new ContextThemeWrapper(getActivity(), R.style.DialogTheme);
            builder = new AlertDialog.Builder(contextThemeWrapper);
        } else {
            builder = new AlertDialog.Builder(getActivity());
        }

        builder.setTitle(getString(R.string.check_in_dialog_absolute_title));
        builder.setView(view);

        builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onCheckInDialogListener.onDialogPositiveButtonClick();
            }
        });

        builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                onCheckInDialogListener.onDialogNegativeButtonClick();
                // Cancelling after the callback ends the dialog through the cancel path as well as
                // the button's normal dismissal.
                getDialog().cancel();
            }
        });

        AlertDialog dialog = builder.create();
        // Shows the dialog before returning it, so its view tree exists and the platform title
        // divider can be looked up and tinted below.
        dialog.show();

        // getIdentifier returns 0 when the platform has no "titleDivider" id. The null check then
        // skips the tint, so layouts without a divider still work.
        int resId = getResources().getIdentifier("titleDivider", "id", "android");
        View titleDivider = dialog.findViewById(resId);
        if (titleDivider != null) {
            titleDivider.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        }

        return dialog;

    }
}
