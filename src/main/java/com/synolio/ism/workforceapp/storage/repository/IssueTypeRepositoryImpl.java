/*
 * Serves issue types from the IssueTypeDataStore table and refreshes that table from a remote
 * service. getAllIssueTypesFromService keeps the caller's callback in a field and hands this
 * object to IssueTypeAPIImpl as its callback. The API then calls onIssueTypeRetrieved, which
 * replaces the stored rows with the received ones before passing domain models on, or onError,
 * which forwards the error code. Local reads go through a raw SQL query converted by
 * IssueTypeModelConverter, while counting, pruning of types that no issue refers to, and the JSON
 * log use DBFlow queries.
 */
package com.synolio.ism.workforceapp.storage.repository;

import android.util.Log;

import com.raizlabs.android.dbflow.sql.language.Condition;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.queriable.StringQuery;
import com.synolio.ism.workforceapp.domain.model.IssueType;
import com.synolio.ism.workforceapp.domain.repository.IRawRepository;
import com.synolio.ism.workforceapp.domain.repository.IssueTypeRepository;
import com.synolio.ism.workforceapp.network.datasource.IssueTypeAPI;
import com.synolio.ism.workforceapp.network.datasource.impl.IssueTypeAPIImpl;
import com.synolio.ism.workforceapp.storage.model.IssueDataStore;
import com.synolio.ism.workforceapp.storage.model.IssueDataStore_Table;
import com.synolio.ism.workforceapp.storage.model.IssueTypeDataStore;
import com.synolio.ism.workforceapp.storage.model.IssueTypeDataStore_Table;
import com.synolio.ism.workforceapp.storage.model.converter.IssueTypeModelConverter;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class IssueTypeRepositoryImpl implements IssueTypeRepository, IssueTypeAPI.GetAllIssueTypeCallback, IRawRepository {

    private static final String TAG = "ITRepoImpl";

    /**
     * Set by getAllIssueTypesFromService and read by both API callbacks; a second request made
     * before the first answers replaces it, so both answers go to the later callback.
     */
    private IssueTypeRepository.Callback callback;

    @Override
    public List<IssueType> getAllIssueType(String type, String woItem) {

        // Matches types whose item equals woItem or is empty, so generic types appear for every
        // item; results are filtered by type and sorted by typeDescription. A null argument is
        // concatenated as the text null inside the quotes.
        String query = " SELECT *\n" +
                " FROM IssueTypeDataStore\n" +
                " WHERE (IssueTypeDataStore.item = '" + escape(woItem) + "' OR IssueTypeDataStore.item = '')\n" +
                " AND IssueTypeDataStore.type = '" + escape(type) + "'\n" +
                " ORDER BY IssueTypeDataStore.typeDescription\n ";
        return IssueTypeModelConverter.convertListToDomainModel(new StringQuery<>(IssueTypeDataStore.class, query).queryList());
    }

    // Doubles single quotes so the value stays inside its SQL string literal
    private static String escape(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    @Override
    public void getAllIssueTypesFromService(String authToken, long userId, IssueTypeRepository.Callback callback) {
        // The field has to be set before the API call, because the response path reads it.
        this.callback = callback;
        IssueTypeAPI api = new IssueTypeAPIImpl(authToken);
        api.getAllIssueType(this, userId);
    }

    @Override
    public long getCount() {
        long result = 0;
        try {
            result = SQLite.selectCountOf().from(IssueTypeDataStore.class).count();
        } catch (Exception e) {
            // On failure the message is logged and -1 is returned, which callers can tell apart
            // from the 0 of an empty table.
            Log.e(TAG, e.getMessage());
            result = -1;
        }
        return result;
    }

    @Override
    public void onIssueTypeRetrieved(List<IssueTypeDataStore> data) {
        // Rows are stored before the callback fires, so the callback can already read them from
        // the database.
        insertList(data);
        callback.onIssueTypeRetrieval(IssueTypeModelConverter.convertListToDomainModel(data));
    }

    private void insertList(List<IssueTypeDataStore> data) {
        // Each received row replaces any stored row with the same id: the old row is deleted first
        // and the new one inserted. A failed insert is printed and the loop goes on with the next
        // row, leaving the old row for that id deleted.
        for (IssueTypeDataStore item : data) {
            IssueTypeDataStore storedValue =
                    SQLite.select()
                            .from(IssueTypeDataStore.class)
                            .where(IssueTypeDataStore_Table.id.is(item.getId()))
                            .querySingle();
            if (storedValue != null) {
                storedValue.delete();
            }
            try {
                item.insert();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public long deleteAllIssueTypeDereferenced() {
        // Deletes every issue type whose id is not used as issueType by any IssueDataStore row;
        // the method returns 0 however many rows were removed.
        SQLite.delete()
                .from(IssueTypeDataStore.class)
                .where(Condition.column(IssueTypeDataStore_Table.id.getNameAlias()).notIn(SQLite.select(IssueTypeDataStore_Table.id.withTable()).from(IssueTypeDataStore.class).innerJoin(IssueDataStore.class).on(IssueDataStore_Table.issueType.withTable().eq(IssueTypeDataStore_Table.id.withTable())))).execute();
        return 0;
    }

    @Override
    public void onError(int error) {
        // Only forwards the error code; nothing stored is changed.
        callback.onError(error);
    }

    /**
     * Selects at most ENTRY_LIMIT rows, newest first by descending id; rows whose toJSON gives
     * null are left out of the array.
     */
    @Override
    public JSONArray getJSONLog() {
        //Get list of latest entries
        List<IssueTypeDataStore> logList = SQLite.select()
                .from(IssueTypeDataStore.class)
                .orderBy(IssueTypeDataStore_Table.id, false)
                .limit(ENTRY_LIMIT)
                .queryList();
        JSONArray jsonArray = new JSONArray();
        //Transform to JSONObjects
        for (IssueTypeDataStore log : logList) {
            JSONObject jsonObject = log.toJSON();
            if (jsonObject != null) jsonArray.put(jsonObject);
        }
        return jsonArray;
    }


}
