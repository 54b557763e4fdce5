/*
 * Checks the shop-list and work-order-item presenters against rows inserted straight into the app
 * database. Each test seeds data with shops() or workOrder(), builds a presenter on the shared
 * thread executor and main thread, asks for one page, and calls AppTestSupport.drain() before
 * reading the result. Results reach the shared Screen through callbacks rather than as return
 * values, and Screen keeps only the latest list, so each assertion sees the page from the call
 * just before it. Paging is by offset and page size, so offsets 0, 2 and 4 with size 2 walk
 * through three rows and then past them.
 */
package com.synolio.ism.workforceapp.presentation.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.synolio.ism.workforceapp.AppTestSupport;
import com.synolio.ism.workforceapp.domain.executor.impl.ThreadExecutor;
import com.synolio.ism.workforceapp.presentation.model.ShopView;
import com.synolio.ism.workforceapp.presentation.presenter.impl.GetShopListPresenterImpl;
import com.synolio.ism.workforceapp.presentation.presenter.impl.GetWorkOrderItemsPresenterImpl;
import com.synolio.ism.workforceapp.storage.model.IssueDataStore;
import com.synolio.ism.workforceapp.storage.model.IssueShopDataStore;
import com.synolio.ism.workforceapp.storage.model.RetailerDataStore;
import com.synolio.ism.workforceapp.storage.model.ShopDataStore;
import com.synolio.ism.workforceapp.storage.model.ShopPeriodDataStore;
import com.synolio.ism.workforceapp.storage.model.ShopUserDataStore;
import com.synolio.ism.workforceapp.storage.model.WorkOrderDataStore;
import com.synolio.ism.workforceapp.storage.model.WorkOrderUserDataStore;
import com.synolio.ism.workforceapp.storage.repository.ShopRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.WorkOrderRepositoryImpl;
import com.synolio.ism.workforceapp.threading.MainThreadImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The shop list of a period and the item list of a shop, as ShopActivity and ItemListFragment page them. */
@RunWith(RobolectricTestRunner.class)
public class ShopPresentersTest {

    /**
     * One Screen serves both presenters; each callback replaces its list, so it never holds more
     * than the last delivered page.
     */
    private final Screen screen = new Screen();

    @Test
    public void shopPageOfThePeriodIsSortedByDistanceWithItsIssueCounts() {
        shops();
        GetShopListPresenter presenter = shopListPresenter();

        // User 1, period 12, no filter, offset 0, two rows, standing exactly at shop 102: 102 is
        // at distance zero, 101 in Barcelona comes next, and 103 in Madrid would be third; 104
        // (user 2) and 105 (period 11) never qualify.
        presenter.loadShopListByPeriod(1, Collections.singletonList(12L), null, 0, 2, 41.402, 2.156);
        AppTestSupport.drain();
        assertEquals(Arrays.asList(102L, 101L), ids(screen.shops));
        ShopView gracia = screen.shops.get(0);
        ShopView diagonal = screen.shops.get(1);
        // Shop 102 was stored with level 0 and counts as direct; 101, stored with level 1, does
        // not.
        assertEquals(Integer.valueOf(0), gracia.getIssueCount());
        assertTrue(gracia.isDirectAssigned());
        // Shop 101 has two issues in period 12; its third issue, in period 11, is not counted.
        assertEquals(Integer.valueOf(2), diagonal.getIssueCount());
        assertFalse(diagonal.isDirectAssigned());
        // The retailer name comes from the RetailerDataStore row with id 1, which each shop
        // references through its retailer ext id "1".
        assertEquals("Sol", diagonal.getRetailer());

        // Offset 2 skips 102 and 101, leaving only 103, the third of the three matching shops.
        presenter.loadShopListByPeriod(1, Collections.singletonList(12L), null, 2, 2, 41.402, 2.156);
        AppTestSupport.drain();
        assertEquals(Collections.singletonList(103L), ids(screen.shops));

        presenter.loadShopListByPeriod(1, Collections.singletonList(12L), null, 4, 2, 41.402, 2.156);
        AppTestSupport.drain();
        // Past the last row the presenter still delivers a list, and it is empty rather than null.
        assertTrue(screen.shops.isEmpty());
    }

    @Test
    public void withoutALocationShopsComeByLevelThenProvinceAndTheFilterMatchesTheProvince() {
        shops();
        GetShopListPresenter presenter = shopListPresenter();

        // Without coordinates, the level-0 shops 102 and 103 come before 101 at level 1, and
        // within level 0 Barcelona sorts before Madrid; an empty filter keeps every shop.
        presenter.loadShopListByPeriod(1, Collections.singletonList(12L), "", 0, 10, null, null);
        AppTestSupport.drain();
        assertEquals(Arrays.asList(102L, 103L, 101L), ids(screen.shops));

        // The lowercase filter "madrid" matches the stored province "Madrid", so the match ignores
        // case.
        presenter.loadShopListByPeriod(1, Collections.singletonList(12L), "madrid", 0, 10, null, null);
        AppTestSupport.drain();
        assertEquals(Collections.singletonList(103L), ids(screen.shops));
    }

    @Test
    public void itemsOfTheShopAreDistinctSortedAndPaged() {
        // Only 5001 to 5004 belong to user 1, period 12 and shop 101; 5005 is another shop, 5006
        // another user, 5007 another period, and 5001 and 5002 share one item.
        workOrder(5001, "Poster", 12, 101, 1);
        workOrder(5002, "Poster", 12, 101, 1);
        workOrder(5003, "Leaflet", 12, 101, 1);
        workOrder(5004, "Banner", 12, 101, 1);
        workOrder(5005, "Sticker", 12, 102, 1);
        workOrder(5006, "Flag", 12, 101, 2);
        workOrder(5007, "Menu", 11, 101, 1);
        GetWorkOrderItemsPresenter presenter = new GetWorkOrderItemsPresenterImpl(ThreadExecutor.getInstance(),
                MainThreadImpl.getInstance(), screen, new WorkOrderRepositoryImpl());

        // Arguments are user, period, shop, offset and page size; after sorting, the distinct
        // items are Banner, Leaflet, Poster.
        presenter.getWorkOrderItems(1, 12, 101, 0, 2);
        AppTestSupport.drain();
        assertEquals(Arrays.asList("Banner", "Leaflet"), screen.items);

        // Offset 2 yields Poster alone, so the duplicate Poster is dropped before paging;
        // otherwise this page would hold Poster twice.
        presenter.getWorkOrderItems(1, 12, 101, 2, 2);
        AppTestSupport.drain();
        assertEquals(Collections.singletonList("Poster"), screen.items);
    }

    /**
     * Fresh repositories per presenter; they read whatever rows the test inserted before the load
     * call.
     */
    private GetShopListPresenter shopListPresenter() {
        return new GetShopListPresenterImpl(ThreadExecutor.getInstance(), MainThreadImpl.getInstance(), screen,
                new ShopRepositoryImpl(), new WorkOrderRepositoryImpl());
    }

    // User 1's shops of period 12 (101-103), another user's (104) and another period's (105); issues of 101.
    private static void shops() {
        // Every seeded shop points at this one retailer, so its description is the retailer name
        // each ShopView reports.
        RetailerDataStore retailer = new RetailerDataStore();
        retailer.setId(1L);
        retailer.setCountryId("ES");
        retailer.setDescription("Sol");
        retailer.insert();
        // Arguments are id, name, province, latitude, longitude, period, level and user.
        shop(101, "Sol Diagonal", "Barcelona", 41.396, 2.161, 12, 1, 1);
        shop(102, "Sol Gracia", "Barcelona", 41.402, 2.156, 12, 0, 1);
        shop(103, "Sol Castellana", "Madrid", 40.437, -3.690, 12, 0, 1);
        shop(104, "Sol Sants", "Barcelona", 41.379, 2.140, 12, 0, 2);
        shop(105, "Sol Born", "Barcelona", 41.385, 2.183, 11, 0, 1);
        // Two issues of shop 101 fall in period 12 and one in period 11, giving the period-12
        // count of 2.
        issue(101, 12);
        issue(101, 12);
        issue(101, 11);
    }

    // As ShopRepositoryImpl.insertList stores a downloaded shop.
    private static void shop(long id, String name, String province, double lat, double lon, long period, long level, long user) {
        // Each shop needs a period row carrying its level and a user row; without them the period
        // and user queries would not find it.
        ShopDataStore shop = new ShopDataStore();
        shop.setId(id);
        shop.setRetailerExtId("1");
        shop.setCountry("ES");
        shop.setDescription(name);
        shop.setProvince(province);
        shop.setLatitude(lat);
        shop.setLongitude(lon);
        shop.insert();
        new ShopPeriodDataStore(period, id, level).insert();
        new ShopUserDataStore(id, user).insert();
    }

    private static void issue(long shopId, long periodId) {
        // The link row is built after insert() so it can use the id the stored issue now has.
        IssueDataStore issue = new IssueDataStore();
        issue.setUserId(1);
        issue.setPeriodId(periodId);
        issue.setQuantity(1);
        issue.insert();
        new IssueShopDataStore(issue.getId(), shopId).insert();
    }

    // As WorkOrderRepositoryImpl.insertList stores a downloaded work order.
    private static void workOrder(long id, String item, long periodId, long shopId, long userId) {
        WorkOrderDataStore workOrder = new WorkOrderDataStore();
        workOrder.setId(id);
        workOrder.setItem(item);
        workOrder.setPeriodId(periodId);
        workOrder.setShopId(shopId);
        workOrder.insert();
        new WorkOrderUserDataStore(id, userId, true).insert();
    }

    /**
     * Keeps the presenter's order, so list equality checks the sort as well as the membership.
     */
    private static List<Long> ids(List<ShopView> shops) {
        List<Long> ids = new ArrayList<>();
        for (ShopView shop : shops) {
            ids.add(shop.getId());
        }
        return ids;
    }

    /**
     * Progress and error callbacks do nothing, so a failed load leaves the previous list, or null,
     * in place.
     */
    private static class Screen implements GetShopListPresenter.View, GetWorkOrderItemsPresenter.View {
        List<ShopView> shops;
        List<String> items;

        @Override
        public void onShopListLoaded(List<ShopView> shopList) {
            shops = shopList;
        }

        @Override
        public void onItemsRetrieved(List<String> itemList) {
            items = itemList;
        }

        @Override
        public void onErrorRetrievingItems(Integer errorCode) {
        }

        @Override
        public void showProgress() {
        }

        @Override
        public void hideProgress() {
        }

        @Override
        public void showError(Integer errCode) {
        }
    }
}
