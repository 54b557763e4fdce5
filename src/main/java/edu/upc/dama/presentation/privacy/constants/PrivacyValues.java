/*
 * Shared keys for the privacy screen: the intent extra names that PrivacyNavigator writes and
 * PrivacyActivity reads, plus the language suffix codes.
 */
package edu.upc.dama.presentation.privacy.constants;

public interface PrivacyValues {

    interface Params {
        String EXTRA_FILENAME = "extra_filename";
        String EXTRA_LANG = "extra_lang";
        String EXTRA_SHOW_CLOSE_BTN = "extra_show_close";
    }

    interface Languages {

        /**
         * PrivacyActivity falls back to this when extras exist but carry no language. It equals
         * LANG_ES.
         */
        String LANG_DEF = "es";
        String LANG_ES = "es";
        String LANG_CA = "ca";
        String LANG_EN = "en";
        String LANG_PT = "pt";
        String LANG_FIL = "fil";
        String LANG_PL = "pl";

    }

}
