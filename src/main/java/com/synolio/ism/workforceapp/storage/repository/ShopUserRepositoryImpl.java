/*
 * Deletes and counts ShopUserDataStore rows, the links between shops and users.
 */
package com.synolio.ism.workforceapp.storage.repository;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.synolio.ism.workforceapp.domain.repository.ShopUserRepository;
import com.synolio.ism.workforceapp.storage.model.ShopUserDataStore;
import com.synolio.ism.workforceapp.storage.model.ShopUserDataStore_Table;

public class ShopUserRepositoryImpl implements ShopUserRepository {

    /**
     * Removes every user's link to the shop and returns 0 whatever number of rows was deleted.
     */
    @Override
    public long deleteRelationByShopId(long shopExtId) {
        SQLite.delete()
                .from(ShopUserDataStore.class)
                .where(ShopUserDataStore_Table.idShop.eq(shopExtId))
                .execute();
        return 0;
    }

    /**
     * Returns true whenever the delete ran without an exception, including when no row matched.
     */
    @Override
    public boolean deleteRelationByShopAndUser(long shopId, long userId) {
        try {
            SQLite.delete(ShopUserDataStore.class)
                    .where(ShopUserDataStore_Table.idShop.eq(shopId))
                    .and(ShopUserDataStore_Table.idUser.eq(userId))
                    .execute();
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * Returns true when some other user still links the shop. A failing query also returns true,
     * which treats the shop as still referenced.
     */
    @Override
    public boolean hasMoreRelations(long shopId, long userId) {
        try {
            if (SQLite.selectCountOf()
                    .from(ShopUserDataStore.class)
                    .where(ShopUserDataStore_Table.idShop.eq(shopId))
                    .and(ShopUserDataStore_Table.idUser.notEq(userId))
                    .count() > 0) {
                return true;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            return true;
        }
        return false;
    }
}
