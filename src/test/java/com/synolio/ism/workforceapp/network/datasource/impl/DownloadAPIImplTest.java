/*
 * Drives each download API implementation against the mock back end and checks three things: what
 * the callback receives, the recorded request (path, Authorization header, JSON body), and the
 * code a failing status becomes. Values asserted without a preceding answer come from the back
 * end's default answers. A status set with backend.answer holds for later calls on that path until
 * replaced. In the tests here a 401 gives 1200100 for several APIs, while a 500 gives a code of
 * its own per API, or for shops the bare status.
 */
package com.synolio.ism.workforceapp.network.datasource.impl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.synolio.ism.workforceapp.MockBackend;
import com.synolio.ism.workforceapp.storage.model.ActivityDataStore;
import com.synolio.ism.workforceapp.storage.model.DocumentDataStore;
import com.synolio.ism.workforceapp.storage.model.IssueTypeDataStore;
import com.synolio.ism.workforceapp.storage.model.PeriodDataStore;
import com.synolio.ism.workforceapp.storage.model.RetailerDataStore;
import com.synolio.ism.workforceapp.storage.model.ShopDataStore;
import com.synolio.ism.workforceapp.storage.model.WorkOrderDataStore;
import com.synolio.ism.workforceapp.storage.model.WorkOrderTypeDataStore;

import org.junit.Test;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/** The download calls: what they ask for, what they hand back, and the codes of their failures. */
public class DownloadAPIImplTest extends APICallTest {

    private static final String TOKEN = MockBackend.TOKEN;
    /**
     * One-element list with the back end's period id, which the expected shop body shows as 12.
     */
    private static final List<Long> PERIODS = Collections.singletonList(MockBackend.PERIOD_ID);

    @Test
    public void referenceListsWithTheUserTokenOrTheAppCredential() {
        // Activities are asked for with the token as a Bearer header and the user id as the JSON
        // body {"id":1}.
        new ActivityAPIImpl(TOKEN).getActivitiesList(1, this);
        assertEquals("POS", this.<ActivityDataStore>list().get(0).getCode());
        assertEquals("Bearer " + TOKEN, sent("/orders/activities").getHeader("Authorization"));
        assertEquals("{\"id\":1}", body("/orders/activities"));

        // With a null token the issue-type call carries Basic authorization instead of Bearer, and
        // its recorded path has /bah in front of /orders.
        new IssueTypeAPIImpl(null).getAllIssueType(clear(), 1);
        assertEquals("SOP", this.<IssueTypeDataStore>list().get(1).getType());
        assertEquals("/bah/orders/issuetypes", sent("/orders/issuetypes").getPath());
        assertTrue(sent("/orders/issuetypes").getHeader("Authorization").startsWith("Basic "));

        new RetailerAPIImpl(TOKEN).getAllRetailer(clear(), 1);
        assertEquals("Sol", this.<RetailerDataStore>list().get(0).getDescription());
        new WorkOrderTypeAPIImpl(TOKEN).getAllWorkOrderTypes(clear(), 1);
        assertEquals("Installation", this.<WorkOrderTypeDataStore>list().get(0).getDescription());
    }

    @Test
    public void periodsShopsAndWorkOrders() {
        new PeriodAPIImpl(TOKEN).getAllPeriod(this, 1);
        PeriodDataStore period = this.<PeriodDataStore>list().get(0);
        assertEquals(Long.valueOf(MockBackend.PERIOD_ID), period.getId());
        long now = System.currentTimeMillis();
        // Only checks that the default period spans the current moment, not fixed dates, so it
        // holds whenever the test runs.
        assertTrue(period.getStartDateInMillis() < now && now < period.getEndDateInMillis());

        // an empty list of shops already held is sent as none
        new ShopAPIImpl(TOKEN).getAllShopByPeriod(clear(), 1, PERIODS, 41.39, 2.16, Collections.<Long>emptyList());
        List<ShopDataStore> shops = list();
        assertEquals(Long.valueOf(101), shops.get(0).getId());
        // A shop lists the period ids it belongs to. getLevels is then looked up with the period
        // id cast to int: 12 gives level 1.
        assertArrayEquals(new long[]{MockBackend.PERIOD_ID}, shops.get(0).getPeriodIds());
        assertEquals(Integer.valueOf(1), shops.get(0).getLevels().get((int) MockBackend.PERIOD_ID));
        // Latitude and longitude follow the user id and the period array exactly as passed: 41.39
        // and 2.16.
        assertEquals("{\"userid\":1,\"periodid\":[12],\"latitude\":41.39,\"longitude\":2.16}",
                body("/orders/shops"));

        // Two shop ids are sent. The second work order returned belongs to shop 102, so results
        // cover every shop asked for, not just the first.
        new WorkOrderAPIImpl(TOKEN).getAllWorkOrdersByPeriodsAndShops(clear(), 1, PERIODS, Arrays.asList(101L, 102L));
        WorkOrderDataStore workOrder = this.<WorkOrderDataStore>list().get(1);
        assertEquals(Long.valueOf(5002), workOrder.getId());
        assertEquals(Long.valueOf(102), workOrder.getShopId());
        assertEquals("POS", workOrder.getActivityCode());
    }

    @Test
    public void periodTimesAreReadOnTheTwentyFourHourClock() {
        // Replaces the periods answer with a start of 12:30. HOUR_OF_DAY must read 12, which holds
        // only if the time is read on the 24-hour clock.
        backend.answer("/orders/periods", 200, "[{\"ID\":12,\"Description\":\"Afternoon\",\"Country\":\"ES\","
                + "\"StartDate\":\"2026-03-01T12:30:00\",\"EndDate\":\"2026-03-31T23:59:59\"}]");
        new PeriodAPIImpl(TOKEN).getAllPeriod(this, 1);
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(this.<PeriodDataStore>list().get(0).getStartDateInMillis());
        assertEquals(12, start.get(Calendar.HOUR_OF_DAY));
    }

    @Test
    public void documentListAndFile() {
        DocumentAPIImpl api = new DocumentAPIImpl(TOKEN);
        api.getDocumentList(1, MockBackend.PERIOD_ID, this);
        DocumentDataStore document = this.<DocumentDataStore>list().get(0);
        assertEquals("field-guide.pdf", document.getUrl());
        assertEquals(1024, document.getSize());

        // The file is requested by the name from the listing, and the callback gets the back end's
        // string unchanged.
        api.getDocument(document.getUrl(), clear());
        assertEquals("JVBERi0xLjQK", result);
        assertEquals("{\"name\":\"field-guide.pdf\"}", body("/media/documents/file"));

        // A 401 on the file gives 1200100, the same code other APIs here report for a 401.
        backend.answer("/media/documents/file", 401, "{}");
        api.getDocument(document.getUrl(), clear());
        assertEquals(Integer.valueOf(1200100), error);
    }

    @Test
    public void expiredSessionAndOtherFailuresOfADownload() {
        backend.answer("/orders/periods", 401, "{\"code\":401}");
        new PeriodAPIImpl(TOKEN).getAllPeriod(this, 1);
        // A 401 on periods gives 1200100 and no result, while a 500 below gives 100100, so the two
        // failures stay apart.
        assertEquals(Integer.valueOf(1200100), error);
        assertNull(result);

        backend.answer("/orders/periods", 500, "{\"code\":500}");
        new PeriodAPIImpl(TOKEN).getAllPeriod(clear(), 1);
        assertEquals(Integer.valueOf(100100), error);
    }

    @Test
    public void shopFailuresAndRelease() {
        // the login's download asks with no shop ids at all
        backend.answer("/orders/shops", 500, "{\"code\":500}");
        // With null position and shop ids, a 500 reaches the callback as the bare status 500, not
        // a mapped code.
        new ShopAPIImpl(TOKEN).getAllShopByPeriod(this, 1, PERIODS, null, null, null);
        assertEquals(Integer.valueOf(500), error);

        // Freeing a shop posts user, period and shop ids as single values. Success has no payload,
        // so result becomes true.
        new ShopAPIImpl(TOKEN).liberateShop(clear(), 101, MockBackend.PERIOD_ID, 1);
        assertEquals(true, result);
        assertEquals("{\"userid\":1,\"periodid\":12,\"shopid\":101}", body("/orders/shops/free"));

        backend.answer("/orders/shops/free", 401, "{}");
        new ShopAPIImpl(TOKEN).liberateShop(clear(), 101, MockBackend.PERIOD_ID, 1);
        assertEquals(Integer.valueOf(1200100), error);
    }

    @Test
    public void workOrderTypeFailures() {
        backend.answer("/orders/workordertypes", 401, "{}");
        new WorkOrderTypeAPIImpl(TOKEN).getAllWorkOrderTypes(this, 1);
        // For work-order types a 401 gives 1200100 and a 500 gives 1080100.
        assertEquals(Integer.valueOf(1200100), error);

        backend.answer("/orders/workordertypes", 500, "{}");
        new WorkOrderTypeAPIImpl(TOKEN).getAllWorkOrderTypes(clear(), 1);
        assertEquals(Integer.valueOf(1080100), error);
    }
}
