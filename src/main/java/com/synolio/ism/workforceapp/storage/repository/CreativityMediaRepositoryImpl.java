/*
 * Keeps downloaded creativity images on external storage and tracks them in two tables.
 * MediaUrlsDataStore maps a remote URL to a local file path and a last-seen timestamp.
 * CreativityMediaURLDataStore links a work order to a media path, and that path is matched against
 * the url column of MediaUrlsDataStore. getAllCreativityMedias downloads URLs that are not yet
 * known and records them, and only refreshes the timestamp of URLs already known. The two delete
 * methods remove link rows, url rows and files together. The no-argument constructor leaves the
 * directory and Picasso unset, so downloading needs the Context constructor.
 */
package com.synolio.ism.workforceapp.storage.repository;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.synolio.ism.workforceapp.domain.model.CreativityMediaURL;
import com.synolio.ism.workforceapp.domain.repository.CreativityMediaRepository;
import com.synolio.ism.workforceapp.storage.model.CreativityMediaURLDataStore;
import com.synolio.ism.workforceapp.storage.model.CreativityMediaURLDataStore_Table;
import com.synolio.ism.workforceapp.storage.model.MediaUrlsDataStore;
import com.synolio.ism.workforceapp.storage.model.MediaUrlsDataStore_Table;
import com.synolio.ism.workforceapp.storage.model.converter.CreativityMediaURLConverter;
import com.synolio.ism.workforceapp.storage.util.MethodUtils;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.List;

public class CreativityMediaRepositoryImpl implements CreativityMediaRepository {

  public static final String TAG = "CreativityMediaRepo";
  /**
   * Media last seen more than this many days ago is removed by deleteOldCreativityMedias.
   */
  public static final Integer CREATIVITY_DELETE_TIME_DAYS_INTERVAL = 70;

  private File mExternalFilesDir;
  private Picasso picasso;

  public CreativityMediaRepositoryImpl(Context context) {
    Context applicationContext = context.getApplicationContext();
    // This can be null when external storage is unavailable, and the null is only logged. new
    // File(null, child) then resolves child as a relative path.
    mExternalFilesDir = applicationContext.getExternalFilesDir(null);

    if(mExternalFilesDir != null){
      Log.d(TAG, "mExternalFile:" + mExternalFilesDir.toString());
    } else {
      Log.d(TAG, "mExternalFile: is null!!!");
    }

    this.picasso = Picasso.get();
  }

  public CreativityMediaRepositoryImpl() {
  }

  @Override public List<CreativityMediaURL> getCreativityMediaByWorkOrder(long workOrderId) {
    List<CreativityMediaURLDataStore> creativityMediaURLDataStoreList =
        SQLite.select().from(CreativityMediaURLDataStore.class)
            .where(CreativityMediaURLDataStore_Table.workOrderId.eq(workOrderId))
            .queryList();

    return CreativityMediaURLConverter.convertListToDomainModel(creativityMediaURLDataStoreList);
  }

  @Override public long deleteOldCreativityMedias() {
    // The cutoff is now minus 70 days. A url row last refreshed 71 days ago is strictly older and
    // is deleted; one refreshed 69 days ago is kept. The inner join only finds url rows that some
    // link row still points at.
    Calendar calendar = Calendar.getInstance();
    calendar.add(Calendar.DAY_OF_MONTH,-CREATIVITY_DELETE_TIME_DAYS_INTERVAL);

    List<MediaUrlsDataStore> mediaUrlsDataStoreList =
        SQLite.select(MediaUrlsDataStore_Table.id.withTable(), MediaUrlsDataStore_Table.path.withTable(),
            MediaUrlsDataStore_Table.url.withTable(), MediaUrlsDataStore_Table.timestamp.withTable()).from(
            MediaUrlsDataStore.class)
            .innerJoin(CreativityMediaURLDataStore.class)
            .on(CreativityMediaURLDataStore_Table.path.withTable().eq(MediaUrlsDataStore_Table.url.withTable()))
            .where(MediaUrlsDataStore_Table.timestamp.withTable().lessThan(calendar.getTimeInMillis()))
            .queryList();

    for (MediaUrlsDataStore mediaUrlsDataStore : mediaUrlsDataStoreList) {
      // Only the first link row for this URL is fetched. It is deleted only when the file deletion
      // succeeds.
      CreativityMediaURLDataStore creativityMediaURLDataStore =
          SQLite.select().from(CreativityMediaURLDataStore.class).where(
              CreativityMediaURLDataStore_Table.path.withTable().eq(mediaUrlsDataStore.getUrl())).querySingle();

      if(creativityMediaURLDataStore != null){
        Uri uri = Uri.parse(mediaUrlsDataStore.getPath());
        File file = new File(uri.getPath());
        if(file.exists()) {
          if (file.delete()){
            creativityMediaURLDataStore.delete();
          }

          // When deleting the file empties its folder, the folder and any empty parents are
          // removed through MethodUtils.
          if(file.getParentFile().list().length == 0){
            MethodUtils.deleteEmptyFolderRecursive(file.getParentFile());
          }
        }
      }

      // The url row is dropped even when no link row was found or the file was not deleted.
      mediaUrlsDataStore.delete();
    }

    // The result is always 0, not the number of rows deleted.
    return 0;
  }

  @Override public long deleteCreativityMediaByWorkOrderId(long workOrderId) {
    List<CreativityMediaURLDataStore> creativityMediaURLDataStoreList =
        SQLite.select().from(CreativityMediaURLDataStore.class)
            .where(CreativityMediaURLDataStore_Table.workOrderId.withTable().eq(workOrderId))
            .queryList();

    for (CreativityMediaURLDataStore creativityMediaURLDataStore : creativityMediaURLDataStoreList) {
      creativityMediaURLDataStore.delete();

      // The count runs after the delete, so the row just removed is not counted. For example, with
      // two work orders sharing path P, the first delete leaves a count of 1 and the file is kept;
      // the second leaves 0 and the file is removed.
      if(SQLite.selectCountOf().from(CreativityMediaURLDataStore.class).where(CreativityMediaURLDataStore_Table.path
          .eq(creativityMediaURLDataStore.getPath())).count() > 0){
        continue;
      } else {
        //No more records using this media path
        // Same as CreativityMediaURLDataStore_Table.path
        MediaUrlsDataStore mediaUrlsDataStore = SQLite.select().from(MediaUrlsDataStore.class).where(
            MediaUrlsDataStore_Table.url.eq(creativityMediaURLDataStore.getPath())).querySingle();

        if(mediaUrlsDataStore != null){
          Uri uri = Uri.parse(mediaUrlsDataStore.getPath());
          File file = new File(uri.getPath());
          // The url row is deleted even when the file is missing or cannot be deleted.
          mediaUrlsDataStore.delete();
          if(file.exists()) {
            file.delete();

            // Only the immediate parent folder is removed here, not its empty ancestors.
            if(file.getParentFile().isDirectory() && file.getParentFile().list().length == 0){
              file.getParentFile().delete();
            }
          }
        }
      }
    }

    return 0;
  }

  @Override public void getAllCreativityMedias(List<String> creativityMediaURLStrings, WorkOrderMediaCallback queryTaskCallback) {

    // This time is taken once, so every timestamp refreshed in one call gets the same value, while
    // new rows use the time of their own insert.
    Calendar calendar = Calendar.getInstance();

    for (String mediaUrl : creativityMediaURLStrings) {
      if(!isMediaInDB(mediaUrl)){
        File ismCreativityFolder = new File(mExternalFilesDir, "ISM/Creativity");
        File mediaPath = new File(MethodUtils.buildMediaPath(mExternalFilesDir, mediaUrl));

        // The .nomedia file in the ISM folder tells Android's media scanner to skip its images. It
        // is created only on the call that first creates the Creativity folder.
        if(!ismCreativityFolder.exists()){
          try {
            ismCreativityFolder.mkdirs();

            File noMediaFile = new File(mExternalFilesDir, "ISM/.nomedia");
            noMediaFile.createNewFile();

          } catch (Exception ex){
            ex.printStackTrace();
          }

        }
        Bitmap downloadedImage ;
        FileOutputStream fileOutputStream = null;
        try {
          // Picasso's get() downloads synchronously and refuses to run on the main thread. On
          // failure no row is written, so a later call tries this URL again.
          downloadedImage = picasso.load(mediaUrl).get();
        } catch (IOException e) {
          e.printStackTrace();
          Log.d(TAG, "Url not found: " + mediaUrl);
          //Delete also the file created previously.
          if(mediaPath.exists()){
            mediaPath.delete();
          }

          continue;
        }

        try {
          fileOutputStream = new FileOutputStream(mediaPath);
          if (downloadedImage != null) {
            // PNG is lossless, so the quality value of 100 has no effect.
            downloadedImage.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
          }
        } catch (FileNotFoundException e) {
          e.printStackTrace();
          // Skipping here also skips the insert below; the finally block still closes the stream.
          continue;
        } finally {
          try {
            if(fileOutputStream != null) {
              fileOutputStream.close();
            }
          } catch (IOException e) {
            e.printStackTrace();
          }
        }

        //Map with remote address.
        MediaUrlsDataStore mediaUrlsDataStore = new MediaUrlsDataStore();
        mediaUrlsDataStore.setUrl(mediaUrl);
        // The path is stored as a Uri string. The delete methods turn it back into a file path
        // with Uri.parse(...).getPath().
        mediaUrlsDataStore.setPath(Uri.parse(mediaPath.getAbsolutePath()).toString());
        mediaUrlsDataStore.setTimestamp(System.currentTimeMillis());

        mediaUrlsDataStore.insert();
      }else {
        //Update timeStamp.
        MediaUrlsDataStore mediaUrlsDataStore = SQLite.select().from(MediaUrlsDataStore.class).where(
            MediaUrlsDataStore_Table.url.withTable().eq(mediaUrl)).querySingle();

        if(mediaUrlsDataStore != null) {
          mediaUrlsDataStore.setTimestamp(calendar.getTimeInMillis());
          mediaUrlsDataStore.update();
        }
      }
    }

    // Called once after every URL has been handled, even for an empty list. Failed downloads are
    // not reported to the callback.
    queryTaskCallback.onMediasSaved();
  }

  private boolean isMediaInDB(String creativityMediaURLString){
    return SQLite.selectCountOf().from(MediaUrlsDataStore.class).where(
        MediaUrlsDataStore_Table.url.eq(creativityMediaURLString)).count() > 0;
  }

  /**
   * Works in both directions. With no path given it returns the stored path for the URL; with no
   * URL given it returns the stored URL for the path. When both are given, the result is null. For
   * example, getMediaPath(url, null) returns the path that getAllCreativityMedias recorded for
   * that url.
   */
  @Override public String getMediaPath(String mediaURL, String mediaPath) {

    //Search path per url
    if(mediaPath == null) {
      MediaUrlsDataStore mediaUrlsDataStore =
          SQLite.select(MediaUrlsDataStore_Table.path).from(MediaUrlsDataStore.class).where(
              MediaUrlsDataStore_Table.url.eq(mediaURL)).querySingle();

      if (mediaUrlsDataStore != null) {
        return mediaUrlsDataStore.getPath();
      } else {
        return null;
      }
    }

    //Search url per path
    if(mediaURL == null) {
      MediaUrlsDataStore mediaUrlsDataStore =
          SQLite.select(MediaUrlsDataStore_Table.url)
              .from(MediaUrlsDataStore.class)
              .where(MediaUrlsDataStore_Table.path.eq(mediaPath))
              .querySingle();

      if (mediaUrlsDataStore != null) {
        return mediaUrlsDataStore.getUrl();
      } else {
        return null;
      }
    }
    //No valid value.
    return null;
  }
}
