// Stand-in for the maker's barcode library: the key of the decoded text in the reader's result.
package com.synolio.barcode;

public final class BarcodeConstants {

    public static final String RESULT_VALUE = "com.synolio.barcode.RESULT_VALUE";

    private BarcodeConstants() {
    }
}
