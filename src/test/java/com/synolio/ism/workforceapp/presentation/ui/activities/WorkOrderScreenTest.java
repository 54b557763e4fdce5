/*
 * Drives the work-order screen of the first shop in the rule's default data: its item list, the
 * work orders of a tapped item, the creativities of a tapped work order, and the toolbar reload
 * that fetches /orders/workorders again. rule.shops opens the shop list and openShop opens one of
 * its rows; tests that change the backend answer do so after opening, so only the reload sees the
 * new answer.
 */
package com.synolio.ism.workforceapp.presentation.ui.activities;

import static com.synolio.ism.workforceapp.AppRule.press;
import static com.synolio.ism.workforceapp.AppRule.row;
import static com.synolio.ism.workforceapp.AppRule.shopNames;
import static com.synolio.ism.workforceapp.AppTestSupport.drain;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.synolio.ism.workforceapp.AppRule;
import com.synolio.ism.workforceapp.MockBackend;
import com.synolio.ism.workforceapp.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 10: a shop's items, their work orders and creativities, and reloading them from the server. */
@RunWith(RobolectricTestRunner.class)
public class WorkOrderScreenTest {

    @Rule
    public final AppRule rule = new AppRule();

    /**
     * Throws if the id names no TextView inside the given view.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void aShopShowsItsItemsThenTheirWorkOrdersThenTheirCreativities() {
        WorkOrderActivity screen = rule.openShop(rule.shops(), 0);
        assertEquals("Sol Diagonal", text(screen.getWindow().getDecorView(), R.id.workorder_header_title));

        View item = row(screen, R.id.item_list, 0);
        assertEquals("Poster", text(item, R.id.item_name));
        item.findViewById(R.id.item_layout).performClick();
        // Draining after each tap lets the list be refilled before its first row is read.
        drain();
        View order = row(screen, R.id.workorder_item_list, 0);
        assertEquals("Fresh Drinks", text(order, R.id.workorder_advertiser));
        assertEquals("Lemonade", text(order, R.id.workorder_product));
        order.findViewById(R.id.workorder_item_layout).performClick();
        drain();

        // The same list now holds the creativities of the tapped work order.
        assertEquals("Poster", text(row(screen, R.id.workorder_item_list, 0), R.id.workorder_creativity_name));
    }

    @Test
    public void theMenuReloadsTheShopsWorkOrdersFromTheServer() {
        WorkOrderActivity screen = rule.openShop(rule.shops(), 0);
        // Set after the screen is open, so the first download used the default data and only the
        // reload gets this single work order.
        rule.backend.answer("/orders/workorders", 200, "[" + MockBackend.workOrder(5003, 101, "Banner", 0, null) + "]");

        ((Toolbar) screen.findViewById(R.id.workorder_toolbar)).getMenu()
                .performIdentifierAction(R.id.item_activity_reload_workorders, 0);
        press(DialogInterface.BUTTON_POSITIVE);

        assertEquals("Banner", text(row(screen, R.id.item_list, 0), R.id.item_name));
        // One item, so the reload replaced the list rather than adding to it.
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.item_list)).getAdapter().getItemCount());
        // Index 1 is the reload, after the request made while the shops were opened; its body
        // names shop 101, the one opened.
        assertTrue(rule.backend.requests("/orders/workorders").get(1).getBody().readUtf8().contains("\"shopids\":[101]"));
    }

    @Test
    public void aReloadWithoutWorkOrdersDropsTheShopAndGoesBackToTheList() {
        ShopActivity shops = rule.shops();
        WorkOrderActivity screen = rule.openShop(shops, 0);
        rule.backend.answer("/orders/workorders", 200, "[]");

        ((Toolbar) screen.findViewById(R.id.workorder_toolbar)).getMenu()
                .performIdentifierAction(R.id.item_activity_reload_workorders, 0);
        press(DialogInterface.BUTTON_POSITIVE);

        assertEquals(ShopActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // An empty answer removes the opened shop, leaving only the other one in the list.
        assertEquals(asList("Sol Gracia"), shopNames(shops));
    }
}
