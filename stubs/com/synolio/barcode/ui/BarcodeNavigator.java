// Stand-in for the maker's barcode library: starts the reader screen for a result.
package com.synolio.barcode.ui;

import android.app.Activity;
import android.content.Intent;

public final class BarcodeNavigator {

    private BarcodeNavigator() {
    }

    /**
     * The result arrives in the activity's onActivityResult under requestCode.
     */
    public static void launchBarcodeReader(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, BarcodeReaderActivity.class), requestCode);
    }
}
