/*
 * Stores links between a media item and a work order execution in the local
 * MediaWorkOrderDataStore table. Inserting returns the new link id. Deleting by media id returns
 * the execution the link pointed to. getJSONLog serialises the newest links for logging.
 */
package com.synolio.ism.workforceapp.storage.repository;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.synolio.ism.workforceapp.domain.repository.IRawRepository;
import com.synolio.ism.workforceapp.domain.repository.MediaWorkOrderExecutionRepository;
import com.synolio.ism.workforceapp.storage.model.MediaWorkOrderDataStore;
import com.synolio.ism.workforceapp.storage.model.MediaWorkOrderDataStore_Table;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MediaWorkOrderExecutionRepositoryImpl implements MediaWorkOrderExecutionRepository, IRawRepository {

    private static final String TAG = "MWORepoImpl";

    public MediaWorkOrderExecutionRepositoryImpl() {

    }

    @Override
    public long insertMediaWorkOrderExecution(long idMedia, long idWorkOrderExecution) {

        MediaWorkOrderDataStore data = new MediaWorkOrderDataStore();
        data.setIdMedia(idMedia);
        data.setIdWorkOrderExecution(idWorkOrderExecution);
        data.insert();
        // Returns the id the row holds after the insert.
        return data.getId();
    }

    @Override
    public long deleteRelationByMediaId(long idMedia) {

        MediaWorkOrderDataStore data = SQLite.select()
                .from(MediaWorkOrderDataStore.class)
                .where(MediaWorkOrderDataStore_Table.idMedia.eq(idMedia))
                .querySingle();
        data.delete();
        return data.getIdWorkOrderExecution();
    }

    @Override
    public JSONArray getJSONLog() {

        List<MediaWorkOrderDataStore> list;

        // Descending id order, capped at ENTRY_LIMIT, so these are the most recent links.
        list = SQLite.select()
                .from(MediaWorkOrderDataStore.class)
                .orderBy(MediaWorkOrderDataStore_Table.id.withTable(), false)
                .limit(ENTRY_LIMIT)
                .queryList();

        JSONArray array = new JSONArray();

        for (MediaWorkOrderDataStore u : list) {
            array.put(toJSON(u));
        }
        return array;
    }

    /**
     * Writes the id, execution id and media id. Returns null on JSONException, and the caller adds
     * that null to the array.
     */
    private JSONObject toJSON(com.synolio.ism.workforceapp.storage.model.MediaWorkOrderDataStore log) {

        JSONObject obj = null;
        try {
            obj = new JSONObject().put("id", log.getId())
                    .put("idWorkOrderExecution", log.getIdWorkOrderExecution())
                    .put("idMedia", log.getIdMedia());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return obj;
    }
}
