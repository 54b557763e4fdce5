/*
 * Deletes and counts rows of the shop-to-period relation table through DBFlow, one method per
 * operation with no shared state.
 */
package com.synolio.ism.workforceapp.storage.repository;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.synolio.ism.workforceapp.domain.repository.ShopPeriodRepository;
import com.synolio.ism.workforceapp.storage.model.ShopPeriodDataStore;
import com.synolio.ism.workforceapp.storage.model.ShopPeriodDataStore_Table;

public class ShopPeriodRepositoryImpl implements ShopPeriodRepository{

    @Override
    public long deleteRelationByShopId(long shopId) {
        SQLite.delete()
                .from(ShopPeriodDataStore.class)
                .where(ShopPeriodDataStore_Table.idShop.eq(shopId))
                .execute();
        // The number of deleted rows is not reported, and callers always receive 0.
        return 0;
    }

    @Override
    public void deleteRelationByShopAndPeriod(long shopId, long period) {

        try {
            SQLite.delete().from(ShopPeriodDataStore.class)
                    .where(ShopPeriodDataStore_Table.idShop.eq(shopId))
                    .and(ShopPeriodDataStore_Table.idPeriod.eq(period)).execute();
        } catch (Exception e) {
            // Failures are printed and rethrown, so the caller can tell that the relation was
            // not removed.
            e.printStackTrace();
            throw new RuntimeException(e);
        }

    }

    @Override
    public boolean hasMoreRelations(long shopId, long periodId) {

        try {
            // Counts this shop's relations to periods other than periodId, so the relation being
            // checked is not counted.
            long numberOfRelations = SQLite.selectCountOf().from(ShopPeriodDataStore.class)
                    .where(ShopPeriodDataStore_Table.idShop.eq(shopId))
                    .and(ShopPeriodDataStore_Table.idPeriod.notEq(periodId)).count();

            return numberOfRelations > 0;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // After a failed count the method answers true, so callers treat the shop as still linked
        // to other periods.
        return true;
    }
}
