/*
 * Opens the privacy policy in PrivacyActivity and checks which asset HTML page the web view loads
 * and which views are shown. When launched through PrivacyNavigator with Portuguese and the flag
 * set, it loads the _pt page and shows the close button. When started with only the file name, it
 * loads the _es page and hides that button.
 */
package edu.upc.dama.presentation.privacy.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.synolio.ism.workforceapp.AppRule;

import edu.upc.dama.presentation.R;
import edu.upc.dama.presentation.privacy.constants.PrivacyValues;
import edu.upc.dama.presentation.privacy.navigation.PrivacyNavigator;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {

    /**
     * Base name of the asset pages; a language code and .html are appended to it, as
     * ism.privacy_policy_pt.html shows.
     */
    private static final String PAGE = "ism.privacy_policy";

    private final Application app = RuntimeEnvironment.getApplication();

    @Rule
    public final AppRule rule = new AppRule();

    @Test
    public void showsThePageOfTheGivenLanguage() throws Exception {
        // The navigator launches from a calling activity; rule.next then picks up the
        // PrivacyActivity it started.
        Activity caller = rule.start(Activity.class, null);
        PrivacyNavigator.launchPrivacyPolicy(caller, PAGE, PrivacyValues.Languages.LANG_PT, true);
        PrivacyActivity activity = rule.next(PrivacyActivity.class);

        WebView viewer = activity.findViewById(R.id.privacyViewer);
        assertEquals("file:///android_asset/ism.privacy_policy_pt.html", shadowOf(viewer).getLastLoadedUrl());
        assertEquals(View.VISIBLE, viewer.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.privacyErrorMsg).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.privacyCloseBtn).getVisibility());

        // Every language the library knows has its page.
        for (String lang : new String[]{"es", "ca", "en", "pt", "fil", "pl"}) {
            // Opening each page is the check: a missing asset makes open throw and fails the test.
            app.getAssets().open(PAGE + "_" + lang + ".html").close();
        }
    }

    @Test
    public void withoutALanguageFallsBackToSpanishAndHidesClose() {
        Intent intent = new Intent(app, PrivacyActivity.class)
                .putExtra(PrivacyValues.Params.EXTRA_FILENAME, PAGE);
        // Only the file name is passed, with no language and no close flag.
        PrivacyActivity activity = rule.start(PrivacyActivity.class, intent);

        WebView viewer = activity.findViewById(R.id.privacyViewer);
        assertEquals("file:///android_asset/ism.privacy_policy_es.html", shadowOf(viewer).getLastLoadedUrl());
        assertEquals(View.GONE, activity.findViewById(R.id.privacyCloseBtn).getVisibility());
    }
}
