/*
 * Checks releasing a shop from the shop list: the server is asked to free it, the row leaves the
 * list, a shop that is checked in is checked out first, and a release the server refuses keeps the
 * row.
 */
package com.synolio.ism.workforceapp.presentation.ui.activities;

import static com.synolio.ism.workforceapp.AppRule.press;
import static com.synolio.ism.workforceapp.AppRule.row;
import static com.synolio.ism.workforceapp.AppRule.shopNames;
import static com.synolio.ism.workforceapp.MockBackend.shop;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.view.View;

import com.synolio.ism.workforceapp.AppRule;
import com.synolio.ism.workforceapp.AppTestSupport;
import com.synolio.ism.workforceapp.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 12: releasing a shop assigned to the user directly. */
@RunWith(RobolectricTestRunner.class)
public class ReleaseShopTest {

    @Rule
    public final AppRule rule = new AppRule();

    @Before
    public void setUp() {
        // Shop 101 has 0 as its last value and shop 102 has 1; only the first row shows the
        // release icon, which release asserts.
        rule.backend.answer("/orders/shops", 200,
                "[" + shop(101, "Shop 101", 41.396, 2.161, 12, 0) + "," + shop(102, "Shop 102", 41.402, 2.156, 12, 1) + "]");
    }

    /** Taps the release icon of the first row, as the server stops assigning the shop's work orders. */
    private void release(ShopActivity shops) {
        // After the release, the work order list is served empty, so the reloaded list no longer
        // holds any work orders for the released shop.
        rule.backend.answer("/orders/workorders", 200, "[]");
        View first = row(shops, R.id.shop_item_list, 0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.shop_liberate_user).getVisibility());
        assertEquals(View.GONE, row(shops, R.id.shop_item_list, 1).findViewById(R.id.shop_liberate_user).getVisibility());
        first.findViewById(R.id.shop_liberate_user).performClick();
        AppTestSupport.drain();
    }

    @Test
    public void aReleasedShopIsFreedOnTheServerAndLeavesTheList() {
        ShopActivity shops = rule.shops();
        release(shops);
        press(DialogInterface.BUTTON_POSITIVE);

        assertEquals(asList("Shop 102"), shopNames(shops));
        // The body names user 1, period 12 and shop 101; the period and shop are the ones served
        // in setUp for the first row.
        assertEquals("{\"userid\":1,\"periodid\":12,\"shopid\":101}",
                rule.backend.requests("/orders/shops/free").get(0).getBody().readUtf8());
    }

    @Test
    public void releasingTheShopCheckedInAtChecksOutFirst() {
        ShopActivity shops = rule.shops();
        rule.checkInAt(shops, 0);

        release(shops);
        press(DialogInterface.BUTTON_POSITIVE);
        // The first confirmation checks out of the shop, which records two executions for shop
        // 101; the second confirmation then completes the release.
        assertEquals(asList("101:001", "101:002"), AppTestSupport.executions());
        press(DialogInterface.BUTTON_POSITIVE);

        assertEquals(asList("Shop 102"), shopNames(shops));
    }

    @Test
    public void aReleaseTheServerRefusesKeepsTheShop() {
        ShopActivity shops = rule.shops();
        rule.backend.answer("/orders/shops/free", 500, "{}");
        release(shops);
        press(DialogInterface.BUTTON_POSITIVE);

        // The free request was sent once and answered with 500, so both shops stay listed.
        assertEquals(1, rule.backend.requests("/orders/shops/free").size());
        assertEquals(asList("Shop 101", "Shop 102"), shopNames(shops));
    }
}
