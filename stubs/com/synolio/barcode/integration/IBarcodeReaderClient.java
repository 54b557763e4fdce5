// Stand-in for the maker's barcode library: what a screen that asks for a scan implements.
package com.synolio.barcode.integration;

import android.content.Intent;

public interface IBarcodeReaderClient {

    void launchBarcodeReader();

    int getBarcodeRequestCode();

    /**
     * Receives the reader's result: code 0 with the text under
     * BarcodeConstants.RESULT_VALUE, or another code when nothing was read.
     */
    void processBarcodeResult(int resultCode, Intent data);
}
