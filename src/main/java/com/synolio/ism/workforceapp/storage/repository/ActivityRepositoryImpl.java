/*
 * Answers activity lookups from the local DBFlow table and refreshes that table from the remote
 * activity API. getAllActivitiesFromService stores the caller's callback in a field and registers
 * this object as the API callback. The API later calls onActivitiesRetrieved, which writes the
 * rows and passes the converted domain models on, or onRetrievalError, which passes the error code
 * on. The callback lives in a single field, so when requests overlap, each answer goes to the
 * caller of the latest request. Neither API callback may arrive before a request has set it.
 */
package com.synolio.ism.workforceapp.storage.repository;

import android.util.Log;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.synolio.ism.workforceapp.domain.model.Activity;
import com.synolio.ism.workforceapp.domain.repository.ActivityRepository;
import com.synolio.ism.workforceapp.network.datasource.ActivityAPI;
import com.synolio.ism.workforceapp.network.datasource.impl.ActivityAPIImpl;
import com.synolio.ism.workforceapp.storage.model.ActivityDataStore;
import com.synolio.ism.workforceapp.storage.model.ActivityDataStore_Table;
import com.synolio.ism.workforceapp.storage.model.converter.ActivityModelConverter;

import java.util.List;

public class ActivityRepositoryImpl implements ActivityRepository, ActivityAPI.Callback {

  public static String TAG = "ActivityRepositoryImpl";
  private ActivityRepository.Callback callback;

  @Override public String getActivityCode(String activityDescription) {
    // Only the code column is selected, so the other fields of the returned row are unset. When no
    // row has this description, an empty string is returned, not null.
    ActivityDataStore activityDataStore = SQLite.select(ActivityDataStore_Table.code)
        .from(ActivityDataStore.class)
        .where(ActivityDataStore_Table.description.eq(activityDescription))
        .querySingle();

    return activityDataStore != null ? activityDataStore.getCode() : "";
  }

  /**
   * Counts every stored activity row without loading any of them.
   */
  @Override public long getCount() {
    return SQLite.selectCountOf().from(ActivityDataStore.class).count();
  }

  @Override public void getAllActivitiesFromService(String token, long userId,
      ActivityRepository.Callback callback) {

    this.callback = callback;

    Log.d(TAG, "Retrieving from service.");
    ActivityAPI activityAPI = new ActivityAPIImpl(token);
    activityAPI.getActivitiesList(userId, this);
  }

  @Override public void onActivitiesRetrieved(List<ActivityDataStore> activityDataStores) {
    callback.onActivitiesRetrieved(insertList(activityDataStores));
  }

  @Override public void onRetrievalError(int code) {
    callback.onError(code);
  }

  private List<Activity> insertList(List<ActivityDataStore> activityDataStores) {
    for (ActivityDataStore activityDataStore : activityDataStores) {
      // Each incoming row replaces any stored row with the same id by deleting it and inserting
      // the new one. Stored rows whose ids are not in the list are kept.
      ActivityDataStore existed =
          SQLite.select().from(ActivityDataStore.class).where(ActivityDataStore_Table.id.eq(activityDataStore.getId())).querySingle();
      if (existed != null) {
        existed.delete();
      }
      activityDataStore.insert();
    }

    return ActivityModelConverter.convertListToDomainModel(activityDataStores);
  }
}
