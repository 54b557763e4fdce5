/*
 * Stores and reads shops in the local DBFlow database, and connects the shop web-service calls to
 * the repository callbacks. A remote fetch starts in getShopsByPeriodFromService, which keeps the
 * caller's callback and user id in fields and passes this instance to a ShopAPIImpl as listener.
 * onShopsRetrieved then writes each shop with its period and user links and hands the same list on
 * as domain models. Liberation works the same way through liberateCallback. Local reads keep shops
 * that have a ShopPeriodDataStore row for a requested period and a ShopUserDataStore row for the
 * user, and add issue counts from IssueShopDataStore. The callback fields are overwritten on every
 * request, so each answer goes to the callback stored last.
 */
package com.synolio.ism.workforceapp.storage.repository;

import android.util.Log;

import com.raizlabs.android.dbflow.sql.language.BaseModelQueriable;
import com.raizlabs.android.dbflow.sql.language.Condition;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.queriable.StringQuery;
import com.synolio.ism.workforceapp.domain.model.Shop;
import com.synolio.ism.workforceapp.domain.repository.IRawRepository;
import com.synolio.ism.workforceapp.domain.repository.ShopRepository;
import com.synolio.ism.workforceapp.network.datasource.ShopAPI;
import com.synolio.ism.workforceapp.network.datasource.impl.ShopAPIImpl;
import com.synolio.ism.workforceapp.storage.model.IssueDataStore;
import com.synolio.ism.workforceapp.storage.model.IssueDataStore_Table;
import com.synolio.ism.workforceapp.storage.model.IssueShopDataStore;
import com.synolio.ism.workforceapp.storage.model.IssueShopDataStore_Table;
import com.synolio.ism.workforceapp.storage.model.RetailerDataStore;
import com.synolio.ism.workforceapp.storage.model.RetailerDataStore_Table;
import com.synolio.ism.workforceapp.storage.model.ShopDataStore;
import com.synolio.ism.workforceapp.storage.model.ShopDataStore_Table;
import com.synolio.ism.workforceapp.storage.model.ShopPeriodDataStore;
import com.synolio.ism.workforceapp.storage.model.ShopPeriodDataStore_Table;
import com.synolio.ism.workforceapp.storage.model.ShopUserDataStore;
import com.synolio.ism.workforceapp.storage.model.ShopUserDataStore_Table;
import com.synolio.ism.workforceapp.storage.model.converter.ShopIdsModelConverter;
import com.synolio.ism.workforceapp.storage.model.converter.ShopModelConverter;
import com.synolio.ism.workforceapp.storage.model.query.ShopIdsJoinQueryModel;
import com.synolio.ism.workforceapp.storage.model.query.ShopJoinIssueQueryModel;
import com.synolio.ism.workforceapp.storage.util.ShopJoinIssueQueryModelComparator;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Clase encargado de realizar las llamadas al servicio de obtención de Shop's
 *
 */
public class ShopRepositoryImpl implements ShopRepository, ShopAPI.GetAllShopCallback, ShopAPI.LiberateShopCallback, IRawRepository {

    private static final String TAG = "ShopRepositoryImpl";
    /**
     * Set by getShopsByPeriodFromService and by the paged database read. Read by onShopsRetrieved
     * and onError.
     */
    private ShopRepository.Callback callback;
    private ShopRepository.LiberateCallback liberateCallback;
    /**
     * Kept from the service request so that insertList can link each received shop to this user
     * when the answer arrives later.
     */
    private long userId;
    private static final long NO_USER_ASSIGNED_ID = 0;

    /**
     * Counts shops that match two IN subqueries: at least one of periodIds in ShopPeriodDataStore,
     * and idUser in ShopUserDataStore. Any exception is logged and gives -1, so a failure can be
     * told apart from a real count of zero.
     */
    @Override
    public long getCount(long idUser, List<Long> periodIds) {
        long count = 0;
        try {
            Condition.In isInShopDataStoreIds = Condition.column(ShopDataStore_Table.id.getNameAlias()).in(
                    SQLite.select(ShopPeriodDataStore_Table.idShop)
                            .from(ShopPeriodDataStore.class)
                            .where(Condition.column(ShopPeriodDataStore_Table.idPeriod.getNameAlias())
                            .in(periodIds)));
            Condition.In isInShopUserDataStoreIds = Condition.column(ShopDataStore_Table.id.getNameAlias() ).in(
                            SQLite.select(ShopUserDataStore_Table.idShop)
                            .from(ShopUserDataStore.class)
                            .where(Condition.column(ShopUserDataStore_Table.idUser.getNameAlias()).eq(idUser)));

            count = SQLite.selectCountOf()
                    .from(ShopDataStore.class)
                    .where(isInShopDataStoreIds)
                    .and(isInShopUserDataStoreIds)
                    .count();
        } catch (Exception exception) {
            Log.e(TAG, exception.getMessage());
            count = -1;
        }

        return count;
    }

    /**
     * Counts issues linked to the shop through IssueShopDataStore that have synced false. Only
     * when that count is zero is the ShopDataStore row deleted and true returned. Unsynced issues
     * or a failing query give false. Only the shop row is removed here; its period and user link
     * rows are left as they are.
     */
    @Override
    public boolean deleteShopIfAllSynced(long id) {
        try {
            if (SQLite.selectCountOf().from(IssueDataStore.class)
                    .innerJoin(IssueShopDataStore.class)
                    .on(IssueShopDataStore_Table.issueId.withTable().eq(IssueDataStore_Table.id.withTable()))
                    .where(IssueDataStore_Table.synced.withTable().eq(false))
                    .and(IssueShopDataStore_Table.shopId.withTable().eq(id))
                    .count() <= 0) {
                SQLite.delete().from(ShopDataStore.class).where(ShopDataStore_Table.id.eq(id)).execute();
                return true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * The subquery collects the ids of shops that have at least one IssueShopDataStore row. Shops
     * outside that set are loaded, then deleted one by one. The list is read before the deletes,
     * so the returned domain models still carry the removed shops' data.
     */
    @Override
    public List<Shop> deleteAllShopDereferenced() {
        Condition.In isNotInShopDataStoreIds = Condition.column(ShopDataStore_Table.id.getNameAlias()).notIn(
                SQLite.select(ShopDataStore_Table.id.withTable()).from(ShopDataStore.class)
                        .innerJoin(IssueShopDataStore.class)
                        .on(IssueShopDataStore_Table.shopId.withTable().eq(ShopDataStore_Table.id.withTable())));

        List<ShopDataStore> shopDataStoreList = SQLite.select()
                .from(ShopDataStore.class)
                .where(isNotInShopDataStoreIds)
                .queryList();

        for (ShopDataStore shopDataStore: shopDataStoreList) {
            shopDataStore.delete();
        }

        return ShopModelConverter.convertListToDomainModel(shopDataStoreList);
    }

    /*
    * Shops con un número impar de ejecuciones del usuario, es decir, con un check-in sin su check-out.
    * */
    @Override
    public List<ShopDataStore> getShopsWithCheckIn(long userId) {
        // Groups the user's ShopExecutionDataStore rows by shop, and HAVING COUNT(*)%2 = 1 keeps
        // only odd counts. For example, 3 rows (check-in, check-out, check-in) keep the shop and 2
        // rows drop it. Only id, latitude and longitude are selected into the returned objects.
        String sql = "SELECT sds.id, sds.latitude, sds.longitude ";
        sql += " FROM shopDataStore sds JOIN shopExecutionDataStore seds ON seds.shopId = sds.id ";
        sql += " WHERE  seds.userId = " + String.valueOf(userId) + " ";
        sql += "GROUP BY seds.shopId, sds.latitude, sds.longitude ";
        sql += "HAVING COUNT(*)%2 = 1 ";

        StringQuery<ShopDataStore> stringQuery = new StringQuery<>(ShopDataStore.class, sql + "");
        return stringQuery.queryList();
    }

    /**
     * Obtiene Shop's desde el servicio
     *
     * @param token Token de validación de usuario
     * @param userId
     * @param periodIds Periodo para obtener el listado de Shop's
     * @param latitude Latitud de la localización del usuario
     * @param longitude Longitud de la localización del usuario
     * @param idsDataStore We need to send the shopIds that are stored into the app
     * @param callback
     */
    @Override
    public void getShopsByPeriodFromService(String token, long userId, List<Long> periodIds, Double latitude, Double longitude, List<Long> idsDataStore, Callback callback) {
        // Both fields must be set before the call, because the answer comes back later through
        // onShopsRetrieved or onError on this same instance.
        this.callback = callback;
        this.userId = userId;
        // A new API object is built for each request with the given token.
        ShopAPI api = new ShopAPIImpl(token);
        api.getAllShopByPeriod(this, userId, periodIds, latitude, longitude, idsDataStore);
    }

    /**
     * The count aggregate has no GROUP BY, so SQLite returns a single row. When the shop has
     * several ShopPeriodDataStore rows, level comes from one of them.
     */
    @Override
    public void getShopById(long shopId, ShopRepository.SingleCallback callback) {

        // The callback runs synchronously with a single row. issueCount counts the distinct
        // issues of the IssueShopDataStore rows whose shopId matches.
        callback.onShopRetrieval(ShopModelConverter.convertCustomToDomainModel(SQLite.select(
                ShopDataStore_Table.id.withTable(),
                ShopDataStore_Table.description.withTable(),
                ShopDataStore_Table.address.withTable(),
                ShopDataStore_Table.latitude.withTable(),
                ShopDataStore_Table.longitude.withTable(),
                ShopDataStore_Table.brand.withTable(),
                ShopPeriodDataStore_Table.level.withTable(),
                Method.count(IssueShopDataStore_Table.issueId.withTable().distinct()).as("issueCount")
        )
                .from(ShopDataStore.class)
                .leftOuterJoin(IssueShopDataStore.class).on(IssueShopDataStore_Table.shopId.eq(shopId))
                .leftOuterJoin(ShopPeriodDataStore.class).on(ShopDataStore_Table.id.withTable().eq(ShopPeriodDataStore_Table.idShop.withTable()))
                .where(ShopDataStore_Table.id.withTable().eq(shopId))
                .queryCustomSingle(ShopJoinIssueQueryModel.class)));
    }

    /**
     * Obtiene Shop's desde la base de datos
     *
     * @param idUser  id de usuario
     * @param periodIds Periodo a obtener
     * @param callback
     */
    @Override
    public void getShopsByPeriodFromDatabase(long idUser, List<Long> periodIds, final Callback callback) {
        // Same two filters as getCount, but with table-qualified column names, because the main
        // query joins several tables that have id columns.
        Condition.In  isInShopDataStoreIds = Condition.column(ShopDataStore_Table.id.withTable().getNameAlias()).in(
                        SQLite.select(ShopPeriodDataStore_Table.idShop.withTable())
                        .from(ShopPeriodDataStore.class)
                        .where(Condition.column(ShopPeriodDataStore_Table.idPeriod.withTable().getNameAlias())
                        .in(periodIds)));
        Condition.In  isInShopUserDataStoreIds =  Condition.column(ShopDataStore_Table.id.withTable().getNameAlias()).in(
                        SQLite.select(ShopUserDataStore_Table.idShop.withTable())
                        .from(ShopUserDataStore.class)
                        .where(Condition.column(ShopUserDataStore_Table.idUser.withTable().getNameAlias())
                        .eq(idUser)));

        //Encontrar los shop x period y su correspondiente issueCount
        List<ShopJoinIssueQueryModel> shopDataStoreList = SQLite.select(
                ShopDataStore_Table.id.withTable(),
                ShopDataStore_Table.description.withTable(),
                ShopDataStore_Table.address.withTable(),
                ShopDataStore_Table.latitude.withTable(),
                ShopDataStore_Table.longitude.withTable(),
                ShopDataStore_Table.brand.withTable(),
                Method.count(IssueShopDataStore_Table.shopId.withTable()).as("issueCount"),
                RetailerDataStore_Table.description.withTable().as("retailer")
        )
                .from(ShopDataStore.class)
                .leftOuterJoin(IssueShopDataStore.class).on(ShopDataStore_Table.id.withTable().eq(IssueShopDataStore_Table.shopId.withTable()))
                .leftOuterJoin(RetailerDataStore.class).on(
                        ShopDataStore_Table.retailerExtId.eq(RetailerDataStore_Table.id.withTable()),
                        ShopDataStore_Table.country.withTable().eq(RetailerDataStore_Table.countryId)
                )
                .where(isInShopDataStoreIds)
                .and(isInShopUserDataStoreIds)
                .groupBy(ShopDataStore_Table.id.withTable())
                .queryCustomList(ShopJoinIssueQueryModel.class);

        // After grouping by shop id, issueCount is the number of IssueShopDataStore rows for each
        // shop, so a shop without links gets 0 from the left join. The retailer must match on both
        // retailerExtId and country.
        callback.onShopRetrieval(ShopModelConverter.convertCustomGetAllListToDomainModel(shopDataStoreList));
    }


    /**
     * Builds raw SQL because the period filter sits inside the ShopPeriodDataStore join. As a
     * result, each row carries the level of a requested period, and the same id list also limits
     * which issues are counted.
     */
    @Override
    public void getShopsByPeriodFromDatabase(long idUser, List<Long> periodIds, String query, int offset, int itemCount, final Double myLatitude, final Double myLongitude, Callback callback) {
        this.callback = callback;

        // Turns the id list into an SQL list. For example, [3, 7] becomes "(3,7) ", and an empty
        // list becomes "() ".
        String ids = "(";

        StringBuilder builder = new StringBuilder();
        builder.append("SELECT sds.id, sds.description, sds.address, sds.city, sds.province, sds.region, sds.country, sds.zone, sds.latitude, sds.longitude, sds.brand, spds.level");
        builder.append(", COUNT(DISTINCT ids.id) as issueCount");
        builder.append(", rds.description AS retailer");
        builder.append(" FROM ShopDataStore sds");
        builder.append(" JOIN ShopPeriodDataStore spds ON spds.idShop = sds.id");
        for (Long id : periodIds) {
            ids += id + ",";
        }
        // The trailing comma is cut only when at least one id was appended. On an empty list this
        // would otherwise remove the opening parenthesis.
        if (!periodIds.isEmpty())
            ids = ids.substring(0, ids.length() - 1);

        ids += ") ";
        builder.append(" AND spds.idPeriod IN " + ids);
        builder.append(" LEFT OUTER JOIN IssueShopDataStore isds ON isds.shopId = sds.id");
        builder.append(" LEFT OUTER JOIN ShopUserDataStore suds ON suds.idShop = sds.id");
        // The IssueDataStore alias is also named ids. Only issues whose periodId is in the
        // requested list are counted. DISTINCT keeps extra rows from the ShopUserDataStore join
        // from inflating issueCount.
        builder.append(" LEFT OUTER JOIN IssueDataStore ids ON ids.id = isds.issueId AND ids.periodId IN " + ids);
        builder.append(" LEFT OUTER JOIN RetailerDataStore rds ON sds.retailerExtId = rds.id AND sds.country = rds.countryId ");
        // Filtering on suds.idUser in WHERE drops every shop without a link row for this user,
        // even though the join itself is a left join.
        builder.append(" WHERE (suds.idUser = "+String.valueOf(idUser)+")");

        // The search text is matched as a substring of either the description or the province.
        if(query != null && query.length() > 0) {
            // Se escapan las comillas simples para no romper el literal SQL
            String escapedQuery = query.replace("'", "''");
            builder.append(" AND (sds.description LIKE '%" + escapedQuery + "%' OR sds.province LIKE '%" + escapedQuery + "%') ");
        }

        // spds.level is part of the grouping, so a shop linked to two requested periods with
        // different levels yields two rows.
        builder.append(" group by sds.id, sds.description, sds.address, sds.city, sds.province, sds.region, sds.country, sds.zone, sds.latitude, sds.longitude, sds.brand, rds.description, spds.level");
        // This SQL order is the final one only when no coordinates are given.
        builder.append(" order by spds.level ASC, sds.province ASC");

        Log.d("GetAllDSIntImpl", builder.toString());
        StringQuery<ShopDataStore> stringQuery = new StringQuery<>(ShopDataStore.class, builder.toString());
        stringQuery.getQuery();
        List<ShopJoinIssueQueryModel> shopDataStoreList = stringQuery.queryCustomList(ShopJoinIssueQueryModel.class);

        // With both coordinates present, the list is re-sorted in memory using the comparator
        // built from them. Collections.sort is stable, so rows that compare equal keep their SQL
        // order.
        if(myLatitude != null && myLongitude != null) {
            Collections.sort(shopDataStoreList, new ShopJoinIssueQueryModelComparator(myLatitude, myLongitude));
        }

        // Paging is done in memory after the full query has run. For example, with 25 rows, offset
        // 20 and itemCount 10, max becomes 30, is clamped to 25, and rows 20 to 24 are returned.
        // An offset of 25 or more returns an empty list.
        if(offset < shopDataStoreList.size()) {
            int min = offset;
            int max = offset + itemCount;

            if(max >= shopDataStoreList.size())
                max = shopDataStoreList.size();
            callback.onShopRetrieval(ShopModelConverter.convertCustomListToDomainModel(shopDataStoreList.subList(min, max)));
        }else {
            callback.onShopRetrieval(ShopModelConverter.convertCustomListToDomainModel(shopDataStoreList.subList(0, 0)));
        }

    }

    /**
     * Both joins are inner joins, so a shop needs a user link and a link to one of the periods. An
     * id appears once for each matching period row.
     */
    @Override
    public List<Long> getAllShopsIdByPeriod(long userId, List<Long> periodIds) {
        List<ShopIdsJoinQueryModel> result = SQLite.select(
                    ShopDataStore_Table.id.withTable()
                )
                .from(ShopDataStore.class)
                .innerJoin(ShopUserDataStore.class).on(ShopUserDataStore_Table.idShop.withTable().eq(ShopDataStore_Table.id.withTable()))
                .innerJoin(ShopPeriodDataStore.class).on(ShopPeriodDataStore_Table.idShop.withTable().eq(ShopDataStore_Table.id.withTable()))
                .where(ShopUserDataStore_Table.idUser.withTable().eq(userId))
                .and(ShopPeriodDataStore_Table.idPeriod.withTable().in(periodIds))
                .queryCustomList(ShopIdsJoinQueryModel.class);

        return ShopIdsModelConverter.convertToLongList(result);
    }

    /**
     * Almacena en DB los shop's obtenidos del servicio y los notifica a través del callback
     *
     * @param shopDataStoreList Datos de la shop's
     */
    @Override
    public void onShopsRetrieved(List<ShopDataStore> shopDataStoreList) {
        // Rows are stored before the callback runs, so database reads made from the callback
        // already see the received shops.
        insertList(shopDataStoreList);
        callback.onShopRetrieval(ShopModelConverter.convertListToDomainModel(shopDataStoreList));
    }

    /**
     * Recibe un array de Shop's y almacena cada shop en la base de datos, tomando en cuenta su id para
     * evitar duplicados.
     *
     * @param shopDataStoreList Lista de Shop's a almacenar
     */
    private void insertList(List<ShopDataStore> shopDataStoreList) {
        // For each received shop, the shop row is replaced, missing period links are added, and
        // the link to the stored userId is re-created.
        for (ShopDataStore shopDataStore : shopDataStoreList) {
            ShopDataStore existsDataStore = SQLite.select()
                    .from(ShopDataStore.class)
                    .where(ShopDataStore_Table.id.eq(shopDataStore.getId()))
                    .querySingle();

            // Delete-then-insert makes every column from the service overwrite the stored row,
            // instead of merging with it.
            if (existsDataStore != null)
                existsDataStore.delete();

            shopDataStore.insert();
            // Inserto el PeriodShopDataStore
            for(int i=0; i<shopDataStore.getPeriodIds().length; i++) {
                ShopPeriodDataStore existsShopPeriodDataStore = SQLite.select()
                        .from(ShopPeriodDataStore.class)
                        .where(ShopPeriodDataStore_Table.idShop.is(shopDataStore.getId()))
                        .and(ShopPeriodDataStore_Table.idPeriod.is(shopDataStore.getPeriodIds()[i]))
                        .querySingle();
                // A shop/period pair that already exists keeps its stored level. Only new pairs
                // take their level from getLevels(), looked up with the period id cast to int.
                if(existsShopPeriodDataStore == null) {
                    ShopPeriodDataStore shopPeriodDataStore = new ShopPeriodDataStore
                            (
                                    shopDataStore.getPeriodIds()[i],
                                    shopDataStore.getId(),
                                    (long)shopDataStore.getLevels().get((int)shopDataStore.getPeriodIds()[i])
                            );
                    shopPeriodDataStore.insert();
                }
            }

            // The existing link for this shop and user is deleted and inserted again, so a
            // repeated fetch does not add another copy of the row.
            ShopUserDataStore existsShopUser = SQLite.select()
                    .from(ShopUserDataStore.class)
                    .where(ShopUserDataStore_Table.idShop.is(shopDataStore.getId()),
                            ShopUserDataStore_Table.idUser.is(userId)).querySingle();
            if (existsShopUser != null)
                existsShopUser.delete();

            //insertar el shopUserDataStore
            ShopUserDataStore insertShopUser = new ShopUserDataStore
                    (
                            shopDataStore.getId(),
                            userId
                    );
            // Uses the userId field set by getShopsByPeriodFromService, not a value carried with
            // the response.
            insertShopUser.insert();
        }
    }


    /**
     * Envia una petición al WS para liberar un Shop
     *
     * @param liberateCallback El callback con respecto al resultado de la acción
     * @param shopId
     * @param periodId
     */
    @Override
    public void liberateShop(String token, LiberateCallback liberateCallback, long shopId, long periodId, long userId) {
        // The result arrives later through onLiberateSuccessfully or onErrorLiberating, which
        // forward it to this stored callback.
        this.liberateCallback = liberateCallback;
        ShopAPI api = new ShopAPIImpl(token);
        api.liberateShop(this, shopId, periodId, userId);
    }

    /**
     * Al presentarse un error retorna dicho codigo
     *
     * @param error
     */
    @Override
    public void onError(int error) {
        // Forwards to the shop-retrieval callback field, not to liberateCallback.
        callback.onError(error);
    }

    /**
     * si la operación se completo con éxito, se notifica a través de su callback
     */
    @Override
    public void onLiberateSuccessfully() {
        liberateCallback.onLiberateSuccessfully();
    }

    /**
     * Se notificó un error, enviando el codigo respectivo
     *
     * @param code código de error
     */
    @Override
    public void onErrorLiberating(Integer code) {
        liberateCallback.onErrorLiberating(code);
    }

    @Override
    public JSONArray getJSONLog() {
        // Takes the newest rows by descending id, capped at ENTRY_LIMIT rows.
        List<ShopDataStore> logs = SQLite.select().from(ShopDataStore.class)
                .orderBy(ShopDataStore_Table.id.withTable(), false)
                .limit(ENTRY_LIMIT)
                .queryList();

        JSONArray logsJSON = new JSONArray();

        for(ShopDataStore shopDataStore : logs) {
            logsJSON.put(toJSON(shopDataStore));
        }
        return logsJSON;
    }

    /**
     * JSONObject.put throws JSONException for values such as non-finite numbers. In that case the
     * stack trace is printed and null is returned, and getJSONLog puts that null into the array.
     */
    private JSONObject toJSON(ShopDataStore shopDataStore) {
        JSONObject json = null;

        try {
            json = new JSONObject()
                    .put("id", shopDataStore.getId())
                    .put("countryExtId", shopDataStore.getCountryExtId())
                    .put("retailerExtId", shopDataStore.getRetailerExtId())
                    .put("description", shopDataStore.getDescription())
                    .put("address", shopDataStore.getAddress())
                    .put("city", shopDataStore.getCity())
                    .put("province", shopDataStore.getProvince())
                    .put("region", shopDataStore.getRegion())
                    .put("country", shopDataStore.getCountry())
                    .put("zone", shopDataStore.getZone())
                    .put("latitude", shopDataStore.getLatitude())
                    .put("longitude", shopDataStore.getLongitude())
                    .put("brand", shopDataStore.getBrand())
                    .put("retailer", shopDataStore.getRetailer());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
