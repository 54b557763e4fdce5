/*
 * Builds a DBFlow database on the Robolectric application with three shops and their period and
 * user link rows, then checks the joins, IN subqueries and shop delete used on them. The fixture
 * is shop 10 in period 5 at level 0 for user 7, shop 11 in period 6 at level 1 for user 7, and
 * shop 12 in period 5 at level 1 for user 8; each expected count below follows from that table.
 */
package com.synolio.ism.workforceapp.storage.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.Condition;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.synolio.ism.workforceapp.domain.model.Shop;
import com.synolio.ism.workforceapp.storage.model.converter.ShopIdsModelConverter;
import com.synolio.ism.workforceapp.storage.model.converter.ShopModelConverter;
import com.synolio.ism.workforceapp.storage.model.query.ShopIdsJoinQueryModel;
import com.synolio.ism.workforceapp.storage.model.query.ShopJoinIssueQueryModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Shops with their period and user links, queried the way ShopRepositoryImpl does it. */
@RunWith(RobolectricTestRunner.class)
public class ShopDataStoreTest {

    /**
     * The user linked to shops 10 and 11; shop 12 belongs to user 8.
     */
    private static final long USER = 7;

    @Before
    public void setUp() {
        // Must run before any insert, and again for each test's new application.
        FlowManager.init(new FlowConfig.Builder(RuntimeEnvironment.getApplication()).build());
        saveShop(10L, 5L, 0, USER);
        saveShop(11L, 6L, 1, USER);
        saveShop(12L, 5L, 1, 8L);
    }

    // As ShopRepositoryImpl.insertList stores a downloaded shop.
    private static void saveShop(long id, long period, int level, long user) {
        ShopDataStore shop = new ShopDataStore();
        shop.setId(id);
        shop.setDescription("Shop " + id);
        shop.setLatitude(41.0);
        shop.setLongitude(2.0);
        shop.setPeriodIds(new long[]{period});
        // Levels are keyed by period id, so the link row below can read back the level of its
        // period.
        shop.setLevels(Collections.singletonMap((int) period, level));
        shop.insert();
        // The link rows are built from the shop's getters, so they carry exactly the stored period
        // and level.
        new ShopPeriodDataStore(shop.getPeriodIds()[0], shop.getId(),
                (long) shop.getLevels().get((int) shop.getPeriodIds()[0])).insert();
        new ShopUserDataStore(shop.getId(), user).insert();
    }

    @Test
    public void shopIsReadBackWithItsLinksThroughJoins() {
        // One issue row for shop 10, which the issue count at the end must find.
        new IssueShopDataStore(1, 10).insert();

        ShopDataStore stored = SQLite.select().from(ShopDataStore.class)
                .where(ShopDataStore_Table.id.eq(10L)).querySingle();
        // The stored shop loads its period and user links.
        assertEquals(1, stored.getPeriods().size());
        assertEquals(Long.valueOf(USER), stored.getUsers().get(0).getIdUser());

        // User 7 limits the joined rows to shops 10 and 11, and both of their periods pass the IN,
        // giving [10, 11]; shop 12 is dropped by its user 8.
        List<ShopIdsJoinQueryModel> ids = SQLite.select(ShopDataStore_Table.id.withTable())
                .from(ShopDataStore.class)
                .innerJoin(ShopUserDataStore.class).on(ShopUserDataStore_Table.idShop.withTable().eq(ShopDataStore_Table.id.withTable()))
                .innerJoin(ShopPeriodDataStore.class).on(ShopPeriodDataStore_Table.idShop.withTable().eq(ShopDataStore_Table.id.withTable()))
                .where(ShopUserDataStore_Table.idUser.withTable().eq(USER))
                .and(ShopPeriodDataStore_Table.idPeriod.withTable().in(Arrays.asList(5L, 6L)))
                .queryCustomList(ShopIdsJoinQueryModel.class);
        assertEquals(Arrays.asList(10L, 11L), ShopIdsModelConverter.convertToLongList(ids));

        // Left joins keep the shop even without issues or periods; COUNT over the issue shop id
        // gives 1 here and would give 0 with no issue row.
        Shop shop = ShopModelConverter.convertCustomToDomainModel(SQLite.select(
                ShopDataStore_Table.id.withTable(), ShopDataStore_Table.description.withTable(),
                ShopDataStore_Table.address.withTable(), ShopDataStore_Table.latitude.withTable(),
                ShopDataStore_Table.longitude.withTable(), ShopDataStore_Table.brand.withTable(),
                ShopPeriodDataStore_Table.level.withTable(),
                Method.count(IssueShopDataStore_Table.shopId.withTable()).as("issueCount"))
                .from(ShopDataStore.class)
                .leftOuterJoin(IssueShopDataStore.class).on(IssueShopDataStore_Table.shopId.eq(10L))
                .leftOuterJoin(ShopPeriodDataStore.class).on(ShopDataStore_Table.id.withTable().eq(ShopPeriodDataStore_Table.idShop.withTable()))
                .where(ShopDataStore_Table.id.withTable().eq(10L))
                .queryCustomSingle(ShopJoinIssueQueryModel.class));
        assertEquals("Shop 10", shop.getDescription());
        assertEquals(Integer.valueOf(1), shop.getIssueCount());
        // Shop 10 was stored with level 0.
        assertTrue(shop.isDirectAssigned());
    }

    @Test
    public void countsWithInSubqueries() {
        List<Long> periods = Collections.singletonList(5L);
        // Period 5 selects shops 10 and 12.
        Condition.In inPeriods = Condition.column(ShopDataStore_Table.id.getNameAlias()).in(
                SQLite.select(ShopPeriodDataStore_Table.idShop).from(ShopPeriodDataStore.class)
                        .where(Condition.column(ShopPeriodDataStore_Table.idPeriod.getNameAlias()).in(periods)));
        // User 7 selects shops 10 and 11.
        Condition.In ofUser = Condition.column(ShopDataStore_Table.id.getNameAlias()).in(
                SQLite.select(ShopUserDataStore_Table.idShop).from(ShopUserDataStore.class)
                        .where(Condition.column(ShopUserDataStore_Table.idUser.getNameAlias()).eq(USER)));

        // Both conditions together leave only shop 10.
        assertEquals(1, SQLite.selectCountOf().from(ShopDataStore.class).where(inPeriods).and(ofUser).count());
        // Period 5 alone gives shops 10 and 12.
        assertEquals(2, SQLite.select().from(ShopDataStore.class).where(inPeriods).count());
        // User links other than user 8 are the two for shops 10 and 11.
        assertEquals(2, SQLite.select().from(ShopUserDataStore.class)
                .where(ShopUserDataStore_Table.idUser.notEq(8L)).count());
    }

    @Test
    public void deletingAShopDeletesItsLinks() {
        ShopDataStore stored = SQLite.select().from(ShopDataStore.class)
                .where(ShopDataStore_Table.id.eq(10L)).querySingle();
        stored.delete();

        assertNull(SQLite.select().from(ShopDataStore.class).where(ShopDataStore_Table.id.eq(10L)).querySingle());
        // Deleting the shop model also removes its period and user links.
        assertEquals(0, SQLite.selectCountOf().from(ShopPeriodDataStore.class)
                .where(ShopPeriodDataStore_Table.idShop.eq(10L)).count());
        assertEquals(0, SQLite.selectCountOf().from(ShopUserDataStore.class)
                .where(ShopUserDataStore_Table.idShop.eq(10L)).count());
        // Shops 11 and 12 remain.
        assertEquals(2, SQLite.selectCountOf().from(ShopDataStore.class).count());
    }
}
