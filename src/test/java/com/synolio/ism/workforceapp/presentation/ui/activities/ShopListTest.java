/*
 * Exercises the shop list screen against the mock back end. It covers the reference data, shops,
 * work orders and creativity images downloaded at start; a failed download repeated at the next
 * start; shops ordered by distance; paging; search; choosing another period; reloading after a
 * move; downloading more shops; and an expired session. Location is faked either by storing a last
 * known fix before the list opens or by moveTo, which pushes a fix through the platform location
 * manager. Rows are read through shopNames and row, and dialogs are confirmed with press.
 */
package com.synolio.ism.workforceapp.presentation.ui.activities;

import static com.synolio.ism.workforceapp.AppRule.press;
import static com.synolio.ism.workforceapp.AppRule.row;
import static com.synolio.ism.workforceapp.AppRule.shopNames;
import static com.synolio.ism.workforceapp.AppTestSupport.drain;
import static com.synolio.ism.workforceapp.AppTestSupport.fix;
import static com.synolio.ism.workforceapp.MockBackend.day;
import static com.synolio.ism.workforceapp.MockBackend.shop;
import static com.synolio.ism.workforceapp.MockBackend.workOrder;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.location.LocationManager;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.synolio.ism.workforceapp.AppRule;
import com.synolio.ism.workforceapp.AppTestSupport;
import com.synolio.ism.workforceapp.MockBackend;
import com.synolio.ism.workforceapp.R;
import com.synolio.ism.workforceapp.domain.model.Issue;
import com.synolio.ism.workforceapp.domain.model.IssueType;
import com.synolio.ism.workforceapp.presentation.model.PeriodView;
import com.synolio.ism.workforceapp.presentation.ui.fragments.DatePickerDialogFragment;
import com.synolio.ism.workforceapp.storage.model.ActivityDataStore;
import com.synolio.ism.workforceapp.storage.model.IssueTypeDataStore;
import com.synolio.ism.workforceapp.storage.model.MediaUrlsDataStore;
import com.synolio.ism.workforceapp.storage.model.PeriodDataStore;
import com.synolio.ism.workforceapp.storage.model.RetailerDataStore;
import com.synolio.ism.workforceapp.storage.model.ShopDataStore;
import com.synolio.ism.workforceapp.storage.model.WorkOrderDataStore;
import com.synolio.ism.workforceapp.storage.model.WorkOrderTypeDataStore;
import com.synolio.ism.workforceapp.storage.repository.IssueRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.IssueShopRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.LocationRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.SharedPreferencesHelper;

import java.io.File;
import java.time.Duration;
import java.util.HashSet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/** Jobs 6 to 9: reference data download, the shop list, search, periods, moving, more shops. */
@RunWith(RobolectricTestRunner.class)
public class ShopListTest {

    @Rule
    public final AppRule rule = new AppRule();

    /** A GPS fix as the platform delivers it, ten minutes after the previous one. */
    private static void moveTo(double lat, double lon) {
        // The clock moves first, so each new fix is stamped later than the last one; the drain
        // then lets the list react to the fix.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(10));
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .simulateLocation(fix(lat, lon));
        drain();
    }

    @Test
    public void loginDownloadsReferenceDataShopsWorkOrdersAndCreativityImages() {
        // The image URL points at the local mock server, so the creativity download gets the
        // served PNG body.
        String image = "http://localhost:" + AppTestSupport.PORT + "/Creativity/poster.png";
        rule.backend.answer("/orders/workorders", 200, "[" + workOrder(5001, 101, "Poster", 0, image) + "]")
                .answer("/Creativity/poster.png", 200, "PNG");
        rule.shops();

        // Two issue types and two shops come from the mock back end's default answers, plus one
        // row in each of the other reference tables and the one work order served above.
        assertEquals(1, SQLite.selectCountOf().from(ActivityDataStore.class).count());
        assertEquals(2, SQLite.selectCountOf().from(IssueTypeDataStore.class).count());
        assertEquals(1, SQLite.selectCountOf().from(RetailerDataStore.class).count());
        assertEquals(1, SQLite.selectCountOf().from(WorkOrderTypeDataStore.class).count());
        assertEquals(1, SQLite.selectCountOf().from(PeriodDataStore.class).count());
        assertEquals(2, SQLite.selectCountOf().from(ShopDataStore.class).count());
        assertEquals(1, SQLite.selectCountOf().from(WorkOrderDataStore.class).count());
        MediaUrlsDataStore media = SQLite.select().from(MediaUrlsDataStore.class).querySingle();
        assertEquals(image, media.getUrl());
        // The media row's path is a URI to a stored file, which is not empty because the download
        // wrote the served body into it.
        assertTrue(new File(Uri.parse(media.getPath()).getPath()).length() > 0);
        // Reference requests carry the session token as a bearer header.
        assertEquals("Bearer " + MockBackend.TOKEN, rule.backend.requests("/orders/shops").get(0).getHeader("Authorization"));
    }

    @Test
    public void aFailedDownloadIsRepeatedAtTheNextStartAndAFinishedOneIsNot() {
        // With the shop download failing, the list comes up empty and the downloaded-correct flag
        // is stored as false.
        rule.backend.answer("/orders/shops", 500, "{}");
        assertTrue(shopNames(rule.shops()).isEmpty());
        SharedPreferencesHelper preferences = new SharedPreferencesHelper(RuntimeEnvironment.getApplication());
        // The flag must be present and false, not merely missing.
        assertTrue(preferences.containsField(SharedPreferencesHelper.DOWNLOADED_CORRECT));
        assertEquals(false, preferences.retrieveField(SharedPreferencesHelper.DOWNLOADED_CORRECT, Boolean.class));

        rule.backend.answer("/orders/shops", 200, "[" + shop(103, "Shop 103", 41.4, 2.2, 12, 1) + "]");
        // The next start sees the false flag and downloads again, this time listing the newly
        // served shop 103.
        assertEquals(asList("Shop 103"), shopNames(rule.start(ShopActivity.class, null)));
        // A third start, after a successful download, makes no further shop request, so exactly
        // two are recorded.
        rule.start(ShopActivity.class, null);
        assertEquals(2, rule.backend.requests("/orders/shops").size());
    }

    @Test
    public void aFailedReferenceDownloadStillListsTheShopsAndIsRepeated() {
        // Only retailers fail: the shops are still listed, but the flag stays false so that the
        // download is repeated.
        rule.backend.answer("/orders/retailers", 500, "{}");
        assertEquals(2, shopNames(rule.shops()).size());
        assertEquals(false, new SharedPreferencesHelper(RuntimeEnvironment.getApplication())
                .retrieveField(SharedPreferencesHelper.DOWNLOADED_CORRECT, Boolean.class));
    }

    @Test
    public void shopsAreListedNearestFirstWithTheirIssueCountAndOpenInMaps() {
        // The stored fix sits at 41.402, 2.156, the point the maps route below targets for the
        // first row, so Sol Gracia is listed first.
        new LocationRepositoryImpl().insertLastKnownLocation(fix(41.402, 2.156));
        IssueType closed = new IssueType(1, "CEN", "Shop closed", "", "ES", true, false, "");
        // A CEN issue is linked to shop 102, and it turns the first row's report icon red, while
        // the second row keeps the grey one.
        long issueId = new IssueRepositoryImpl(MockBackend.TOKEN).insertIssue(new Issue(0, 1, 12, closed, "", 0, 0, 102));
        new IssueShopRepositoryImpl().insertIssueShop(issueId, 102);
        ShopActivity shops = rule.shops();

        assertEquals(asList("Sol Gracia", "Sol Diagonal"), shopNames(shops));
        View gracia = row(shops, R.id.shop_item_list, 0);
        assertEquals(View.VISIBLE, gracia.findViewById(R.id.shop_report_red).getVisibility());
        assertEquals(View.VISIBLE, row(shops, R.id.shop_item_list, 1).findViewById(R.id.shop_report_grey).getVisibility());

        // With no maps app able to handle the route, the navigator icon only shows a toast.
        gracia.findViewById(R.id.shop_navigator_icon).performClick();
        assertEquals(shops.getString(R.string.shop_cant_start_googlemaps), ShadowToast.getTextOfLatestToast());
        Intent route = new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?daddr=41.402,2.156"))
                .setPackage("com.google.android.apps.maps");
        ResolveInfo maps = new ResolveInfo();
        maps.activityInfo = new ActivityInfo();
        maps.activityInfo.packageName = "com.google.android.apps.maps";
        maps.activityInfo.name = "Maps";
        // Registering a handler for the maps package makes the route resolvable, so the maps tap
        // starts it; filterEquals compares action, data and package.
        shadowOf(shops.getPackageManager()).addResolveInfoForIntent(route, maps);
        gracia.findViewById(R.id.shop_goto_maps).performClick();
        assertTrue(route.filterEquals(shadowOf(shops).getNextStartedActivity()));
    }

    @Test
    public void shopsComeTenAtATimeAndTheNextPageFollows() {
        StringBuilder many = new StringBuilder();
        // Builds twelve shops, 110 to 121, each 0.01 degrees further north, which is more than a
        // page of ten.
        for (int i = 0; i < 12; i++) {
            many.append(i == 0 ? "[" : ",").append(shop(110 + i, "Shop " + (110 + i), 41.4 + i / 100.0, 2.2, 12, 1));
        }
        rule.backend.answer("/orders/shops", 200, many + "]");
        ShopActivity shops = rule.shops();
        // The first read and the drain let the next page load, so the set then holds twelve
        // distinct names; the set keeps a repeated row from counting twice.
        shopNames(shops);
        drain();

        assertEquals(12, new HashSet<>(shopNames(shops)).size());
    }

    @Test
    public void searchFiltersTheListAndThePeriodPickerShowsAnotherPeriod() {
        // Two periods are served: 11, which ends before today, and 12, the current one. Shop 103
        // belongs to period 11, so the list opens with only shops 101 and 102.
        rule.backend.answer("/orders/periods", 200, "[{\"ID\":11,\"Description\":\"Previous\",\"Country\":\"ES\",\"StartDate\":\"" + day(-40)
                        + "\",\"EndDate\":\"" + day(-11) + "\"},{\"ID\":12,\"Description\":\"Current\",\"Country\":\"ES\",\"StartDate\":\""
                        + day(-10) + "\",\"EndDate\":\"" + day(10) + "\"}]")
                .answer("/orders/shops", 200, "[" + shop(101, "Shop 101", 41.396, 2.161, 12, 1) + "," + shop(102, "Shop 102", 41.402, 2.156, 12, 1)
                        + "," + shop(103, "Shop 103", 41.4, 2.2, 11, 1) + "]");
        ShopActivity shops = rule.shops();
        assertEquals(asList("Shop 101", "Shop 102"), shopNames(shops));

        // The search item opens the search field in the action bar, and clicking it again further
        // down closes it.
        shadowOf(shops).clickMenuItem(R.id.shop_activity_action_search);
        EditText search = shops.getSupportActionBar().getCustomView().findViewById(R.id.shopActiviyEditSearch);
        search.setText("102");
        // The search action filters the list by the typed text, leaving only Shop 102.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        drain();
        assertEquals(asList("Shop 102"), shopNames(shops));
        shadowOf(shops).clickMenuItem(R.id.shop_activity_action_search);
        drain();

        shops.findViewById(R.id.shop_datepicker).performClick();
        drain();
        AlertDialog picker = (AlertDialog) ((DialogFragment) shops.getFragmentManager()
                .findFragmentByTag(DatePickerDialogFragment.TAG)).getDialog();
        Spinner periods = picker.findViewById(R.id.spinner);
        // Picks period 11 by its id, wherever it sits in the spinner.
        for (int i = 0; i < periods.getCount(); i++) {
            if (((PeriodView) periods.getItemAtPosition(i)).getId() == 11) {
                periods.setSelection(i);
            }
        }
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        drain();
        assertEquals(asList("Shop 103"), shopNames(shops));
        // The shown day must be characters 8 and 9 of period 11's served start date, with a
        // leading zero dropped, so "07" reads as "7".
        assertEquals(day(-40).substring(8, 10).replaceFirst("^0", ""),
                ((TextView) shops.findViewById(R.id.shop_date1).findViewById(R.id.shop_datepicker_day)).getText().toString());
    }

    @Test
    public void movingMoreThanOneKilometreReloadsTheListAroundTheNewPosition() {
        ShopActivity shops = rule.shops();
        // Each move is well over one kilometre from the previous fix, so each one reloads the
        // list; after the second move, at 41.402, 2.156, Sol Gracia is the nearest shop.
        moveTo(41.38, 2.175);
        moveTo(41.402, 2.156);

        assertEquals(asList("Sol Gracia", "Sol Diagonal"), shopNames(shops));
    }

    @Test
    public void backOnTheListAReloadFollowsOnlyAMoveOfMoreThanOneKilometre() {
        new LocationRepositoryImpl().insertLastKnownLocation(fix(41.396, 2.161));
        ShopActivity shops = rule.shops();
        // From 41.396, 2.161, Sol Diagonal is the nearest shop.
        assertEquals(asList("Sol Diagonal", "Sol Gracia"), shopNames(shops));

        rule.controllerOf(shops).pause();
        // 41.402, 2.156 is under one kilometre from the stored fix, about 0.8 km, so resuming
        // keeps the old order.
        new LocationRepositoryImpl().insertLastKnownLocation(fix(41.402, 2.156));
        rule.controllerOf(shops).resume();
        drain();
        assertEquals(asList("Sol Diagonal", "Sol Gracia"), shopNames(shops));

        rule.controllerOf(shops).pause();
        // 41.42, 2.14 is about 2 km or more away, so resuming reloads the list and Sol Gracia
        // moves to the top.
        new LocationRepositoryImpl().insertLastKnownLocation(fix(41.42, 2.14));
        rule.controllerOf(shops).resume();
        drain();
        assertEquals(asList("Sol Gracia", "Sol Diagonal"), shopNames(shops));
    }

    @Test
    public void moreShopsAreDownloadedLeavingOutTheOnesHeld() {
        ShopActivity shops = rule.shops();
        // From here on, the shop and work order answers hold only the new shop 103 and its work
        // order.
        rule.backend.answer("/orders/shops", 200, "[" + shop(103, "Shop 103", 41.5, 2.2, 12, 1) + "]")
                .answer("/orders/workorders", 200, "[" + workOrder(5003, 103, "Poster", 0, null) + "]");

        shadowOf(shops).clickMenuItem(R.id.shop_activity_download_shops);
        press(DialogInterface.BUTTON_POSITIVE);

        assertEquals(asList("Sol Diagonal", "Sol Gracia", "Shop 103"), shopNames(shops));
        // The second shop request lists the two shops already held, 101 and 102 in either order,
        // so that they are left out; the second work order request asks only about shop 103.
        assertTrue(rule.backend.requests("/orders/shops").get(1).getBody().readUtf8().matches(".*\"shopids\":\\[10[12],10[12]\\].*"));
        assertTrue(rule.backend.requests("/orders/workorders").get(1).getBody().readUtf8().contains("\"shopids\":[103]"));
    }

    @Test
    public void anExpiredSessionWhileDownloadingMoreShopsLeadsBackToLogin() {
        ShopActivity shops = rule.shops();
        // A 401 on the shop download ends the session: the login screen starts and the
        // expired-session toast shows.
        rule.backend.answer("/orders/shops", 401, "{}");

        shadowOf(shops).clickMenuItem(R.id.shop_activity_download_shops);
        press(DialogInterface.BUTTON_POSITIVE);

        assertEquals(LoginActivity.class.getName(), shadowOf(shops).getNextStartedActivity().getComponent().getClassName());
        assertEquals(shops.getString(R.string.login_token_session_expired), ShadowToast.getTextOfLatestToast());
    }
}
