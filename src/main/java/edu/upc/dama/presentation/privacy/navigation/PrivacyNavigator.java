/*
 * Starts PrivacyActivity, packing the file name, language suffix and close-button flag into the
 * intent extras under the PrivacyValues keys.
 */
package edu.upc.dama.presentation.privacy.navigation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import edu.upc.dama.presentation.privacy.constants.PrivacyValues;
import edu.upc.dama.presentation.privacy.view.PrivacyActivity;

public abstract class PrivacyNavigator {

    public static void launchPrivacyPolicy(Context context, String filename, String suffix, boolean showClose) {

        Intent intent   = new Intent(context, PrivacyActivity.class);
        Bundle extras   = new Bundle();
        extras.putString(PrivacyValues.Params.EXTRA_FILENAME, filename);
        extras.putString(PrivacyValues.Params.EXTRA_LANG, suffix);
        extras.putBoolean(PrivacyValues.Params.EXTRA_SHOW_CLOSE_BTN, showClose);
        intent.putExtras(extras);
        // Starts the activity directly from the given context. A context that is not an activity
        // would need FLAG_ACTIVITY_NEW_TASK, which is not set here.
        context.startActivity(intent);

    }

    /**
     * Shortcut that hides the close button, leaving back navigation as the only way out.
     */
    public static void launchPrivacyPolicy(Context context, String filename, String suffix) {
        launchPrivacyPolicy(context, filename, suffix, false);
    }

}
