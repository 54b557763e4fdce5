/*
 * Checks the privacy link in the shop list's footer. The privacy screen it starts loads the policy
 * page in the device language, and an unsupported language falls back to English. Each test
 * changes the default locale, and tearDown puts it back.
 */
package com.synolio.ism.workforceapp.presentation.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.synolio.ism.workforceapp.AppRule;
import com.synolio.ism.workforceapp.R;

import edu.upc.dama.presentation.privacy.constants.PrivacyValues;
import edu.upc.dama.presentation.privacy.view.PrivacyActivity;

import java.util.Locale;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrivacyLinkTest {

    /**
     * Captured when the test object is built, so that tearDown can restore the default locale for
     * later tests.
     */
    private final Locale deviceLocale = Locale.getDefault();

    @Rule
    public final AppRule rule = new AppRule();

    @After
    public void tearDown() {
        Locale.setDefault(deviceLocale);
    }

    private Intent tapPrivacyLink(Locale device) {
        // The locale is set before the shop list opens, because the language that the link passes
        // on is read from it.
        Locale.setDefault(device);
        ShopActivity shops = rule.shops();
        shops.findViewById(R.id.footerLbPriv).performClick();
        return shadowOf(shops).getNextStartedActivity();
    }

    @Test
    public void theDrawerLinkShowsThePolicyInTheDeviceLanguage() {
        Intent privacy = tapPrivacyLink(new Locale("es", "ES"));

        PrivacyActivity activity = rule.start(PrivacyActivity.class, privacy);
        WebView viewer = activity.findViewById(edu.upc.dama.presentation.R.id.privacyViewer);
        // For a Spanish device the viewer loads the Spanish policy asset.
        assertEquals("file:///android_asset/ism.privacy_policy_es.html", shadowOf(viewer).getLastLoadedUrl());
    }

    @Test
    public void anUnsupportedDeviceLanguageFallsBackToEnglish() {
        assertEquals("en", tapPrivacyLink(Locale.FRANCE).getStringExtra(PrivacyValues.Params.EXTRA_LANG));
    }
}
