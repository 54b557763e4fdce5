/*
 * Stores and queries the links between issues and shops in the IssueShopDataStore table through
 * DBFlow. Links are added one at a time, counted per user and shop, checked for unsynced issues
 * per shop, and pruned once their issue row is gone. getJSONLog turns the newest link rows into a
 * JSON array through the private toJSON, which maps each row to its id, issueId and shopId.
 */
package com.synolio.ism.workforceapp.storage.repository;

import com.raizlabs.android.dbflow.sql.language.Condition;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.synolio.ism.workforceapp.domain.repository.IRawRepository;
import com.synolio.ism.workforceapp.domain.repository.IssueShopRepository;
import com.synolio.ism.workforceapp.storage.model.IssueDataStore;
import com.synolio.ism.workforceapp.storage.model.IssueDataStore_Table;
import com.synolio.ism.workforceapp.storage.model.IssueShopDataStore;
import com.synolio.ism.workforceapp.storage.model.IssueShopDataStore_Table;
import com.synolio.ism.workforceapp.storage.model.ShopDataStore;
import com.synolio.ism.workforceapp.storage.model.ShopDataStore_Table;
import com.synolio.ism.workforceapp.storage.model.ShopUserDataStore;
import com.synolio.ism.workforceapp.storage.model.ShopUserDataStore_Table;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IssueShopRepositoryImpl implements IssueShopRepository, IRawRepository {

    private static final String TAG = "IssueSRepoImpl";

    @Override
    public long insertIssueShop(long issueId, long shopId) {
        IssueShopDataStore issueShopDataStore = new IssueShopDataStore(issueId, shopId);
        issueShopDataStore.insert();
        // Returns the id read from the model after insert, so the caller can refer to the new link
        // row.
        return issueShopDataStore.getId();
    }

    @Override
    public int getIssueShopCount(long userId, long shopId) {
        // The subquery yields shopId only when the user has a ShopUserDataStore link to that shop
        // and the shop exists in ShopDataStore; otherwise it is empty and no row matches. Example:
        // user 7 linked to shop 5, which has 3 issue links, gives 3, while a user with no link to
        // shop 5 gives 0.
        List<IssueShopDataStore> result = SQLite.select().
                from(IssueShopDataStore.class)
                .where(Condition.column(IssueShopDataStore_Table.shopId.getNameAlias())
                        .in(SQLite.select(ShopUserDataStore_Table.idShop.withTable())
                                .from(ShopUserDataStore.class)
                                .innerJoin(ShopDataStore.class)
                                .on(ShopDataStore_Table.id.withTable().eq(ShopUserDataStore_Table.idShop.withTable()))
                                .where(ShopUserDataStore_Table.idUser.eq(userId),
                                        ShopUserDataStore_Table.idShop.eq(shopId)).groupBy(ShopUserDataStore_Table.idShop))).queryList();
        // The count is taken from the loaded list, so every matching row is read into memory
        // first.
        return result.size();
    }

    @Override
    public long deleteAllIssueShopDereferenced() {
        // Deletes every link whose id is absent from the set of links that join to an existing
        // IssueDataStore row, that is, every link whose issue has been removed.
        SQLite.delete().
                from(IssueShopDataStore.class)
                .where(Condition.column(IssueShopDataStore_Table.id.getNameAlias())
                        .notIn(SQLite.select(IssueShopDataStore_Table.id.withTable()).
                                from(IssueShopDataStore.class).
                                innerJoin(IssueDataStore.class).
                                on(IssueDataStore_Table.id.withTable().eq(IssueShopDataStore_Table.issueId)))).execute();
        // Callers receive 0 whatever the delete removed.
        return 0;
    }

    @Override
    public boolean haveAllIssuesSynced(long shopId) {
        try {
            // Counts the links of this shop whose issue has synced set to false and answers true
            // only when that count is zero or less, so a shop with no links also counts as synced.
            return 0L >= SQLite.selectCountOf()
                    .from(IssueShopDataStore.class)
                    .innerJoin(IssueDataStore.class)
                    .on(IssueDataStore_Table.id.withTable().eq(IssueShopDataStore_Table.issueId.withTable()))
                    .where(IssueDataStore_Table.synced.eq(false))
                    .and(IssueShopDataStore_Table.shopId.withTable().eq(shopId))
                    .count();
        } catch (Exception e) {
            e.printStackTrace();
            // A failed count is reported as not synced.
            return false;
        }
    }

    /**
     * Returns at most ENTRY_LIMIT link rows, newest first by descending id, each as a JSON object
     * in that order.
     */
    @Override
    public JSONArray getJSONLog() {
        //Get list of latest entries
        List<IssueShopDataStore> logList = SQLite.select()
                .from(IssueShopDataStore.class)
                .orderBy(IssueShopDataStore_Table.id.withTable(), false)
                .limit(ENTRY_LIMIT)
                .queryList();
        JSONArray jsonArray = new JSONArray();
        //Transform to JSONObjects
        for (IssueShopDataStore log : logList) {
            JSONObject jsonObject = toJSON(log);
            jsonArray.put(jsonObject);
        }
        return jsonArray;
    }

    /**
     * On a JSONException the stack trace is printed and null is returned instead of an object, and
     * getJSONLog puts that value into the array as it is.
     */
    private JSONObject toJSON(IssueShopDataStore log) {
        try {
            return new JSONObject()
                    .put("id", log.getId())
                    .put("issueId", log.getIssueId())
                    .put("shopId", log.getShopId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

}
