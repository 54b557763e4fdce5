/*
 * Stores links between a media item and an issue in the local MediaIssueDataStore table.
 * insertMediaIssue adds one link and returns its id. deleteRelationByMediaId removes the link for
 * a media item and reports which issue it belonged to. getJSONLog serialises the newest links for
 * logging.
 */
package com.synolio.ism.workforceapp.storage.repository;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.synolio.ism.workforceapp.domain.repository.IRawRepository;
import com.synolio.ism.workforceapp.domain.repository.MediaIssueRepository;
import com.synolio.ism.workforceapp.storage.model.MediaIssueDataStore;
import com.synolio.ism.workforceapp.storage.model.MediaIssueDataStore_Table;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MediaIssueRepositoryImpl implements MediaIssueRepository, IRawRepository {

    private static final String TAG = "MIssueRepoImpl";

    public MediaIssueRepositoryImpl() {

    }

    @Override
    public long insertMediaIssue(long mediaId, long issueId){

        MediaIssueDataStore r = new MediaIssueDataStore();
        r.setIdMedia(mediaId);
        r.setIdIssue(issueId);
        r.insert();
        // Returns the id the row holds after the insert.
        return r.getId();
    }

    @Override
    public long deleteRelationByMediaId(long mediaId){

        MediaIssueDataStore data = SQLite.select()
                .from(MediaIssueDataStore.class)
                .where(MediaIssueDataStore_Table.idMedia.eq(mediaId))
                .querySingle();
        if(data != null){
            data.delete();
            return data.getIdIssue();
        }
        return -1;
    }

    @Override
    public JSONArray getJSONLog() {
        long millis = System.currentTimeMillis() - FOR_LOG_MILLIS;

        // Newest first by id, with at most ENTRY_LIMIT rows.
        List<MediaIssueDataStore> list = SQLite.select()
                .from(MediaIssueDataStore.class)
                .orderBy(MediaIssueDataStore_Table.id.withTable(), false)
                .limit(ENTRY_LIMIT)
                .queryList();

        JSONArray array = new JSONArray();

        for (MediaIssueDataStore u : list) {
            array.put(toJSON(u));
        }

        return array;
    }

    /**
     * Returns null on JSONException, and the caller adds that null to the array.
     */
    private JSONObject toJSON(MediaIssueDataStore log) {

        JSONObject obj = null;
        try {
            obj = new JSONObject().put("id", log.getId())
                    .put("idIssue", log.getIdIssue())
                    .put("idMedia", log.getIdMedia());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return obj;
    }
}
